/*
 * Builds the request with function id 3 that carries user and node details together with a
 * function id. convertData emits the units 1 and 3, a length-prefixed user name, user_id, then
 * length-prefixed password, area name and node name, followed by node_id, func_id and
 * has_password. With nothing set, the sequence has zero lengths, empty strings, user_id -1,
 * node_id -1, func_id -1 and flag 0.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENFUNC extends SimpleMessage
{
  //用户名的长度
  private byte user_name_len = 0;
  //用户名
  private String user_name = null;
  //密码的长度
  private byte pass_len = 0;
  //密码
  private String password = null;
  //用户的id
  private int user_id = -1;
  //地区名的长度
  private byte area_name_len = 0;
  //地区名
  private String area_name = null;
  //节点名长度
  private byte node_name_len = 0;
  //节点名
  private String node_name = null;
  //结点号
  private long node_id = -1;
  //功能函数的id
  private int func_id = -1;

  //是否有密码标志
  private byte has_password = 0;


  public Vector convertData()
  {
    Vector tempVec = new Vector();
    //添加包的类型
    tempVec.add(new DataUnit( (short) 2, 1L));
    //添加调用函数的id号
    tempVec.add(new DataUnit( (short) 4, 3L));
    //添加用户名
    tempVec.add(new DataUnit( (short) 2, user_name == null ? user_name_len : user_name.getBytes().length));
    // A null user_name sends the length 0 from user_name_len, which has no setter, and an empty
    // string.
    tempVec.add(new DataUnit(user_name == null ? "" : user_name));
    //添加用户id
    if(user_id != -1)
      tempVec.add(new DataUnit( (short) 4, user_id));
    else
      tempVec.add(new DataUnit((short) 4, -1L));
    //添加密码
    tempVec.add(new DataUnit( (short) 2, password == null ? pass_len : password.getBytes().length));
    // The user id unit comes before the password. Both branches above send the value of user_id
    // with code 4, and the unset default goes out as -1L.
    tempVec.add(new DataUnit(password == null ? "" : password));
    //添加地区名
    tempVec.add(new DataUnit( (short) 2, area_name == null ? area_name_len : area_name.getBytes().length));
    // The area name follows the same null rule, taking 0 from area_name_len.
    tempVec.add(new DataUnit(area_name == null ? "" : area_name));
    //添加节点名
    tempVec.add(new DataUnit( (short) 2, node_name == null ? node_name_len : node_name.getBytes().length));
    // The node name follows the same rule; after it, the node number goes out with code 15 and the
    // function id with code 4.
    tempVec.add(new DataUnit(node_name == null ? "" : node_name));
    //添加结点号
    tempVec.add(new DataUnit( (short) 15, node_id));
    //添加功能函数号
    tempVec.add(new DataUnit( (short) 4, func_id));
    //添加是否有密码
    tempVec.add(new DataUnit( (short) 2, has_password));
    // The flag is the last of the twelve units emitted.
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

  public int getUser_id()
  {
    return user_id;
  }

  /**
   * Sent as the fifth unit; leaving it at -1 sends -1.
   */
  public void setUser_id(int user_id)
  {
    this.user_id = user_id;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getNode_name()
  {
    return node_name;
  }

  public void setNode_name(String node_name)
  {
    this.node_name = node_name;
  }

  public long getNode_id()
  {
    return node_id;
  }

  public void setNode_id(long node_id)
  {
    this.node_id = node_id;
  }

  public int getFunc_id()
  {
    return func_id;
  }

  /**
   * Sent unchanged after node_id; it stays -1 unless set.
   */
  public void setFunc_id(int func_id)
  {
    this.func_id = func_id;
  }

  public boolean getHas_password()
  {
    if(has_password == 1)
      return true;
    else
      return false;
  }

  /**
   * Stored as 1 or 0, and getHas_password reads only 1 as true.
   */
  public void setHas_password(boolean has_password)
  {
    if(has_password)
      this.has_password = 1;
    else
      this.has_password = 0;
  }

  public String getArea_name()
  {
    return area_name;
  }

  public void setArea_name(String area_name)
  {
    this.area_name = area_name;
  }
}
