/*
 * Decodes a real-time fault alarm from a CStruct record into nineteen fields: alarm text, grade
 * and type, sample value and limit, time, related group id, voltage level, unit name, audio
 * playback settings, and auto-ack and auto-delete settings. registerEvent declares the fixed-size
 * layout, and genMidEvent reads each named field and passes it through its setter. When debug
 * logging is on, each of those setters prints the value it receives. The fields have no
 * initializers, so before a decode numbers are 0 and strings are null. Each decode overwrites this
 * same instance.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;
import agency.Debug;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;
import support.midEvent.eventdefine.MidEventConfig;

/**
 * 实时故障消息
 */
public class GRIDMON_LINEEVT extends DefaultMidEvent {
  
  /**
   * The value of Debug.DEBUG_RECEIVE_E is copied once, when the instance is built, so changing
   * that static later does not affect instances that already exist. When the flag is true, one
   * genMidEvent call prints nineteen lines to standard output, one per setter.
   */
  private boolean debug = Debug.DEBUG_RECEIVE_E;
  
  /*
   * 报警唯一标识
   */
  private String id;
  
  /*
   * 报警内容
   */
  private String almmsg;
  
  /*
   * 报警类型
   */
  private byte alm_grade;
  
  /*
   * 报警区分
   */
  private short almtype;
  
  /*
   * 参数的类型名称
   */
  private String type_name;
  
  /*
   * 采样数值
   */
  private float value1;
  
  /*
   * 越限限值
   */
  private float limit;
  
  /*
   * 报警时间
   */
  private int gtime;
  
  /*
   * 关联故障唯一标识
   */
  private String groupn;
  
  /*
   * 描述
   */
  private String descr;
  
  /*
   * 电压等级
   */
  private int kvlevel;
  
  /*
   * 发电单元名称
   */
  private String disname;
  
  /*
   * 音频文件名称
   */
  private String audioname; 
  
  /*
   * 音频文件播放次数
   */
  private byte audiotime;
  
  /*
   * 音频文件播放时间间隔
   */
  private int timedelay;
  
  /*
   * 超过音频时间未处理时删除报警
   */
  private int timedel;
  
  /*
   * 允许播放报警音频
   */
  private byte audio_enable;
  
  /*
   * 自动确认时间(秒)
   */
  private int time_autoack; 
  
  /*
   * 自动根据复归节点数删除报警
   */
  private byte rn_del;
  
  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#genMidEvent(agency.CStruct)
   */
  public MidEvent genMidEvent(CStruct struct) {
    // Every field is routed through its setter rather than assigned directly, which is what
    // produces the debug output. The read order matches the layout order, but each read is keyed
    // by name.
    setId(struct.getString("id"));
    setAlmmsg(struct.getString("almmsg"));
    setAlm_grade(struct.getByte("alm_grade"));
    setAlmtype(struct.getShort("almtype"));
    setType_name(struct.getString("type_name"));
    setValue1(struct.getFloat("value1"));
    setLimit(struct.getFloat("limit"));
    setGtime(struct.getInt("gtime"));    
    setGroupn(struct.getString("groupn"));
    setDescr(struct.getString("descr"));
    setKvlevel(struct.getInt("kvlevel"));
    setDisname(struct.getString("disname"));
    setAudioname(struct.getString("audioname"));
    setAudiotime(struct.getByte("audiotime"));
    setTimedelay(struct.getInt("timedelay"));
    setTimedel(struct.getInt("timedel"));
    setAudio_enable(struct.getByte("audio_enable"));
    setTime_autoack(struct.getInt("time_autoack"));
    setRn_del(struct.getByte("rn_del"));
    return this;
  }
  
  /*
   * (non-Javadoc)
   * @see support.midEvent.MidEvent#registerEvent()
   */
  public void registerEvent() {
    // The string widths bound what the getters can return: almmsg 132, type_name 5, descr 51,
    // disname 18 and audioname 18. The lengths of id and groupn both come from MidEventConfig when
    // this runs.
    CStruct.registerStructType("ALM_GRIDMON_LINEEVT",
        "char id[" + MidEventConfig.getPS_ID_LEN() + "];" +
        "char almmsg[132];" +
        "tinyint alm_grade;" +
        "smallint almtype;" +
        "char type_name[5];" +
        "float value1;" +
        "float limit;" +
        "int gtime;" +
        "char groupn[" + MidEventConfig.getPS_ID_LEN() + "];" +
        "char descr[51];" +
        "int kvlevel;" +
        "char disname[18];" +
        "char audioname[18];" +
        "tinyint  audiotime;" +
        "int timedelay;" +
        "int timedel;" +
        "tinyint  audio_enable;" +
        "int time_autoack;" +
        "tinyint rn_del;");
  }

