package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

/** .
  *  通知报警信息
  */
public class INFORM_MSG_TO_REALALM extends DefaultMidEvent {
  /**
   * genMidEvent never sets warnNum; it stays 0 unless setWarnNum is called.
   */
  private int warnNum;//接收的报警的总数
  private int type;//消息来源
  private short operaType;//操作类型
  /**
   * Filled from warnContext in genMidEvent, so the two hold the same text. Calling only one setter
   * lets them differ.
   */
  private char warnStr[];//报警内容
  private String warnContext;//报警内容
  private long occurTime;//发生时间 
  private int msecTime;
  private long keyID;//报警索引ID
  private long facID;//设备ID
  private long userID;//用户ID,班组ID
  private long disID;//电压等级ID
  private long nodeID;//子系统ID
  private long respID;//选择界面切换ID
  private int status;//状态
  private int appNo;//该报警所属的专业号
  private int confirmStatus;//确认状态
  /**
   * A short in seconds, so at most 32767 seconds, about 9.1 hours.
   */
  private short autoConfirmTime;//自动确认时间 秒
  private int if_restrain;//抑制
  /** .
  *   从CStruct解析各字段并返回当前Event
  */
  public MidEvent genMidEvent(CStruct rpld) {
    // Keys are looked up by name and must match registerEvent exactly, including op_type, bay_id
    // and comfirm_status, which differ from the Java field names.
    setType(rpld.getInt("type"));
    setOperaType(rpld.getShort("op_type"));
    setWarnContext(rpld.getString("warn_str"));
    // Must follow setWarnContext because it reads the value just stored. If warn_str came back
    // null, toCharArray would throw a NullPointerException.
    setWarnStr(getWarnContext().toCharArray());
    setMsecTime(rpld.getInt("msec_time"));
    setOccurTime(rpld.getLong("occur_time"));
    setKeyID(rpld.getLong("key_id"));
    setFacID(rpld.getLong("fac_id"));
    setNodeID(rpld.getLong("node_id"));
    setUserID(rpld.getLong("user_id"));
    // The bay_id field is stored in disID.
    setDisID(rpld.getLong("bay_id"));
    setRespID(rpld.getLong("resp_id"));
    setStatus(rpld.getInt("status"));
    setAppNo(rpld.getInt("app_no"));
    setConfirmStatus(rpld.getInt("comfirm_status"));
    setAutoConfirmTime(rpld.getShort("auto_confirm_time"));
    setIf_restrain(rpld.getInt("if_restrain"));
    return this;
  }
  
  /**
   * 注册该Event的结构定义
   */
  public void registerEvent() {
    // The StringBuilder part and the += lines join into one string, the same as a single
    // concatenation of all fields in this order.
    String struct_def =new StringBuilder()
    .append("int type;")
    .append("short op_type;")
    .toString();
    struct_def+="char warn_str[200];";
    struct_def+="long occur_time;";
    struct_def+="int msec_time;";
    struct_def+="long key_id;";
    struct_def+="long fac_id;";
    struct_def+="long node_id;";
    struct_def+="long user_id;";
    struct_def+="long bay_id;";
    struct_def+="long resp_id;";
    struct_def+="int status;";
    struct_def+="int app_no;";
    struct_def+="int comfirm_status;";
    struct_def+="short auto_confirm_time;";
    struct_def+="int if_restrain;";
    // Registered under the same name as the class.
    CStruct.registerStructType("INFORM_MSG_TO_REALALM", struct_def);
  }
  
