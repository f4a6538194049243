package agency;

/**
 * 调试开关：全部为可在运行时修改的静态布尔量，默认关闭。
 * 启动参数 DEBUG:&lt;字段名&gt; 由 support.version.PreDefinedDynamicParams 通过反射打开。
 */
public class Debug {
	public static boolean AFC_CTRL = false;
	public static boolean DEBUG_DATA = false;
	public static boolean DEBUG_MMI = false;
	public static boolean DEBUG_MMI_ = false;
	public static boolean DEBUG_RECEIVE_CMD = false;
	public static boolean DEBUG_RECEIVE_CURVE = false;
	public static boolean DEBUG_RECEIVE_DATA = false;
	public static boolean DEBUG_RECEIVE_E = false;
	public static boolean DEBUG_RECEIVE_F = false;
	public static boolean DEBUG_RECEIVE_JDBC = false;
	public static boolean DEBUG_RECEIVE_MIDHS_CURVE = false;
	public static boolean DEBUG_RECEIVE_MIDHS_SQL = false;
	public static boolean DEBUG_RECEIVE_MMI = false;
	public static boolean DEBUG_RECEIVE_NAMING = false;
	public static boolean DEBUG_RECEIVE_RELA = false;
	public static boolean DEBUG_RECEIVE_SER = false;
	public static boolean DEBUG_SEND_CMD = false;
	public static boolean DEBUG_SEND_CURVE = false;
	public static boolean DEBUG_SEND_DATA = false;
	public static boolean DEBUG_SEND_E = false;
	public static boolean DEBUG_SEND_F = false;
	public static boolean DEBUG_SEND_JDBC = false;
	public static boolean DEBUG_SEND_MIDHS_CURVE = false;
	public static boolean DEBUG_SEND_MIDHS_SQL = false;
	public static boolean DEBUG_SEND_MMI = false;
	public static boolean DEBUG_SEND_NAMING = false;
	public static boolean DEBUG_SEND_RELA = false;
	public static boolean DEBUG_SEND_SER = false;
	public static boolean DEBUG_TIME_CMD = false;
	public static boolean DEBUG_TIME_F = false;
	public static boolean DEBUG_TIME_MIDCURVE = false;
	public static boolean DEBUG_TIME_MIDDATA = false;
	public static boolean DEBUG_TIME_MIDDATA_X = false;
	public static boolean DEBUG_TIME_MIDRELA = false;
	public static boolean DEBUG_TIME_MMI = false;
	public static boolean DEBUG_TIME_MMI_X = false;
	public static boolean DEBUG_TIME_NAMINGSERV = false;
	public static boolean DEBUG_TIME_SERVE = false;
	public static boolean GuoFlag = false;
	public static boolean mmiFlag = false;
}