  public byte getAlm_grade() {
    return alm_grade;
  }

  /**
   * All setters here follow this pattern: print the incoming value when debug is set, then store
   * it, so the printed value is always the one that is stored.
   */
  public void setAlm_grade(byte alm_grade) {
    if(debug)
      System.out.println("alm_grade========" + alm_grade);
    this.alm_grade = alm_grade;
  }

  public String getAlmmsg() {
    return almmsg;
  }

  /**
   * almmsg is taken from a 132-char layout field, which caps the alarm text.
   */
  public void setAlmmsg(String almmsg) {
    if(debug)
      System.out.println("almmsg========" + almmsg);
    this.almmsg = almmsg;
  }

  public short getAlmtype() {
    return almtype;
  }

  public void setAlmtype(short almtype) {
    if(debug)
      System.out.println("almtype========" + almtype);
    this.almtype = almtype;
  }

  public String getAudioname() {
    return audioname;
  }

  public void setAudioname(String audioname) {
    if(debug)
      System.out.println("audioname========" + audioname);
    this.audioname = audioname;
  }

  public byte getAudiotime() {
    return audiotime;
  }

  public void setAudiotime(byte audiotime) {
    if(debug)
      System.out.println("audiotime========" + audiotime);
    this.audiotime = audiotime;
  }

  public String getDescr() {
    return descr;
  }

  public void setDescr(String descr) {
    if(debug)
      System.out.println("descr========" + descr);
    this.descr = descr;
  }

  public String getDisname() {
    return disname;
  }

  public void setDisname(String disname) {
    if(debug)
      System.out.println("disname========" + disname);
    this.disname = disname;
  }

  public String getGroupn() {
    return groupn;
  }

  public void setGroupn(String groupn) {
    if(debug)
      System.out.println("groupn========" + groupn);
    this.groupn = groupn;
  }

  public int getGtime() {
    return gtime;
  }

  public void setGtime(int gtime) {
    if(debug)
      System.out.println("gtime========" + gtime);
    this.gtime = gtime;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    if(debug)
      System.out.println("id========" + id);
    this.id = id;
  }

  public int getKvlevel() {
    return kvlevel;
  }

  public void setKvlevel(int kvlevel) {
    if(debug)
      System.out.println("kvlevel========" + kvlevel);
    this.kvlevel = kvlevel;
  }

  public float getLimit() {
    return limit;
  }

  public void setLimit(float limit) {
    if(debug)
      System.out.println("limit========" + limit);
    this.limit = limit;
  }

  public int getTimedel() {
    return timedel;
  }

  public void setTimedel(int timedel) {
    if(debug)
      System.out.println("timedel========" + timedel);
    this.timedel = timedel;
  }

  public int getTimedelay() {
    return timedelay;
  }

  public void setTimedelay(int timedelay) {
    if(debug)
      System.out.println("timedelay========" + timedelay);
    this.timedelay = timedelay;
  }

  public String getType_name() {
    return type_name;
  }

  /**
   * type_name comes from a 5-char layout field, so only short names fit.
   */
  public void setType_name(String type_name) {
    if(debug)
      System.out.println("type_name========" + type_name);
    this.type_name = type_name;
  }

  public float getValue1() {
    return value1;
  }

  /**
   * value1 and limit are both floats in the layout and are printed with Java's default float
   * formatting when debug is on.
   */
  public void setValue1(float value1) {
    if(debug)
      System.out.println("value1========" + value1);
    this.value1 = value1;
  }

  public byte getAudio_enable() {
    return audio_enable;
  }

  public void setAudio_enable(byte audio_enable) {
    if(debug)
      System.out.println("audio_enable========" + audio_enable);
    this.audio_enable = audio_enable;
  }

  public int getTime_autoack() {
    return time_autoack;
  }

  public void setTime_autoack(int time_autoack) {
    if(debug)
      System.out.println("time_autoack========" + time_autoack);
    this.time_autoack = time_autoack;
  }

  public byte getRn_del() {
    return rn_del;
  }

  public void setRn_del(byte rn_del) {
    if(debug)
      System.out.println("rn_del========" + rn_del);
    this.rn_del = rn_del;
  }
  
}
