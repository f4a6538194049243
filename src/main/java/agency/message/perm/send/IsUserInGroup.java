/*
 * Builds the request with type value 20, carrying a user name and a group name as length-prefixed
 * strings after the leading unit (2, 1L). convertData reads both through their getters, and a null
 * name is sent as length -1 followed by an empty string.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class IsUserInGroup extends  SimpleMessage
{
  private int user_name_len = -1;
  private String user_name;
  private int group_name_len = -1;
  private String group_name;


  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    //type
    v.add(new DataUnit((short) 4,20L));
    if(getUser_name()!=null)  //user name
    {
      // The length is the getBytes byte count in the default charset, so "abc" sends 3.
      v.add(new DataUnit((short) 2,getUser_name().getBytes().length));
      v.add(new DataUnit(getUser_name()));
    }
    else
    {
      // user_name_len has no setter, so this branch always sends -1.
      v.add(new DataUnit((short) 2,user_name_len));
      v.add(new DataUnit(""));
    }
    if(getGroup_name()!=null)  //group name
    {
      v.add(new DataUnit((short) 2,getGroup_name().getBytes().length));
      v.add(new DataUnit(getGroup_name()));
    }
    else
    {
      v.add(new DataUnit((short) 2,group_name_len));
      v.add(new DataUnit(""));
    }
    return v;
  }

  public String getGroup_name()
  {
    return group_name;
  }

  public void setGroup_name(String new_group_name)
  {
    group_name=new_group_name;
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
