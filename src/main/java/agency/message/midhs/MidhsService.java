package agency.message.midhs;

import agency.Debug;
import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.midhs.receive.ReceiveMidhsDataMessage;
import agency.message.midhs.receive.SQLReceiveMessage;
import agency.message.midhs.receive.SucceedReceiveMessage;
import agency.message.midhs.send.SQLCommandMessage;
import agency.message.midhs.send.SendMidhsDataMessage;
import agency.message.midhs.send.UpdateMidhsDataMessage;

import context.Context;

import java.util.Date;
import java.util.Vector;

import support.SystemConfig;

/**
 * 与MIDHS通讯服务类。
 * 
 * 说明： 1、曲线操作（选择、更新） 2、SQL命令
 */

public class MidhsService {

	// 应用名称
	private static String appName = "data_srv";

	/**
	 * 历史曲线数据的选择。
	 * 
	 * @param host
	 *            主机
	 * @param isFirst
	 *            是否第一台主机
	 * @param curveType
	 *            曲线类型
	 * @param id
	 *            曲线码表ID
	 * @param interval
	 *            采样间隔
	 * @param startTime
	 *            开始时间
	 * @param endTime
	 *            结束时间
	 * @param sampleType
	 *            采样方式
	 * @return Vector 曲线数据
	 */
	public static Vector<Vector<DataUnit>> receiveCurveData(String host,
			String isFirst, String curveType, long id, int interval,
			long startTime, long endTime, int sampleType)
			throws DataFaultException, ServiceConnectionException,
			LocatorException, ProxyFaultException {

		// Gates only the receive-side debug output. Send-side output depends on the debug flag
		// alone.
		boolean runFlag = SystemConfig.getRunningState().equals("true");

		SendMidhsDataMessage messageToSend = new SendMidhsDataMessage();
		messageToSend.setOperType(MidhsCurveStaticFinals.SELECT_OPER);
		messageToSend.setCurveType(curveType);
		messageToSend.setID(id);
		messageToSend.setInterval(interval);
		messageToSend.setStartTime(startTime);
		messageToSend.setEndTime(endTime);
		messageToSend.setSampleDataType(sampleType);

		// A new reader is needed per call because it accumulates points in an instance list.
		ReceiveMidhsDataMessage messageToReceive = new ReceiveMidhsDataMessage();

		// The cast fails with ClassCastException if the bus registered as "midhs" is not a
		// RequestSyncServiceBus.
		RequestSyncServiceBus syncServiceBus = (RequestSyncServiceBus) ServiceBusManager
				.getServiceBus("midhs");

		if (Debug.DEBUG_SEND_MIDHS_CURVE) {
			System.err.println("operation type = selection");
			System.err.println("curve type     = " + curveType);
			System.err.println("id             = " + id);
			System.err.println("interval       = " + interval);
			System.err.println("start time     = " + new Date(startTime));
			System.err.println("ending time    = " + new Date(endTime));
			System.err.println("sample type    = " + sampleType);
		}
		Vector result = (Vector) syncServiceBus.sendAndReceive(host,
				Context.REALTIME, appName, null, messageToSend,
				messageToReceive);
		if (Debug.DEBUG_RECEIVE_MIDHS_CURVE && runFlag) {
			System.err.println("receive curve data size = " + result.size());
			System.out
					.println("============================================");
		}
		// The cast is unchecked. Element types are whatever the response reader built, not
		// necessarily DataUnit vectors.
		return (Vector<Vector<DataUnit>>) result;
	}

	/**
	 * 历史曲线数据的更新。
	 * 
	 * @param host
	 *            主机
	 * @param isFirst
	 *            是否第一台主机
	 * @param curveType
	 *            曲线类型
	 * @param id
	 *            曲线码表ID
	 * @param data
	 *            曲线数据
	 * @return boolean 是否成功
	 */
	public static boolean updateCurveData(String host, String isFirst,
			String curveType, long id, Vector<MidhsData> data)
			throws DataFaultException, ServiceConnectionException,
			LocatorException, ProxyFaultException {

		boolean runFlag = SystemConfig.getRunningState().equals("true");

		UpdateMidhsDataMessage messageToSend = new UpdateMidhsDataMessage();
		messageToSend.setOperType(MidhsCurveStaticFinals.UPDATE_OPER);
		messageToSend.setCurveType(curveType);
		messageToSend.setID(id);
		// The count is sent ahead of the points, so it must equal the number of points in data.
		messageToSend.setSum(data.size());
		messageToSend.setWriteBackData(data);

		// The reply carries a single result integer.
		SucceedReceiveMessage messageToReceive = new SucceedReceiveMessage();

		RequestSyncServiceBus syncServiceBus = (RequestSyncServiceBus) ServiceBusManager
				.getServiceBus("midhs");

		if (Debug.DEBUG_SEND_MIDHS_CURVE) {
			System.err.println("operation type = update");
			System.err.println("curve type     = " + curveType);
			System.err.println("id             = " + id);
			System.err.println("data size      = " + data.size());
			for( int i = 0; i < data.size(); i ++ ){
				MidhsData temp = data.get(i);
			System.err.println("update data = " + i + " " + temp.getXValue() + "  " + temp.getYValue() + "  " + temp.getQuality());}
		}

		Vector result = (Vector) syncServiceBus.sendAndReceive(host,
				Context.REALTIME, appName, null, messageToSend,
				messageToReceive);
		if (Debug.DEBUG_RECEIVE_MIDHS_CURVE && runFlag) {
			System.err.println("update result    = " + result);
			System.out
					.println("============================================");
		}

		return Integer.valueOf(0).equals(result.get(0));
	}

