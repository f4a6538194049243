/*
 * Gathers values for curve requests to MIDHS: size limits and the two operation codes, SELECT_OPER
 * and UPDATE_OPER, that MidhsService sets on select and update messages. After them come the code
 * strings for curve and statistic tables, and Chinese display labels for some of them. The int
 * values are final and the String fields are not.
 */
package agency.message.midhs;

/**
 * 曲线定义及码表定义。
 */
public class MidhsCurveStaticFinals {

	/**
	 * 以下是曲线定义
	 */

	// 曲线保留消息长度
	public static final int RESERVE_MSG_LENGTH = 36;

	// 曲线ID最大长度（字节数）
	public static final int MAX_ID_LENGTH = 128;

	// 曲线函数中的操作方式：selection，实时数据
	public static final int SELECT_OPER = 100;

	// 曲线函数中的操作方式：update，实时数据
	public static final int UPDATE_OPER = 101;
	
	/**
	 * 以下是码表定义
	 */
	// 实时数据
	public static String RTDB_SINGLE = "SCADA_RT";

	// 日负荷
	public static String DAYLOAD = "1";

	/**
	 * Table code given as a numeric string, in the same form as DAYLOAD.
	 */
	public static String SECOND_1 = "30";

	/**
	 * Numeric-string table code, as with SECOND_1 above.
	 */
	public static String SECOND_5 = "31";

	// 计划数据
	public static String SCADA_PLAN_SAMPLE = "SCADA_PLAN_SAMPLE";

	// 最大值
	public static String HIS_YEAR_MAX = "HIS_YEAR_MAX";

	// 最小值
	public static String HIS_YEAR_MIN = "HIS_YEAR_MIN";

	// 调频厂实发功率
	public static String TB_FIF_REALPOWER = "TB_FIF_REALPOWER";

	// 调频厂控制性能表
	public static String TB_RESULT_MEAN = "TB_RESULT_MEAN";

	// 联络线状态
	public static String SCADA_RELAY = "SCADA_RELAY";

	// 拉闸限电日风险值
	public static String RAPS_SYS_RISK_DAY = "15";

	// 日发电量考核
	public static String RTNET_RE_DAY_MR = "20";

	// 月发电量考核
	public static String RTNET_RE_MONTH_MR = "21";

	// 年发电量考核
	public static String RTNET_RE_YEAR_MR = "22";

	// 考核结果期间平均表
	public static String CA_PERIOD_AVGTIME = "CA_PERIOD_AVGTIME";

	// 考核结果日率平均表
	public static String CA_DATERATE_AVGSINGLETIME = "CA_DATERATE_AVGSINGLETIME";

	// 年月率平均表
	public static String CA_MONTHRATE_AVGSINGLETIME = "CA_MONTHRATE_AVGSINGLETIME";

	// 预测与实发容量期间表
	public static String PWRCON_PERIOD_TM = "PWRCON_PERIOD_TM";

	// 预测与实发容量日表
	public static String PWRCON_DAY_SR = "PWRCON_DAY_SR";

	// 预测与实发容量月表
	public static String PWRCON_MONTH_SR = "PWRCON_MONTH_SR";
	
	/**
	 * Code string equal to its own field name, like most of the table codes here.
	 */
	public static String DTS_MANALOG = "DTS_MANALOG";
	
	// 1分钟负荷数据统计表
	public static String AGC_1MIN_STAT = "AGC_1MIN_STAT";
	
	// 1小时负荷数据统计表
	public static String AGC_1HOUR_STAT = "AGC_1HOUR_STAT";
	
	// 1日负荷数据统计表
	public static String AGC_1DAY_STAT = "AGC_1DAY_STAT";
	
	// 1月负荷数据统计表
	public static String AGC_1MON_STAT = "AGC_1MON_STAT";
	
	// 1年负荷数据统计表
	public static String AGC_1YEAR_STAT = "AGC_1YEAR_STAT";
	
	// 30分钟负荷数据统计表
	public static String AGC_30MIN_STAT = "AGC_30MIN_STAT";
	
	// NERCP表
	public static String AGC_NERCP_STAT = "AGC_NERCP_STAT";
	
	// 小时发电量表
	public static String PLC_1HOUR_STAT = "PLC_1HOUR_STAT";
	
	// 日发电量表
	public static String PLC_1DAY_STAT = "PLC_1DAY_STAT";
	
	// 月发电量表
	public static String PLC_1MON_STAT = "PLC_1MON_STAT";
	
	// 年发电量表
	public static String PLC_1YEAR_STAT = "PLC_1YEAR_STAT";

	/**
	 * Display labels begin here, and this one reads "telemetry". They are separate fields from the
	 * codes above, and nothing in this class links a label to a code.
	 */
	public static String SCADA_LOAD_STR = "遥测";

	/**
	 * Label meaning "planned value".
	 */
	public static String SCADA_PLAN_SAMPLE_STR = "计划值";

	/**
	 * Label meaning "monthly/yearly maximum"; the next one is the minimum.
	 */
	public static String HIS_YEAR_MAX_STR = "月年最大值";

	public static String HIS_YEAR_MIN_STR = "月年最小值";

	/**
	 * Labels for daily, monthly and yearly assessment follow, and they match the three assessment
	 * codes above by wording only.
	 */
	public static String RTNET_RE_DAY_MR_STR = "日考核";

	public static String RTNET_RE_MONTH_MR_STR = "月考核";

	public static String RTNET_RE_YEAR_MR_STR = "年考核";
}
