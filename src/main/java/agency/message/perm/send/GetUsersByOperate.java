/*
 * Builds the request with function id 28 that carries an operation name and an area number.
 * convertData emits the units 1 and 28, a length unit and the name, then oper_area. It reads the
 * values through the getters at call time.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class GetUsersByOperate extends SimpleMessage
{
  //权限名的长度
  private int oper_name_len = -1;
  //权限名
  private String oper_name;  
  //哪个区域的用户
  private int oper_area = -1;               
 
    
  public Vector convertData()
  {
    Vector tempVec = new Vector();
    tempVec.add(new DataUnit((short) 2, 1L));
    tempVec.add(new DataUnit((short) 4, 28L));
    //添加权限名
    tempVec.add(new DataUnit((short) 2, getOper_name() == null ? oper_name_len : getOper_name().getBytes().length));
    // A null name sends the length -1 from oper_name_len, which has no setter, and an empty
    // string. Otherwise the length is getBytes().length in the platform default charset.
    tempVec.add(new DataUnit(getOper_name() == null ? "" :getOper_name()));
    //添加oper_area号
    tempVec.add(new DataUnit( (short) 4, getOper_area()));

    return tempVec;
}    
    

  /**
   * oper_area stays -1 unless it is set, and it is sent unchanged as the last unit.
   */
  public int getOper_area()
  {
    return oper_area;
  }

  public void setOper_area(int oper_area)
  {
    this.oper_area = oper_area;
  }


  public String getOper_name()
  {
    return oper_name;
  }

  public void setOper_name(String oper_name)
  {
    this.oper_name = oper_name;
  }
}
