/*
 * Decodes the outcome of a screen operation, a result code and the command it answers, from a
 * CStruct, and registers that two-int layout. The constants name the results (SUCCESS 0, FAIL -1)
 * and the command codes.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

/**
 * 界面各种操作结果
 */
public class PDR_SELECT_SCEN_END extends DefaultMidEvent {
  
  /*
   * 各种操作结果
   */
  private int result = -1;
  
  /*
   * 操作的发送的指令
   */
  private int cmd_type = -1;
  
  /**
   * 成功
   */
  public static final int SUCCESS = 0;
  
  /**
   * 失败
   */
  public static final int FAIL = -1;
  
  /**
   * 录波事例完成
   */
  public static final int PDR_RFACTOR_SET_END = 7;
  
  /**
   * 恢复录波完成
   */
  public static final int PDR_RSUSPEND_END = 3;
  
  /**
   * 连接录波成功
   */
  public static final int PDR_SELECT_SCEN_END = 1;
  
  /**
   * 回放录波工况
   */ 
  public static final int PDR_PLAY = 2;
  
  /**
   * 停止录波
   */
  public static final int PDR_STOP = 4;
  
  /**
   * 恢复录波
   */
  public static final int PDR_RESUME = 5;
  
  /**
   * 请求故障录波
   */
  public static final int PDR_REQUEST_CASE = 8;
  
  /*
   *  (non-Javadoc)
   * @see support.midEvent.MidEvent#genMidEvent(agency.CStruct)
   */
  public MidEvent genMidEvent(CStruct rpld) {
    setResult(rpld.getInt("result"));
    setCmdType(rpld.getInt("cmd_type"));
    return this;
  }
  
  /*
   *  (non-Javadoc)
   * @see support.midEvent.MidEvent#registerEvent()
   */
  public void registerEvent() {
    CStruct.registerStructType("PDR_SELECT_SCEN_END",
        "int result;" +
        "int cmd_type;");      
  }

  /**
   * FAIL is -1, the same as the initial value, so before any decode this already reads as FAIL.
   */
  public int getResult() {
    return result;
  }

  public void setResult(int result) {
    this.result = result;
  }

  /**
   * Compare the result with the PDR_* constants, which cover 1, 2, 3, 4, 5, 7 and 8. No constant
   * is defined for 6, and -1 means no decode has happened yet.
   */
  public int getCmdType() {
    return cmd_type;
  }

  public void setCmdType(int cmd_type) {
    this.cmd_type = cmd_type;
  }

}
