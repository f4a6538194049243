/*
 * Static helpers for tracing message traffic: a call-ID counter that threads share under a lock,
 * and printers that write the outgoing header with its field list, and the incoming data, to
 * standard output.
 */
package support;

import java.util.LinkedHashMap;
import java.util.Vector;

import pictureeditor.browser.control.MMIInformation;
import pictureeditor.dynamic.DBRecordlinkage;
import pictureeditor.dynamic.DBfieldlinkage;

/**
 * MMITool 类是用来监控当前MMI数据收发情况的工具类 
 * 它不对当前处理的数据产生任何影响，仅在运行过程中来打印所发的请求报文和数据以及返回的数据。
 */
public class MMITool {

	private static final int INTERVAL = 1;// 流水号增长的值
	private static final int MAXINTERVAL = 30000;// 流水号最大值
	/**
	 * Starting at 9, the first ID handed out is 10.
	 */
	private static int staticCallID = 9;// 初始化流水号
	private static Object callIDLock = new Object();// 锁对象
	
	/**
	 * 取流水号的值并设置新的流水号
	 * 
	 * @return 流水号
	 */
	public static long allocCallID() {
		synchronized (callIDLock) {
			// Adds 1 modulo 30000, so IDs run 10, 11, …, 29999, then 0, 1, and so repeat; the lock
			// keeps two callers from getting the same step.
			staticCallID = (staticCallID + INTERVAL) % MAXINTERVAL;
			return staticCallID;
		}
	}

	/**
	 * 打印发送的请求报文和数据
	 * 
	 * @param mmiInformation
	 *            请求头
	 * @param tableName_recordLinkages
	 *            关联的数据库表ID号集合
	 */
	public static void paintSend(MMIInformation mmiInformation, LinkedHashMap<Short, Vector<DBRecordlinkage>> tableName_recordLinkages) {
		String str;
		int num = 0;
		System.out.println("mmi发送报文头");
		System.out.println(mmiInformation);
		System.out.println("mmi发送数据体[序号|域ID-记录ID]:");

		// num is not reset per table, so each field's number is its position across the whole map,
		// in insertion order.
		for (Short tableName : tableName_recordLinkages.keySet()) {
			System.out.println("表ID:" + tableName);
			str = "";
			Vector<DBRecordlinkage> recordlinkage = tableName_recordLinkages
					.get(tableName);
			for (int i = 0; i < recordlinkage.size(); i++) {
				DBRecordlinkage dbRecord = recordlinkage.get(i);
				Vector<DBfieldlinkage> dbfields = dbRecord.getDbFieldLinkage();
				for (int j = 0; j < dbfields.size(); j++) {
					DBfieldlinkage dbField = dbfields.get(j);
					// Builds entries such as "[0|field-record]," per field, leaving a trailing
					// comma on each table's line.
					str += "[" + num + "|" + dbField.getFieldID() + "-"
							+ dbRecord.getRecordID() + "],";
					num++;
				}
			}
			System.out.println(str);
		}

	}

	/**
	 * 打印收到的返回上去的数据
	 * 
	 * @param v
	 *            返回的数据
	 */
	public static void paintReceive(Vector v) {
		// v must hold at least two elements: element 0 is printed as a prefix of the heading and
		// element 1 as the data.
		System.out.println(v.get(0) + "mmi接收数据体[序号,值,数据类型]:");
		System.out.println(v.get(1));
	}
	
}
