/*
 * Builds the request with type value 1, carrying user name, id and password, a node name and node
 * value, and a password flag in a fixed order after the leading unit (2, 1L). A null user name or
 * password is sent as a zero length and an empty string, and an unset user id is sent as 0.
 * node_name has no fallback and must be set before convertData.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class USERISVALID extends SimpleMessage
{
  private String user_name = null;
  /**
   * Has no setter, so a null user name always sends length 0.
   */
  private byte user_name_len = 0;
  private int user_id = -1;
  private String password = null;
  private byte pass_len = 0;
  private byte node_name_len = 0;
  private String node_name = null;
  private long node_id = -1;
  private byte has_password = 0;

  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    v.add(new DataUnit((short) 4,1L));//type
    if(user_name!=null)  //user name
    {
      // The length is getBytes().length, a default-charset byte count, so "abc" sends 3.
      v.add(new DataUnit((short) 2,user_name.getBytes().length));
      v.add(new DataUnit(user_name));
    }
    else
    {
      v.add(new DataUnit((short) 2,user_name_len));
      v.add(new DataUnit(""));
    }

    // Unlike the other messages, an unset id (-1) goes out as 0, not -1.
    if(user_id!=-1)  //user id
      v.add(new DataUnit((short) 4,user_id));
    else
      v.add(new DataUnit((short) 4,0L));

    if(password!=null)  //password
    {
      v.add(new DataUnit((short) 2,password.getBytes().length));
      v.add(new DataUnit(password));
    }
    else
    {
      // A null password sends a literal 0 length, so pass_len is not read here.
      v.add(new DataUnit((short) 2,0L));
      v.add(new DataUnit(""));
    }
    //node name
    v.add(new DataUnit((short) 2,node_name.getBytes().length));
    v.add(new DataUnit(node_name));
    //node id
    v.add(new DataUnit((short) 15,node_id));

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

  public void setPassword(String new_password)
  {
    password = new_password;
  }

  public String getNode_name()
  {
    return node_name;
  }

  public void setNode_name(String new_node_name)
  {
    node_name = new_node_name;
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

	public long getNode_id() {
		return node_id;
	}

	public void setNode_id(long node_id) {
		this.node_id = node_id;
	}

}
