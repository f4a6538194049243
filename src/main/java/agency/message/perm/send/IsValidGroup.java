/*
 * Builds the request with type value 19, which holds just a group name after the leading unit (2,
 * 1L); the name is sent without a length unit, and a null name is sent as an empty string.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class IsValidGroup extends  SimpleMessage
{
  private int group_name_len = -1;
  private String group_name;


  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    //type
    v.add(new DataUnit((short) 4,19L));
    if(getGroup_name()!=null)  //group name
      v.add(new DataUnit(getGroup_name()));
    else
      v.add(new DataUnit(""));
    return v;
  }

  public String getGroup_name()
  {
    return group_name;
  }

  public void setGroup_name(String new_group_name)
  {
    group_name = new_group_name;
  }
}
