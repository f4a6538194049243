/*
 * Builds the request with function id 21 that carries a group name. After the units 1 and 21,
 * convertData emits a length unit and then the name.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class GetGroupMembers extends SimpleMessage
{
  //用户组的名字长度
  private int group_name_len = -1;
  //用户组的名字
  private String group_name;   
    
  public Vector convertData()
  {
    Vector tempVec = new Vector();
    tempVec.add(new DataUnit((short) 2, 1L));
    tempVec.add(new DataUnit((short) 4, 21L));
    //添加用户组的名字信息
    tempVec.add(new DataUnit((short) 2, group_name == null ? group_name_len : group_name.getBytes().length));
    // When group_name is null, the length sent is -1 from group_name_len, which has no setter, and
    // the string is empty. Otherwise it is the name's byte count in the platform default charset.
    tempVec.add(new DataUnit(group_name == null ? "" :group_name));
  
    return tempVec;
  }    
    

  public String getGroup_name()
  {
    return group_name;
  }

  public void setGroup_name(String group_name)
  {
    this.group_name = group_name;
  }
}
