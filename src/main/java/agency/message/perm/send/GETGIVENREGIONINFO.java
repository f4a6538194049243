/*
 * Builds a request with function id 34 that carries a user name and a detection-region name.
 * convertData returns, in emission order, a unit of value 1, the function id, and then a length
 * unit followed by a string unit for the user name and again for the region name. The fields are
 * read when convertData is called, so the setters must run first.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class GETGIVENREGIONINFO extends SimpleMessage
{
  //用户名的长度
  private byte user_name_len = 0;
  //用户名
  private String user_name = null;
  //探测区域的名字的长度
  private byte region_type_len = 0;
  //探测区域的名字
  private String region_type = null;

  public Vector convertData()
  {
    Vector tempVec = new Vector();
    //添加包的类型
    tempVec.add(new DataUnit( (short) 2, 1L));
    //添加调用函数的id号
    tempVec.add(new DataUnit( (short) 4, 34L));
    //添加用户名与探测区域的名字
    tempVec.add(new DataUnit( (short) 2, user_name == null ? user_name_len : user_name.getBytes().length));
    // For a null name the length unit sends user_name_len, which has no setter and so stays 0, and
    // the string is empty. Otherwise the length is getBytes().length in the platform default
    // charset: 3 for "abc", while a non-ASCII name counts more bytes than characters.
    tempVec.add(new DataUnit(user_name == null ? "" : user_name));
    tempVec.add(new DataUnit( (short) 2, region_type == null ? region_type_len : region_type.getBytes().length));
    // region_type follows the same rule: a null value gives length 0 and an empty string.
    tempVec.add(new DataUnit(region_type == null ? "" : region_type));
    return tempVec;
  }

  public String getRegion_type()
  {
    return region_type;
  }

  public void setRegion_type(String region_type)
  {
    this.region_type = region_type;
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
