/*
 * Builds the request with function id 24 that carries a user name, password, node name and graphic
 * name, plus a password flag. convertData emits the units 1 and 24, then a length unit and a
 * string unit for each of the four names in that order, and ends with has_password. A null string
 * sends its *_len field, which has no setter and stays 0, and an empty string. The setters must
 * run before convertData, which reads the fields at call time.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENCONTEXT extends SimpleMessage
{
  //用户名的长度
  private byte user_name_len = 0;
  //用户名
  private String user_name = null;
  //密码的长度
  private byte pass_len = 0;
  //密码
  private String password = null;
  //结点名的长度
  private byte node_name_len = 0;
  //结点名
  private String node_name = null;
  /**
   * Length sent when ctx_name is null; like the other *_len fields here, it has no setter, so it
   * stays 0.
   */
  private byte ctx_name_len = 0;
  //图形名
  private String ctx_name = null;

  //是否有密码标志
  private byte has_password = 0;


  public Vector convertData()
  {
    Vector tempVec = new Vector();
    //添加包的类型
    tempVec.add(new DataUnit( (short) 2, 1L));
    //添加调用函数的id号
    tempVec.add(new DataUnit( (short) 4, 24L));
    //添加用户名与密码的长度
    tempVec.add(new DataUnit( (short) 2, user_name == null ? user_name_len : user_name.getBytes().length));
    // Non-null names send getBytes().length in the platform default charset, so "abc" gives 3 and
    // a multi-byte character adds more than 1.
    tempVec.add(new DataUnit(user_name == null ? "" : user_name));
    tempVec.add(new DataUnit( (short) 2, password == null ? pass_len : password.getBytes().length));
    // The password pair comes right after the user name; moving any add changes the order in which
    // units are emitted.
    tempVec.add(new DataUnit(password == null ? "" : password));
    //添加结点名
    tempVec.add(new DataUnit( (short) 2, node_name == null ? node_name_len : node_name.getBytes().length));
    tempVec.add(new DataUnit(node_name == null ? "" : node_name));
    //添加图形名
    tempVec.add(new DataUnit( (short) 2, ctx_name == null ? ctx_name_len : ctx_name.getBytes().length));
    // The graphic name is the last string pair, just before the flag.
    tempVec.add(new DataUnit(ctx_name == null ? "" : ctx_name));
    //根据参数添加是否有密码
    tempVec.add(new DataUnit( (short) 2, has_password));
    return tempVec;
  }

  /**
   * Maps the stored byte back to a boolean; only 1 gives true, and the setter stores only 0 or 1.
   */
  public boolean getHas_password()
  {
    if(has_password == 1)
      return true;
    else
      return false;
  }

  /**
   * Stored as 0 or 1 because convertData sends the flag as a unit with code 2.
   */
  public void setHas_password(boolean has_password)
  {
    if(has_password)
      this.has_password = 1;
    else
      this.has_password = 0;
  }

  public String getNode_name()
  {
    return node_name;
  }

  public void setNode_name(String node_name)
  {
    this.node_name = node_name;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getCtx_name()
  {
    return ctx_name;
  }

  public void setCtx_name(String ctx_name)
  {
    this.ctx_name = ctx_name;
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
