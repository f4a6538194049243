/*
 * Builds the request with function id 4 that carries a user's name, password, node id and a
 * password flag. convertData emits the units 1 and 4, a length-prefixed user name, a
 * length-prefixed password, node_id and then has_password. With no setter called, it still yields
 * the full sequence: zero lengths, empty strings, node_id -1 and flag 0.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class GETGIVENUSERINFO extends SimpleMessage
{
  //用户名的长度
  private byte user_name_len = 0;
  //用户名
  private String user_name = null;
  //密码的长度
  private byte pass_len = 0;
  //密码
  private String password = null;
  //结点号
  private long node_id = -1;

  //是否有密码标志
  private byte has_password = 0;


  public Vector convertData()
  {
    Vector tempVec = new Vector();
    //添加包的类型
    tempVec.add(new DataUnit( (short) 2, 1L));
    //添加调用函数的id号
    tempVec.add(new DataUnit( (short) 4, 4L));
    //添加用户名与密码的长度
    tempVec.add(new DataUnit( (short) 2, user_name == null ? user_name_len : user_name.getBytes().length));
    // A null user_name sends the length from user_name_len, which has no setter and stays 0, plus
    // an empty string. Otherwise the length is the byte count under the platform default charset.
    tempVec.add(new DataUnit(user_name == null ? "" : user_name));
    tempVec.add(new DataUnit( (short) 2, password == null ? pass_len : password.getBytes().length));
    // The password follows the same rule, with pass_len supplying 0 for null.
    tempVec.add(new DataUnit(password == null ? "" : password));
    //添加结点号
    tempVec.add(new DataUnit( (short) 15, node_id));
    //根据参数添加是否有密码
    tempVec.add(new DataUnit( (short) 2, has_password));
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

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public long getNode_id()
  {
    return node_id;
  }

  public void setNode_id(long node_id)
  {
    this.node_id = node_id;
  }

  /**
   * Only a stored 1 reads back as true; the setter writes only 0 or 1.
   */
  public boolean getHas_password()
  {
    if(has_password == 1)
      return true;
    else
      return false;
  }

  /**
   * The flag is kept as a byte because convertData sends it as the final unit with code 2.
   */
  public void setHas_password(boolean has_password)
  {
    if(has_password)
      this.has_password = 1;
    else
      this.has_password = 0;
  }
}