  /**获得warnNum
   * @return 返回 warnNum。
   */
  public int getWarnNum() {
    return warnNum;
  }
  /**设置warnNum
   * @param warnNum 要设置的 warnNum。
   */
  public void setWarnNum(int warnNum) {
    this.warnNum = warnNum;
  }
  /**获得type
   * @return 返回 type。
   */
  public int getType() {
    return type;
  }
  /**设置type
   * @param type 要设置的 type。
   */
  public void setType(int type) {
    this.type = type;
  }
  /**获得operaType
   * @return 返回 operaType。
   */
  public short getOperaType() {
    return operaType;
  }
  /**设置operaType
   * @param operaType 要设置的 operaType。
   */
  public void setOperaType(short operaType) {
    this.operaType = operaType;
  }
  /**获得warnStr
   * @return 返回 warnStr。
   */
  public char[] getWarnStr() {
    return warnStr;
  }
  /**设置warnStr
   * @param warnStr 要设置的 warnStr。
   */
  public void setWarnStr(char[] warnStr) {
    this.warnStr = warnStr;
  }
  /**获得warnContext
   * @return 返回 warnContext。
   */
  public String getWarnContext() {
    return warnContext;
  }
  /**设置warnContext
   * @param warnContext 要设置的 warnContext。
   */
  public void setWarnContext(String warnContext) {
    this.warnContext = warnContext;
  }
  /**获得occurTime
   * @return 返回 occurTime。
   */
  public long getOccurTime() {
    return occurTime;
  }
  /**设置occurTime
   * @param occurTime 要设置的 occurTime。
   */
  public void setOccurTime(long occurTime) {
    this.occurTime = occurTime;
  }
  /**获得msecTime
   * @return 返回 msecTime。
   */
  public int getMsecTime() {
    return msecTime;
  }
  /**设置msecTime
   * @param msecTime 要设置的 msecTime。
   */
  public void setMsecTime(int msecTime) {
    this.msecTime = msecTime;
  }
  /**获得keyID
   * @return 返回 keyID。
   */
  public long getKeyID() {
    return keyID;
  }
  /**设置keyID
   * @param keyID 要设置的 keyID。
   */
  public void setKeyID(long keyID) {
    this.keyID = keyID;
  }
  /**获得facID
   * @return 返回 facID。
   */
  public long getFacID() {
    return facID;
  }
  /**设置facID
   * @param facID 要设置的 facID。
   */
  public void setFacID(long facID) {
    this.facID = facID;
  }
  /**获得userID
   * @return 返回 userID。
   */
  public long getUserID() {
    return userID;
  }
  /**设置userID
   * @param userID 要设置的 userID。
   */
  public void setUserID(long userID) {
    this.userID = userID;
  }
  /**获得disID
   * @return 返回 disID。
   */
  public long getDisID() {
    return disID;
  }
  /**设置disID
   * @param disID 要设置的 disID。
   */
  public void setDisID(long disID) {
    this.disID = disID;
  }
  /**获得nodeID
   * @return 返回 nodeID。
   */
  public long getNodeID() {
    return nodeID;
  }
  /**设置nodeID
   * @param nodeID 要设置的 nodeID。
   */
  public void setNodeID(long nodeID) {
    this.nodeID = nodeID;
  }
  /**获得respID
   * @return 返回 respID。
   */
  public long getRespID() {
    return respID;
  }
  /**设置respID
   * @param respID 要设置的 respID。
   */
  public void setRespID(long respID) {
    this.respID = respID;
  }
  /**获得status
   * @return 返回 status。
   */
  public int getStatus() {
    return status;
  }
  /**设置status
   * @param status 要设置的 status。
   */
  public void setStatus(int status) {
    this.status = status;
  }
  /**获得appNo
   * @return 返回 appNo。
   */
  public int getAppNo() {
    return appNo;
  }
  /**设置appNo
   * @param appNo 要设置的 appNo。
   */
  public void setAppNo(int appNo) {
    this.appNo = appNo;
  }

  /**获得confirmStatus
   * @return 返回 confirmStatus。
   */
  public int getConfirmStatus() {
    return confirmStatus;
  }
 
  public void setConfirmStatus(int confirmStatus) {
    this.confirmStatus = confirmStatus;
  }
 
  public short getAutoConfirmTime() {
    return autoConfirmTime;
  }
 
  public void setAutoConfirmTime(short autoConfirmTime) {
    this.autoConfirmTime = autoConfirmTime;
  }
 
  public int getIf_restrain() {
    return if_restrain;
  }
 
  public void setIf_restrain(int if_restrain) {
    this.if_restrain = if_restrain;
  }
}
