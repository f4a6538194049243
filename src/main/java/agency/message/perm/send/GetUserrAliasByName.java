/*
 * Produces the same unit sequence as GETUSERALIASBYNAME: the units 1 and 2, then user_name as a
 * string unit with no length prefix and no null substitution.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class GetUserrAliasByName extends SimpleMessage
{

  //用户名
  private String user_name = null;
  
  public Vector convertData()
  {
    Vector tempVec = new Vector();
    tempVec.add(new DataUnit( (short) 2,1L));
    tempVec.add(new DataUnit( (short) 4,2L));
    //添加用户名
    tempVec.add(new DataUnit(user_name));  
    return tempVec;
}    
    

  public String getUser_name()
  {
    return user_name;
  }

  public void setUser_name(String user_name)
  {
    this.user_name = user_name;
  }

}