	/**
	 * Under DTS the whole SQL, string literals included, is upper-cased before the library
	 * prefixes are dropped. The longer prefix must be removed first, or removing "IALARM."
	 * would leave "HISDB." behind. Example: "select * from hisdb.ialarm.t" becomes "SELECT *
	 * FROM T". In any other context the SQL is returned as given.
	 */
	private static String toContextSql(String SQL) {
		String alarmConfigContextName = SystemConfig.getAlarmConfigContextName();
		if(alarmConfigContextName != null && 
				alarmConfigContextName.equals(Context.DTS)){
			// DTS下转为大写并去掉SQL中的HISDB.IALARM.和IALARM.库名前缀
			SQL = SQL.toUpperCase();
			if(SQL.indexOf("HISDB.IALARM.") != -1){
				SQL = SQL.replace("HISDB.IALARM.", "");
			}
			if(SQL.indexOf("IALARM.") != -1){
				SQL = SQL.replace("IALARM.", "");
			}
		}
		return SQL;
	}

	/**
	 * 发送SQL命令。
	 * 
	 * @param host
	 *            主机
	 * @param isFirst
	 *            是否第一台主机
	 * @param appsid
	 *            应用系统ID
	 * @param SQL
	 *            SQL命令
	 * @param service
	 *            服务名
	 * @return Vector 记录集
	 */
	public static Vector<Vector<DataUnit>> sqlCommand(String host, String isFirst,
			int appsid, String SQL, String service)
			throws DataFaultException, ServiceConnectionException,
			LocatorException, ProxyFaultException {

		boolean runFlag = SystemConfig.getRunningState().equals("true");

		SQLCommandMessage messageToSend = new SQLCommandMessage();
		
		SQL = toContextSql(SQL);
		messageToSend.setSqlCommand(SQL);
		// Code id is always 1 for SQL requests.
		messageToSend.setCode_id(1);
		messageToSend.setAppsid(appsid);

		if (Debug.DEBUG_SEND_MIDHS_SQL) {
			System.err.println("appsid = " + appsid);
			System.err.println("sql    = " + SQL);
		}

		SQLReceiveMessage messageToReceive = new SQLReceiveMessage();

		RequestSyncServiceBus syncServiceBus = (RequestSyncServiceBus) ServiceBusManager
				.getServiceBus("midhs");

		// The curve calls pass null here, but this call forwards the service name.
		Vector<Vector<DataUnit>> result = (Vector) syncServiceBus.sendAndReceive(
				host, Context.REALTIME, appName, service, messageToSend,
				messageToReceive);

		if (Debug.DEBUG_RECEIVE_MIDHS_SQL && runFlag) {
			System.err.println("sql result  = " + result);
			System.out
					.println("============================================");
		}
		return result;
	}

	/**
	 * 发送SQL命令（增加请求超时参数）。
	 * 
	 * @param host
	 *            主机
	 * @param isFirst
	 *            是否第一台主机
	 * @param appsid
	 *            应用系统ID
	 * @param SQL
	 *            SQL命令
	 * @param service
	 *            服务名
	 * @param requestTimeout
	 *            请求超时
	 * @return Vector 记录集
	 */
	public static Vector<Vector<DataUnit>> sqlCommand(String host, String isFirst,
			int appsid, String SQL, String service, int requestTimeout)
			throws DataFaultException, ServiceConnectionException,
			LocatorException, ProxyFaultException {

		boolean runFlag = SystemConfig.getRunningState().equals("true");

		// Under DTS the SQL is upper-cased and the library prefixes are dropped, as in the
		// overload above.
		SQLCommandMessage messageToSend = new SQLCommandMessage();
		SQL = toContextSql(SQL);
		messageToSend.setSqlCommand(SQL);
		messageToSend.setCode_id(1);
		messageToSend.setAppsid(appsid);

		if (Debug.DEBUG_SEND_MIDHS_SQL) {
			System.err.println("appsid = " + appsid);
			System.err.println("sql    = " + SQL);
		}

		SQLReceiveMessage messageToReceive = new SQLReceiveMessage();

		RequestSyncServiceBus syncServiceBus = (RequestSyncServiceBus) ServiceBusManager
				.getServiceBus("midhs");
		// Same request as the overload above, with requestTimeout passed through to the bus.
		Vector<Vector<DataUnit>> result = (Vector) syncServiceBus.sendAndReceive(
				host, Context.REALTIME, appName, service, messageToSend,
				messageToReceive, requestTimeout);

		if (Debug.DEBUG_RECEIVE_MIDHS_SQL && runFlag) {
			System.err.println("sql result  = " + result);
			System.out
					.println("============================================");
		}
		return result;
	}
	
}
