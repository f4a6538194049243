/*
 * Builds the request with type value 8, which carries only a user name after the leading unit (2,
 * 1L); the name has no length unit in front, and a null name is sent as an empty string.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class ISUSERHASTABCOLSPE extends  SimpleMessage
{
  private String user_name = null;
  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));

    v.add(new DataUnit((short) 4,8L));
    if(user_name!=null)  //user_name
      v.add(new DataUnit(user_name));
    else
      v.add(new DataUnit(""));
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
}
