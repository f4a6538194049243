/*
 * Builds the outgoing request with type value 5, turning user credentials, area and node, table,
 * column and function ids, and a password flag into an ordered Vector of DataUnit items. Callers
 * fill the fields through the setters and then call convertData, which reads them in one fixed
 * order after the leading unit (2, 1L). The receiver depends on that order, so units must not be
 * moved. A null user name or password falls back to a stored length and an empty string, but area,
 * node, table and column names have no fallback and must be set first.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASTABCOLSPEATTR extends  SimpleMessage
{
  /**
   * Has no setter, so a null user name is always sent with length 0.
   */
  private byte user_name_len = 0;
  private String user_name = null;
  private int user_id = -1;
  /**
   * Only sent when password is null; a non-null password always sends its own byte length instead.
   */
  private byte pass_len = 0;
  private String password = null;
  private byte area_name_len = 0;
  private String area_name = null;
  private byte node_name_len = 0;
  private String node_name = null;
  /**
   * Sent after the node name; stays -1 unless setNode_id is called.
   */
  private long node_id = -1;

  //table information
 private byte table_name_len = 0;
 private  String table_name =null;
 private int table_id = -1;
 private byte column_name_len = 0;
 private String column_name = null;

 //column and function info
 private int  column_id = -1;
 private int func_id = -1;

private byte has_password = 0;

  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    v.add(new DataUnit((short) 4,5L));//type
    if(user_name!=null)  //user name
    {
      // Each string goes out as a length unit followed by the string unit, and the length is
      // getBytes().length, a byte count in the platform default charset, so "abc" sends 3 but a
      // name with multi-byte characters sends more than its character count.
      v.add(new DataUnit((short) 2,user_name.getBytes().length));
      v.add(new DataUnit(user_name));
    }
    else
    {
      v.add(new DataUnit((short) 2,user_name_len));
      v.add(new DataUnit(""));
    }

    // An unset id (-1) is written from the long literal -1L instead of the int field, so the
    // number sent is -1 either way.
    if(user_id!=-1)  //user id
      v.add(new DataUnit((short) 4,user_id));
    else
      v.add(new DataUnit((short) 4,-1L));

    if(password!=null)  //password
    {
      v.add(new DataUnit((short) 2,password.getBytes().length));
      v.add(new DataUnit(password));
    }
    else
    {
      v.add(new DataUnit((short) 2,pass_len));
      v.add(new DataUnit(""));
    }
    //area name
    v.add(new DataUnit((short) 2,area_name.getBytes().length));
    v.add(new DataUnit(area_name));
    //node name
    v.add(new DataUnit((short) 2,node_name.getBytes().length));
    v.add(new DataUnit(node_name));
    //node id
    v.add(new DataUnit((short) 15,node_id));
    //table name
    v.add(new DataUnit((short) 2,table_name.getBytes().length));
    v.add(new DataUnit(table_name));
    //table id
    if(table_id!=-1)
      v.add(new DataUnit((short) 4,table_id));
    else
      v.add(new DataUnit((short) 4,-1L));
    //column name
    v.add(new DataUnit((short) 2,column_name.getBytes().length));
    v.add(new DataUnit(column_name));
    //column id
    if(column_id!=-1)
      v.add(new DataUnit((short) 4,column_id));
    else
      v.add(new DataUnit((short) 4,-1L));
    //func id
    v.add(new DataUnit((short) 4,func_id));
    // The flag is 1 or 0, since setHas_password is the only way it changes.
    v.add(new DataUnit((short) 2,has_password));
    return v;
  }

  public String getUser_name()
  {
    return user_name;
  }

  public void setUser_name(String new_user_name)
  {
    user_name = new_user_name;
  }

  public int getUser_id()
  {
    return user_id;
  }

  public void setUser_id(int new_user_id)
  {
    user_id=new_user_id;
  }

  public byte getPass_len()
  {
    return pass_len;
  }

  public void setPass_len(byte new_pass_len)
  {
    pass_len=new_pass_len;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String new_password)
  {
    password = new_password;
  }

  public String getArea_name()
  {
    return area_name;
  }

  public void setArea_name(String new_area_name)
  {
    area_name = new_area_name;
  }

  public String getNode_name()
  {
    return node_name;
  }

  public void setNode_name(String new_node_name)
  {
    node_name = new_node_name;
  }

  public long getNode_id()
  {
    return node_id;
  }

  public void setNode_id(long new_node_id)
  {
    node_id = new_node_id;
  }

  public String getTable_name()
  {
    return table_name;
  }

  public void setTable_name(String new_table_name)
  {
    table_name = new_table_name;
  }

  public int getTable_id()
  {
    return table_id;
  }

  public void setTable_id(int new_table_id)
  {
    table_id = new_table_id;
  }

  public String getColumn_name()
  {
    return column_name;
  }

  public void setColumn_name(String new_column_name)
  {
    column_name = new_column_name;
  }

  public int getColumn_id()
  {
    return column_id;
  }

  public void setColumn_id(int new_column_id)
  {
    column_id = new_column_id;
  }

  public int getFunc_id()
  {
    return func_id;
  }

  public void setFunc_id(int new_func_id)
  {
    func_id = new_func_id;
  }

	/**
	 * Turns the stored byte back into a boolean, where only 1 reads as true.
	 */
	public boolean getHas_password() {
		if(has_password==1)
			return true;
		else
			return false;
	}

	public void setHas_password(boolean has_password) {
		if(has_password){
			this.has_password = 1;
		}else{
			this.has_password = 0;
		}
	}

}
