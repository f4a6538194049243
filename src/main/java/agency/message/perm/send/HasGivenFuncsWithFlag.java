/*
 * Builds the request with type value 12, carrying user credentials, a node name and node value, a
 * list of function ids, a spe_type value and a password flag, all after the leading unit (2, 1L).
 * convertData emits the fields in a fixed order, and a null string field falls back to length -1
 * and an empty string. The function list is first encoded into bytes by the MDL holder classes,
 * and those bytes are sent with their length in front.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

import mdl.MDLOutputStream;
import mdl.priv_server.TFuncListVecM;
import mdl.priv_server.TFuncListVecMHolder;

public class HasGivenFuncsWithFlag extends SimpleMessage
{
  private int user_name_len = -1;
  private String user_name;
  private int user_id = -1;
  private int user_password_len = -1;
  private String user_password;
  private int node_name_len = -1;
  private String node_name;
  /**
   * Starts at 0 and only becomes 1 or 0 through setHas_password.
   */
  private byte has_password;
  private long user_node = 0;

  /**
   * Its reference is put into a new TFuncListVecM each time convertData runs.
   */
  private int[] func_list;

  //related to the special functions type
  private int spe_type=-1;


  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    //type
    v.add(new DataUnit((short) 4,12L));
    if(getUser_name()!=null)  //user_name
    {
      v.add(new DataUnit((short) 2,getUser_name().getBytes().length));
      v.add(new DataUnit(getUser_name()));
    }
    else
    {
      v.add(new DataUnit((short) 2,user_name_len));
      v.add(new DataUnit(""));
    }
    // Sent without a -1 check, so an unset id goes out as -1.
    v.add(new DataUnit((short) 4,getUser_id()));   //user_id
    if(getUser_password()!=null)  //user_password
    {
      v.add(new DataUnit((short) 2,getUser_password().getBytes().length));
      v.add(new DataUnit(getUser_password()));
    }
    else
    {
      v.add(new DataUnit((short) 2,user_password_len));
      v.add(new DataUnit(""));
    }
    if(getNode_name()!=null)  //node_name
    {
      v.add(new DataUnit((short) 2,getNode_name().getBytes().length));
      v.add(new DataUnit(getNode_name()));
    }
    else
    {
      v.add(new DataUnit((short) 2,node_name_len));
      v.add(new DataUnit(""));
    }
    //user_node
    v.add(new DataUnit((short) 15,getUser_node()));
    // The ids are wrapped in TFuncListVecM and then in its holder so that _write can encode them
    // into a new MDLOutputStream; the encoded bytes follow as one unit, after a length unit that
    // holds their count.
    TFuncListVecM holder = new TFuncListVecM();
    holder.items = this.getFunc_list();
    TFuncListVecMHolder fholder = new TFuncListVecMHolder();
    fholder.value = holder;
    MDLOutputStream out = new MDLOutputStream();
    fholder._write(out);
    v.add(new DataUnit((short) 4, out.getData().length));
    v.add(new DataUnit(out.getData()));
    //spe_type
    v.add(new DataUnit((short) 4,getSpe_type()));
    // Unlike the other messages, this getter returns the raw byte, so 1 or 0 is written directly.
    v.add(new DataUnit((short) 2,getHas_password()));
    return v;
  }

  public long getUser_node() {
	return user_node;
}


public void setUser_node(long user_node) {
	this.user_node = user_node;
}

/**
 * Returns the stored 1 or 0 rather than a boolean.
 */
public byte getHas_password() {
	return has_password;
}

public void setHas_password(boolean has_password) {
	if(has_password){
		this.has_password = 1;
	}else{
		this.has_password = 0;
	}
}

public String getNode_name()
  {
    return node_name;
  }

  public void setNode_name(String new_node_name)
  {
    node_name = new_node_name;
  }

  public int getSpe_type()
  {
    return spe_type;
  }

  public void setSpe_type(int new_spe_type)
  {
    spe_type = new_spe_type;
  }

  public int getUser_id()
  {
    return user_id;
  }

  public void setUser_id(int new_user_id)
  {
    user_id = new_user_id;
  }

  public String getUser_name()
  {
    return user_name;
  }

  public void setUser_name(String new_user_name)
  {
    user_name = new_user_name;
  }

  public String getUser_password()
  {
    return user_password;
  }

  public void setUser_password(String new_user_password)
  {
    user_password = new_user_password;
  }

  public int[] getFunc_list()
  {
    return func_list;
  }

  public void setFunc_list(int[] new_func_list)
  {
    func_list = new_func_list;
  }
}
