/*
 * Builds the request with type value 10, carrying a role name and a function id after the leading
 * unit (2, 1L). A null role name is sent as length -1 and an empty string, and an unset function
 * id is sent as -1.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class ISROLEHASGIVENFUNC extends  SimpleMessage
{
  private int role_name_len = -1;
  private String role_name;
  private int func_id = -1;


  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    //type
    v.add(new DataUnit((short) 4,10L));
    if(getRole_name()!=null)  //role name
    {
      // The length is the getBytes byte count in the default charset, not the character count.
      v.add(new DataUnit((short) 2,getRole_name().getBytes().length));
      v.add(new DataUnit(getRole_name()));
    }
    else
    {
      v.add(new DataUnit((short) 2,role_name_len));
      v.add(new DataUnit(""));
    }
    // Both branches send -1 for an unset id; the else branch writes it from the long literal -1L.
    if(getFunc_id()!=-1)  //func id
      v.add(new DataUnit((short) 4,func_id));
    else
      v.add(new DataUnit((short) 4,-1L));

    return v;
  }


  public int getFunc_id()
  {
    return func_id;
  }

  public void setFunc_id(int new_func_id)
  {
    func_id=new_func_id;
  }

  public String getRole_name()
  {
    return role_name;
  }

  public void setRole_name(String new_role_name)
  {
    role_name=new_role_name;

  }

}
