/*
 * Builds a request with function id 2 that carries only a user name. After the units 1 and 2,
 * convertData adds user_name as a string unit with no length unit before it and no substitution
 * for null, unlike the length-prefixed strings built elsewhere here.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class GETUSERALIASBYNAME extends SimpleMessage
{

  private String user_name = null;

  public Vector convertData()
  {
    Vector tempVec = new Vector();
    //添加包的类型
    tempVec.add(new DataUnit( (short) 2, 1L));
    //添加调用函数的id号
    tempVec.add(new DataUnit( (short) 4, 2L));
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
