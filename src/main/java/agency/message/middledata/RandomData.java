/*
 * Each method here wraps one table operation of a remote data service as a blocking request. The
 * public entry points turn system, context, application, table and attribute names into numeric
 * IDs through IDTool, then pass them to a matching ID-based method. That method fills a
 * MiddleDataMessageHead with a primary/secondary code pair, the IDs and the encoded body length,
 * and sends a HeadBodyMessage over the RequestSyncServiceBus that getMiddataServiceName picks. The
 * receive-message object passed with it decides how the reply is parsed and which object comes
 * back. Several request bodies need the table's DBSchema, which oodbGetSchema fetches once per key
 * and keeps in the static schemaHash. Most methods are synchronized static and share the one class
 * lock; UpdateRk and oodbSql take no lock.
 */
package agency.message.middledata;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.HeadBodyMessage;
import agency.message.base.IDTool;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.middledata.receive.DataReceiveMessage;
import agency.message.middledata.receive.DescReceiveMessage;
import agency.message.middledata.receive.MultTableDescReceiveMessage;
import agency.message.middledata.receive.RecordCountReceiveMessage;
import agency.message.middledata.receive.SchemaReceiveMessage;
import agency.message.middledata.receive.SucceedReceiveMessage;
import agency.message.middledata.send.MiddleDataMessageHead;
import agency.message.middledata.send.OODBFUZZYQUERY;
import agency.message.middledata.send.OODBGETDESC;
import agency.message.middledata.send.OODBGETMULTTABLEDESC;
import agency.message.middledata.send.OODBGETRECNUM;
import agency.message.middledata.send.OODBGETSCHEMA;
import agency.message.middledata.send.OODBINSERTTAIL;
import agency.message.middledata.send.OODBREADRAMA;
import agency.message.middledata.send.OODBREADRAMA_MULTI;
import agency.message.middledata.send.OODBREADRMK;
import agency.message.middledata.send.OODBREADTB;
import agency.message.middledata.send.OODBREADTBMA;
import agency.message.middledata.send.OODBREMOVERK;
import agency.message.middledata.send.OODBREMOVETB;
import agency.message.middledata.send.OODBSQL;
import agency.message.middledata.send.OODBUPDATERK;

import java.util.Hashtable;
import java.util.Vector;

import support.SystemConfig;

/**
 * 可以随机获取表中的数据，将数据返回
 *
 */
public class RandomData {
	/**
	 * 存放表的DBSchema信息
	 */
	private static Hashtable<String, DBSchema> schemaHash = new Hashtable<String, DBSchema>();

	/**
	 * The class holds only static state and static methods, so this empty constructor creates an
	 * instance that carries no data of its own.
	 */
	public RandomData() {
	}

	// /////////////////////////////////////////////////////////////////////
	// application control for OODBReadtb
	// /////////////////////////////////////////////////////////////////////

	/**
	 * 获取整个表的数据。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            本地上下文
	 * @param appName
	 *            本地应用名称
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @return 返回整个表的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> ReadTb(String system, String contextName, String appName, String dbName, String tableName)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// Only the context, application and table names are resolved; dbName is never turned into
		// an ID and reaches the bus call unchanged as its database/user name argument.
		int contextID = IDTool.getContextID(system, contextName);
		int appID = IDTool.getAppID(system, appName);
		int tableID = IDTool.getTableID(system, tableName);
		// From here on only numeric IDs are used; the names above play no further part in the
		// request.
		return RandomData.oodbReadTb(system, contextID, appID, tableID, dbName);
	}

	/**
	 * Builds a whole-table read with header codes 1/1 and an OODBREADTB body that gets no setters.
	 * It sends the request and casts whatever DataReceiveMessage produced to rows of DataUnit. The
	 * ID-based methods below repeat this build, route and send shape; they differ in codes, body
	 * type, body fields and receive type.
	 */
	private synchronized static Vector<Vector<DataUnit>> oodbReadTb(String system, int contextID, int appID, int tableID, String dbName)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBREADTB sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBREADTB();
		// The body length comes from the body's encoding at this moment; this body gets no fields
		// at all, so measuring it before the header is filled gives the same value as measuring it
		// afterwards.
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		// Every table read in this class uses primary code 1; the secondary code picks the
		// variant, here 1 for the full table.
		sandHead.setPricode((byte) 1);
		sandHead.setSeccode((byte) 1);
		sandHead.setSysID(contextID);
		sandHead.setAppID(appID);
		sandHead.setTableID(tableID);

		// 调用数据服务应用
		DataReceiveMessage readMessage = new DataReceiveMessage();
		// The service name is worked out from system and appID, so one application can be sent to
		// a different bus than another within the same system.
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appID));
		// When the route is "middata_fes", the target application handed to the bus is the ID of
		// "data_srv_file", while the header still carries the caller's appID. For any other route
		// the caller's appID is used for both. Example: appID equals the ID of "fes" and the FES
		// flag is on, so the target becomes the ID of "data_srv_file".
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, contextID, (getMiddataServiceName(system, appID).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appID), dbName, sandMessage, readMessage);
		return resultData;
	}

	// //////////////////////////////////////////////////////////////
	// application control for OODBReadtbMA
	// //////////////////////////////////////////////////////////////
	/**
	 * 获得指定表中多个属性列的数据。可以用此方法获取表中一个属性的数据，如属性名切换集。而方法OODBReadTb是获得表中的所有数据。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param attrs
	 *            属性列。列举属性得到属性ID
	 * @return 返回该表中指定的列对应的整个数据。此数据只包括列对应的数据，而不包括列的名字。这样如果知道表的结构，就能够将列的名字和返回的该列的属性值对应起来。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> ReadTbMa(String system, String contextName, String appName, String dbName, String tableName, Vector attrs)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// 获得到上下文ID和应用ID
		int threadid = IDTool.getContextID(system, contextName);
		// threadid holds the context ID and userid the application ID; the values are those IDs
		// even though the local names differ.
		int userid = IDTool.getAppID(system, appName);
		// 获得数据库中表的ID
		short tableid = IDTool.getTableID(system, tableName);
		// If attrs is null, properties stays null and the body gets no property list. An empty
		// attrs gives an empty, non-null list, which is still set on the body.
		Vector properties = null;
		// 获得想取得的属性的ID
		if (attrs != null) {
			properties = new Vector();
			for (int i = 0; i < attrs.size(); i++) {
				// Each name is resolved within tableName, and the short ID is boxed to Integer.
				// The order of attrs is kept, so returned columns, which carry no names, line up
				// with the requested names by index. Example: if "a" resolves to 3 and "b" to 7,
				// attrs {"a","b"} becomes properties [3, 7].
				short attrid = IDTool.getAttrID(system, (String) attrs.get(i), tableName);
				properties.add(new Integer(attrid));
			}
		}
		// 然后调用数据服务应用访问被环境服务包括的数据
		return RandomData.oodbReadTbMa(system, threadid, userid, dbName, tableid, properties);
	}

	/**
	 * @param system
	 *            系统名
	 * @param threadId
	 *            上下文
	 * @param appId
	 *            应用名
	 * @param userName
	 *            用户名
	 * @param tableId
	 *            表ID
	 * @param properties
	 *            属性列
	 */
	public synchronized static Vector<Vector<DataUnit>> oodbReadTbMa(String system, int threadId, int appId, String userName, int tableId, Vector properties)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// Column-subset read with codes 1/12 and an OODBREADTBMA body. This method is public, so
		// callers that already hold IDs can skip name resolution. userName is the database name
		// that the name-based method passes on.
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBREADTBMA sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBREADTBMA();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 1);
		// Secondary code 12 selects a plain column read. oodbReadDistinctAttrValues sends the same
		// OODBREADTBMA body type with 14, so the code alone tells the two requests apart.
		sandHead.setSeccode((byte) 12);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);
		// A null properties leaves the body without a property list; it is not replaced by an
		// empty one.
		if (properties != null) {
			sandBody.setProperties(properties);
		}
		// Unlike oodbReadTb, the length must be taken after setProperties, because it is measured
		// from the body's encoding when this line runs.
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		DataReceiveMessage readMessage = new DataReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, readMessage);
		return resultData;
	}

	public static void main(String[] args) {
	}

	// //////////////////////////////////////////////////////////////
	// application control for OODBFuzzyQuery
	// //////////////////////////////////////////////////////////////
	/**
	 * 模糊查询所有属性。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tabName
	 *            表名
	 * @param Properties
	 *            所有属性，有序。
	 * @param Cons
	 *            限制条件。
	 * @return
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> oodbFuzzyQuery(String system, String contextName, String appName, String dbName, String tabName, Vector Properties,
			Vector<Vector> Cons) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// All three lookups use the same system, so the table and its attributes must belong to
		// that system's naming.
		int contextId = IDTool.getContextID(system, contextName); // 获得到上下文ID
		int appId = IDTool.getAppID(system, appName); // 获得到应用ID
		short tableId = IDTool.getTableID(system, tabName); // 获得到表ID

		// Properties_id stays null when Properties is null. The ID-based overload then sets
		// neither properties nor conditions on the body, even if Cons has entries.
		Vector Properties_id = null;
		if (Properties != null) {
			Properties_id = new Vector();
			for (int i = 0; i < Properties.size(); i++) {
				short attr_id = IDTool.getAttrID(system, (String) Properties.get(i), tabName);
				Properties_id.add(Integer.valueOf(attr_id));
			}
		}

		// Each condition is a vector whose first element is an attribute name. That element is
		// replaced in place by the attribute's ID, so the caller's Cons vectors are changed by
		// this call. Example: a condition ["status", "x"] becomes [ID of status, "x"]. The
		// remaining elements of each condition are sent as given.
		if (Cons != null) {
			for (int i = 0; i < Cons.size(); i++) {
				Vector cons_sub = (Vector) Cons.get(i);
				// Element 0 is cast to String, so passing the same Cons again after a first call,
				// with Integers in place of names, fails with ClassCastException.
				short attr_id = IDTool.getAttrID(system, (String) cons_sub.get(0), tabName);
				// The short ID is widened to int and autoboxed to Integer, matching the Integer
				// IDs in Properties_id.
				cons_sub.set(0, (int) attr_id);
			}
		}

		// contextId and appId are ints, so this call goes to the ID-based overload rather than
		// back into this method. The now-converted Cons object is passed to it.
		return RandomData.oodbFuzzyQuery(system, contextId, appId, dbName, tableId, Properties_id, Cons);
	}

	/**
	 * 模糊查询所有属性。
	 * 
	 * @param system
	 *            系统名
	 * @param threadId
	 *            上下文
	 * @param appId
	 *            应用名
	 * @param userName
	 *            用户名
	 * @param tableId
	 *            表ID
	 * @param Properties
	 *            所有属性，有序。
	 * @param Cons
	 *            限制条件。
	 * @return
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> oodbFuzzyQuery(String system, int threadId, int appId, String userName, int tableId, Vector Properties,
			Vector<Vector> Cons) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// Fuzzy query with primary code 6, the only request in this class that uses it, carrying
		// an OODBFUZZYQUERY body.
		Vector<Vector<DataUnit>> resultData = null;
		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBFUZZYQUERY sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBFUZZYQUERY();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 6);
		sandHead.setSeccode((byte) 2);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);
		// Conditions are set only inside this branch. A null Properties therefore sends a body
		// with neither property list nor conditions.
		if (Properties != null) {
			sandBody.setProperties(Properties);
			sandBody.setConditions(Cons);
		}
		// The length is measured after both lists are set, since they are part of the encoded
		// body.
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		DataReceiveMessage readMessage = new DataReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, readMessage);
		return resultData;
	}

	// ///////////////////////////////////////////////
	// application for OODBReadAM
	// ///////////////////////////////////////////////
	/**
	 * 获得某个table的指定属性的所有不同值。此方法为查询多个不同值提供了自动去重功能
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param attrName
	 *            此属性列的唯一值集
	 * @return 得到一个不同值的唯一值集。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> ReadDistinctAttrValues(String system, String contextName, String appName, String dbName, String tableName,
			String attrName) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// threadid is the context ID and userid the application ID, as in ReadTbMa.
		int threadid = IDTool.getContextID(system, contextName);
		int userid = IDTool.getAppID(system, appName);

		int tableid = IDTool.getTableID(system, tableName);
		// Only one attribute is resolved here; the ID-based method wraps it into a one-element
		// property list.
		int attr_id = IDTool.getAttrID(system, attrName, tableName);

		return RandomData.oodbReadDistinctAttrValues(system, threadid, userid, dbName, tableid, attr_id);
	}

	/**
	 * 获得某个table的指定属性的所有不同值。
	 * 
	 * @param system
	 *            系统名
	 * @param threadId
	 *            上下文
	 * @param appId
	 *            应用名
	 * @param userName
	 *            用户名
	 * @param tableId
	 *            表ID
	 * @param attrId
	 *            此属性列的唯一值集
	 * @return
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> oodbReadDistinctAttrValues(String system, int threadId, int appId, String userName, int tableId, int attrId)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// Distinct-value read with codes 1/14, reusing the OODBREADTBMA body of oodbReadTbMa. The
		// secondary code is what separates it from a plain column read of the same single column.
		Vector<Vector<DataUnit>> resultData = null;
		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		OODBREADTBMA sandBody = new OODBREADTBMA();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);
		sandHead.setPricode((byte) 1);
		// Secondary code 14 asks for distinct values; the property list below still names the
		// column.
		sandHead.setSeccode((byte) 14);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);

		// The list always holds exactly one ID, boxed to Integer like the lists built by the
		// name-based methods.
		Vector properties = new Vector(1);
		properties.add(new Integer(attrId));
		sandBody.setProperties(properties);

		// The length is measured after the single-element property list is set.
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		DataReceiveMessage readMessage = new DataReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, readMessage);
		return resultData;
	}

	// ////////////////////////////////////////////////////////////
	// application for OODBReadBD-重载
	// ////////////////////////////////////////////////////////////
	/**
	 * 在表中内容符合条件属性值(attr1等于keys)的情况下，获得表中指定属性的唯一值集的内容，例如属性名为“性别”、“姓名”, 找出性别为“男”的姓名的唯一值集，在此方法就可以排除内容重复的项的数据。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param attrs
	 *            一个属性名，在属性名= attr1的内容为keys时，取出其唯一值集内容，例如“姓名”
	 * @param attr1
	 *            一个属性名，例如性别。
	 * @param keys
	 *            属性名= attr1 的内容，例如“男”
	 * @return 此函数返回的值是在取出所有唯一值集内容列表的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> ReadDistinctAttrValues(String system, String contextName, String appName, String dbName, String tableName,
			String attrs, String attr1, String keys) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// Same ID lookups as the single-attribute ReadDistinctAttrValues; this overload adds a
		// filter attribute and value.
		int threadid = IDTool.getContextID(system, contextName);
		int userid = IDTool.getAppID(system, appName);

		int tableid = IDTool.getTableID(system, tableName);
		// attr1 is the filter attribute, whose value must equal keys; its ID travels on its own,
		// apart from the property list.
		int attr1_id = IDTool.getAttrID(system, attr1, tableName);
		Vector properties = new Vector(1);
		// attrs names the single column whose distinct values are wanted; it becomes the only
		// entry of properties.
		short attrs_id_s = IDTool.getAttrID(system, attrs, tableName);
		properties.add(new Integer(attrs_id_s));
		// This overload passes two ints, a String and a Vector, so it reaches the private
		// eight-argument method below and not the public six-argument one.
		return RandomData.oodbReadDistinctAttrValues(system, threadid, userid, dbName, tableid, attr1_id, keys, properties);
	}

	/**
	 * Filtered distinct read with codes 1/15. It first gets the table schema through
	 * oodbGetSchema, then fills an OODBREADRAMA body with schema, filter attribute ID, filter
	 * value and property list. The ReadRaMa single-filter path uses the same body type with code
	 * 13.
	 */
	private synchronized static Vector<Vector<DataUnit>> oodbReadDistinctAttrValues(String system, int threadId, int appId, String userName, int tableId, int attr1_s,
			String keys, Vector properties) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		Vector<Vector<DataUnit>> resultData = null;
		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		OODBREADRAMA sandBody = new OODBREADRAMA();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);
		sandHead.setPricode((byte) 1);
		// Secondary code 15 separates this from the 1/13 request, which sends the same body type.
		sandHead.setSeccode((byte) 15);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);
		// On a cache miss this makes its own remote round trip first, with the same system,
		// context, application and dbName. If that throws, nothing has yet been sent for this
		// request.
		DBSchema dbschema = oodbGetSchema(system, threadId, appId, userName, tableId);
		sandBody.setSchema(dbschema);
		sandBody.setAttrid(attr1_s);
		// keys is a single value here, the one the filter attribute must equal; it is sent as
		// given.
		sandBody.setAttrValue(keys);
		if (properties != null) {
			sandBody.setProperties(properties);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		DataReceiveMessage readMessage = new DataReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, readMessage);
		return resultData;
	}

	// //////////////////////////////////////////////////////////
	// application for OODBReadRa
	// //////////////////////////////////////////////////////////
	/**
	 * 在表中内容符合条件属性值(attrName等于attrValue)的情况下，获得表中所有属性值和指定属性值的属性列的唯一值集的内容。如属性名为“性别”、“姓名”, 找出性别为“男”的所有信息和姓名的唯一值集，在此方法可以排除内容重复的项的数据。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param attr1
	 *            一个属性名，例如性别。
	 * @param keys
	 *            属性名= attr1 的内容，例如“男”
	 * @param attrs
	 *            一个或多个属性名，在属性名= attr1的内容为keys时，取出所有唯一值集内容，例如{“姓名”, }
	 * @return 此函数返回的值是在取出所有唯一值集内容列表的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> ReadRaMa(String system, String contextName, String appName, String dbName, String tableName, String attr1,
			String keys, Vector attrs) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// All IDs come from the same system; dbName is not resolved.
		int threadid = IDTool.getContextID(system, contextName);
		int userid = IDTool.getAppID(system, appName);
		int tableid = IDTool.getTableID(system, tableName);
		// attrs_id_s is the ID of the filter attribute attr1, despite its name; the columns to
		// return come from attrs.
		short attrs_id_s = IDTool.getAttrID(system, attr1, tableName);
		Vector properties = null;
		// A null attrs leaves properties null, and the body then gets no property list.
		if (attrs != null) {
			properties = new Vector();
			for (int i = 0; i < attrs.size(); i++) {
				short attrs_id = IDTool.getAttrID(system, (String) attrs.get(i), tableName);
				properties.add(new Integer(attrs_id));
			}
		}
		// The int, String and Vector arguments select the single-filter private oodbReadRaMa, not
		// the multi-filter one.
		return RandomData.oodbReadRaMa(system, threadid, userid, dbName, tableid, attrs_id_s, keys, properties);
	}

	/**
	 * Single-filter read with codes 1/13 and an OODBREADRAMA body holding schema, filter attribute
	 * ID, filter value and optional properties. Private, so it is reached only through the
	 * synchronized ReadRaMa.
	 */
	private synchronized static Vector<Vector<DataUnit>> oodbReadRaMa(String system, int threadId, int appId, String userName, int tableId, int attr1_s, String keys, Vector properties)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;
		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		OODBREADRAMA sandBody = new OODBREADRAMA();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 1);
		// Secondary code 13 selects this filtered read; 15 with the same body type is the distinct
		// variant.
		sandHead.setSeccode((byte) 13);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);
		// The schema comes from the shared cache when present, so repeated reads of one table make
		// only one schema request per key.
		DBSchema dbschema = oodbGetSchema(system, threadId, appId, userName, tableId);
		sandBody.setSchema(dbschema);
		sandBody.setAttrid(attr1_s);
		sandBody.setAttrValue(keys);
		if (properties != null) {
			sandBody.setProperties(properties);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		DataReceiveMessage readMessage = new DataReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, readMessage);
		return resultData;
	}

	// ///////////////////////////////////////////////////////////
	// application for OODBReadRa - overload
	// ///////////////////////////////////////////////////////////

	/**
	 * 在表中内容符合条件属性值(attrName等于attrValue)的情况下，获得表中所有属性值和指定属性值的属性列的唯一值集的内容。如属性名为“性别”、“姓名”, 找出性别为“男”的所有信息和姓名的唯一值集，在此方法可以排除内容重复的项的数据。。如属性名为“性别”、“姓名”, 找出性别为“男”或者“女”的所有信息和姓名的唯一值集，在此方法可以排除内容重复的项的数据。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param attr1
	 *            一个或多个属性名，例如性别。
	 * @param keys
	 *            属性名= attr1 的内容，例如{“男”, “女”}
	 * @param attrs
	 *            一个或多个属性名，在属性名= attr1的内容为keys时，取出所有唯一值集内容，例如{“姓名”, }
	 * @return 此函数返回的值是在取出所有唯一值集内容列表的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> ReadRaMa(String system, String contextName, String appName, String dbName, String tableName, Vector attr1,
			Vector keys, Vector attrs) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// Context and application names are resolved against system, as in the single-filter
		// overload.
		int threadid = IDTool.getContextID(system, contextName);
		int userid = IDTool.getAppID(system, appName);
		// get table id by table name
		int tableid = IDTool.getTableID(system, tableName);
		// attr1 must be non-null: its size is read with no null check, so null throws
		// NullPointerException. attrs may be null.
		Vector attr1_ids = new Vector(attr1.size());
		for (int i = 0; i < attr1.size(); i++) {
			// toString is used rather than a String cast, so non-String entries are accepted. The
			// IDs are boxed to Integer and keep the order of attr1.
			attr1_ids.add(Integer.valueOf(IDTool.getAttrID(system, attr1.get(i).toString(), tableName)));
		}
		// As in the other overload, a null attrs leaves properties null.
		Vector properties = null;
		if (attrs != null) {
			properties = new Vector();
			for (int i = 0; i < attrs.size(); i++) {
				short attr_id = IDTool.getAttrID(system, (String) attrs.get(i), tableName);
				properties.add(new Integer(attr_id));
			}
		}
		// keys is passed on unchanged; only attr1 and attrs names are turned into IDs.
		return RandomData.oodbReadRaMa(system, threadid, userid, dbName, tableid, attr1_ids, keys, properties);
	}

	/**
	 * Multi-filter read with codes 1/17 and an OODBREADRAMA_MULTI body carrying schema, the list
	 * of filter IDs, the list of filter values and optional properties.
	 */
	private synchronized static Vector<Vector<DataUnit>> oodbReadRaMa(String system, int threadId, int appId, String userName, int tableId, Vector attr1_s, Vector keys,
			Vector properties) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;
		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		OODBREADRAMA_MULTI sandBody = new OODBREADRAMA_MULTI();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 1);
		// Secondary code 17 is used only by this multi-filter request.
		sandHead.setSeccode((byte) 17);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);
		// The schema lookup happens before the body is filled, so a failed lookup stops the
		// request before anything is sent.
		DBSchema dbschema = oodbGetSchema(system, threadId, appId, userName, tableId);
		sandBody.setSchema(dbschema);
		// The whole ID list is set at once, in the order produced from attr1.
		sandBody.setAttribID(attr1_s);
		// The value list is forwarded exactly as the caller built it.
		sandBody.setAttribValue(keys);
		if (properties != null) {
			sandBody.setProperties(properties);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		DataReceiveMessage readMessage = new DataReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, readMessage);
		return resultData;
	}

	// //////////////////////////////////////////////////////////
	// application control for OODBRemoveRk
	// //////////////////////////////////////////////////////////
	/**
	 * 根据键值删除表中的记录。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param keys
	 *            属性名与值集合。在表中key为keys描述的记录将被删除
	 * @return 返回删除成功信息的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> Removerk(String system, String contextName, String appName, String dbName, String tableName,
			Vector<Vector<String>> keys) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// keys is passed through untouched: unlike attrs in ReadRk, the attribute names inside
		// keys are not turned into IDs here.
		int contextId = IDTool.getContextID(system, contextName);
		int appId = IDTool.getAppID(system, appName);
		int tableId = IDTool.getTableID(system, tableName);
		return RandomData.oodbRemoverk(system, contextId, appId, dbName, tableId, keys);
	}

	/**
	 * Delete by key with codes 3/2. The body gets the keys and then the schema, and the length is
	 * measured after both. The method is not synchronized, but its only caller is the synchronized
	 * Removerk, so it runs under the class lock; oodbGetSchema is synchronized too.
	 */
	private static Vector<Vector<DataUnit>> oodbRemoverk(String system, int threadId, int appId, String userName, int tableId, Vector<Vector<String>> keys)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBREMOVERK sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBREMOVERK();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		// Primary code 3 is shared with the clear-table request, which uses secondary code 3.
		sandHead.setPricode((byte) 3);
		sandHead.setSeccode((byte) 2);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);
		sandBody.setKeyid(keys);

		// The schema is set after the keys; the length below is measured only once both are
		// present.
		DBSchema dbschema = oodbGetSchema(system, threadId, appId, userName, tableId);
		sandBody.setDbSchema(dbschema);

		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		SucceedReceiveMessage removeRkMessage = new SucceedReceiveMessage();
		// The reply is parsed by SucceedReceiveMessage and returned cast to rows of DataUnit.
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, removeRkMessage);
		return resultData;
	}

	// ///////////////////////////////////////////////////////
	// application control for OODBRemoveTB
	// ///////////////////////////////////////////////////////
	/**
	 * 删除表中的所有记录，但表还存在。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @return 返回删除成功信息的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> RemoveTB(String system, String contextName, String appName, String dbName, String tableName)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// Names are resolved as in the other entry points; no attribute names are involved.
		int contextId = IDTool.getContextID(system, contextName);
		int appId = IDTool.getAppID(system, appName);
		int tableId = IDTool.getTableID(system, tableName);
		return RandomData.oodbRemoveTB(system, contextId, appId, dbName, tableId);
	}

	/**
	 * Clears every record of the table with codes 3/3. The body gets no fields and no schema is
	 * fetched. Private, reached only from the synchronized RemoveTB.
	 */
	private static Vector<Vector<DataUnit>> oodbRemoveTB(String system, int threadId, int appId, String userName, int tableId) throws ServiceConnectionException,
			DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBREMOVETB sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBREMOVETB();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 3);
		sandHead.setSeccode((byte) 3);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);

		// The body has no fields, so its length does not depend on any setter order.
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		SucceedReceiveMessage removeTBMessage = new SucceedReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, removeTBMessage);
		return resultData;
	}

	// //////////////////////////////////////////////////////////
	// application control for OODBReadRk
	// //////////////////////////////////////////////////////////
	/**
	 * 查询表中指定属性的内容。获得表中符合键值条件的记录。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param keys
	 *            属性与值集合，在此表中满足该集合的记录将被返回
	 * @param attrs
	 *            属性列，返回结果只包含属性列指定的属性的数据
	 * @return 指定表中符合键值条件的记录。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> ReadRk(String system, String contextName, String appName, String dbName, String tableName,
			Vector<Vector<String>> keys, Vector attrs) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// Context, application and table IDs come from the same system.
		int contextId = IDTool.getContextID(system, contextName);
		int appId = IDTool.getAppID(system, appName);
		int tableId = IDTool.getTableID(system, tableName);

		// 准备获取的属性列
		Vector properties = null;
		// 获得想取得的属性的ID
		if (attrs != null) {
			properties = new Vector();
			for (int i = 0; i < attrs.size(); i++) {
				short attrid = IDTool.getAttrID(system, (String) attrs.get(i), tableName);
				properties.add(new Integer(attrid));
			}
		}
		// keys is forwarded unchanged; only the names in attrs are turned into IDs.
		return RandomData.oodbReadRk(system, contextId, appId, dbName, tableId, keys, properties);
	}

	/**
	 * Keyed read with codes 1/16 and an OODBREADRMK body holding schema, keys and optional
	 * properties. Private, called only from the synchronized ReadRk.
	 */
	private static Vector<Vector<DataUnit>> oodbReadRk(String system, int threadId, int appId, String userName, int tableId, Vector<Vector<String>> keys, Vector properties)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBREADRMK sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBREADRMK();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 1);
		// Secondary code 16 selects the keyed read under primary code 1.
		sandHead.setSeccode((byte) 16);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);

		// get db schema
		DBSchema dbschema = oodbGetSchema(system, threadId, appId, userName, tableId);
		// The schema is set before the keys, and the length is measured after every field is in
		// place.
		sandBody.setDbSchema(dbschema);

		// set keys
		sandBody.setKey(keys);

		// A null properties leaves the body without a column list.
		if (properties != null) {
			sandBody.setProperties(properties);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		DataReceiveMessage readMessage = new DataReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(
				system, "data_srv_file") : appId), userName, sandMessage, readMessage);
		return resultData;
	}

	// /////////////////////////////////////////////////////////
	// application control for OODBGetSchmea
	// /////////////////////////////////////////////////////////
	/**
	 * 获得给定的一个表的schema信息，schema信息包括：列ID列表、主键列ID列表以及列的类型。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @return 给定表的schema信息。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static DBSchema GetSchema(String system, String contextName, String appName, String dbName, String tableName) throws ServiceConnectionException,
			DataFaultException, LocatorException, ProxyFaultException {
		// The public GetSchema goes through the same cache as the internal lookups, so it may
		// return a schema fetched earlier by a read or write.
		int contextId = IDTool.getContextID(system, contextName);
		int appId = IDTool.getAppID(system, appName);
		int tableId = IDTool.getTableID(system, tableName);
		return RandomData.oodbGetSchema(system, contextId, appId, dbName, tableId);
	}

	/**
	 * Cache-first schema lookup. The key joins system, threadId, appId and tableId with commas;
	 * for example system "s", context 2, application 5 and table 9 give "s,2,5,9". userName, the
	 * database name, is not part of the key, so one cached schema serves every database name with
	 * the same four values. On a miss it sends codes 5/0 with an empty OODBGETSCHEMA body and a
	 * SchemaReceiveMessage built with appId.
	 */
	private synchronized static DBSchema oodbGetSchema(String system, int threadId, int appId, String userName, int tableId) throws ServiceConnectionException,
			DataFaultException, LocatorException, ProxyFaultException {
		String key = system + "," + threadId + "," + appId + "," + tableId;
		// 如果在HASH中存储，则直接返回
		DBSchema resultData = null;
		// The check and the put below run under the class lock, so two callers with the same key
		// cannot both fetch the schema through this method.
		if (RandomData.schemaHash.get(key) == null) {
			HeadBodyMessage sandMessage;
			MiddleDataMessageHead sandHead;
			OODBGETSCHEMA sandBody;
			sandMessage = new HeadBodyMessage();
			sandHead = new MiddleDataMessageHead();
			sandBody = new OODBGETSCHEMA();
			sandMessage.setMessageHead(sandHead);
			sandMessage.setMessageBody(sandBody);

			// Primary code 5 groups the metadata requests here: schema 5/0, record count 5/1,
			// description 5/3 and multi-table description 5/4.
			sandHead.setPricode((byte) 5);
			sandHead.setSeccode((byte) 0);
			sandHead.setSysID(threadId);
			sandHead.setAppID(appId);
			sandHead.setTableID(tableId);
			sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));
			// The receive object is given appId when it is created, unlike the other receive
			// messages, which take no arguments.
			SchemaReceiveMessage resultMessage = new SchemaReceiveMessage(appId);

			// 调用数据服务应用访问被环境服务包括的数据
			RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
			// Hashtable rejects null values, so a null reply would make the put throw
			// NullPointerException rather than being cached.
			resultData = (DBSchema) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(system,
					"data_srv_file") : appId), userName, sandMessage, resultMessage);
			// 然后将schema存储到hash结构中
			RandomData.schemaHash.put(key, resultData);
		}
		// Reading back from the table makes hit and miss return the same cached instance. All
		// callers with the same key share that one DBSchema object, and within this class entries
		// are only ever added.
		return RandomData.schemaHash.get(key);
	}

	// //////////////////////////////////////////////////////////
	// application control for OODBGetRecordCount
	// //////////////////////////////////////////////////////////
	/**
	 * 获得给定的一个表的记录数目。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @return 返回表的记录数目。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> GetRecordCount(String system, String contextName, String appName, String dbName, String tableName)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		// The same three lookups as the other table entry points.
		int contextId = IDTool.getContextID(system, contextName);
		int appId = IDTool.getAppID(system, appName);
		int tableId = IDTool.getTableID(system, tableName);
		// The ID-based method returns a raw Vector, which is returned here as
		// Vector<Vector<DataUnit>> by an unchecked conversion. Its shape is whatever
		// RecordCountReceiveMessage produced.
		return RandomData.oodbGetRecordCount(system, contextId, appId, dbName, tableId);
	}

	/**
	 * Record count with codes 5/1 and an empty OODBGETRECNUM body; no schema is needed.
	 */
	private synchronized static Vector oodbGetRecordCount(String system, int threadId, int appId, String userName, int tableId) throws ServiceConnectionException,
			DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBGETRECNUM sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBGETRECNUM();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 5);
		sandHead.setSeccode((byte) 1);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);

		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		RecordCountReceiveMessage resultMessage = new RecordCountReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		// The reply comes from RecordCountReceiveMessage and is cast to a raw Vector, so no
		// element type is checked here.
		resultData = (Vector) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(system,
				"data_srv_file") : appId), userName, sandMessage, resultMessage);

		return resultData;
	}

	// //////////////////////////////////////////////////////////////
	// application control for OODBInsertTail
	// //////////////////////////////////////////////////////////////
	/**
	 * 向给定的表中追加记录。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param recs
	 *            {属性名， 属性值}的集合。
	 * @return 返回插入结果的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public synchronized static Vector<Vector<DataUnit>> InsertTail(String system, String contextName, String appName, String dbName, String tableName, Vector recs)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		int threadid = IDTool.getContextID(system, contextName);
		int userid = IDTool.getAppID(system, appName);
		int tableid = IDTool.getTableID(system, tableName);

		// 准备获取的记录
		Vector records = new Vector();
		// This first Vector is never filled; each pass of the loop replaces record with a fresh
		// one.
		Vector record = new Vector();

		// 将键值转换为键值ID并存储将要改变值的属性列
		for (int i = 0; i < recs.size(); i++) {
			// Each element of recs is one record: a vector of [attribute name, value] pairs. Each
			// pair is copied into a new two-element vector, so the caller's vectors are not
			// changed. Example: [["name","x"],["age","3"]] becomes [[ID of name as text, "x"], [ID
			// of age as text, "3"]].
			Vector temp_record = (Vector) recs.get(i);
			record = new Vector();
			for (int j = 0; j < temp_record.size(); j++) {
				Vector temp_cons = new Vector();
				// The attribute ID is turned into a String here, unlike the Integer IDs used for
				// property lists.
				String keyid = String.valueOf(IDTool.getAttrID(system, (String) ((Vector) temp_record.get(j)).get(0), tableName));
				temp_cons.add(keyid);
				temp_cons.add(((Vector) temp_record.get(j)).get(1));
				record.add(temp_cons);
			}
			// Records keep the order of recs; an empty recs gives an empty, non-null records list.
			records.add(record);
		}
		// InsertTail always passes a non-null records list, so the null check in oodbInsertTail
		// never skips setRecords on this path.
		return RandomData.oodbInsertTail(system, threadid, userid, dbName, tableid, records);
	}

	/**
	 * Append with codes 4/1 and an OODBINSERTTAIL body holding the schema and the converted
	 * records. The reply is parsed by SucceedReceiveMessage.
	 */
	private synchronized static Vector<Vector<DataUnit>> oodbInsertTail(String system, int threadId, int appId, String userName, int tableId, Vector records)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBINSERTTAIL sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBINSERTTAIL();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		// Primary code 4 is used only by this append request.
		sandHead.setPricode((byte) 4);
		sandHead.setSeccode((byte) 1);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);

		// The schema travels with the records in the same body; it comes from the shared cache
		// when present.
		DBSchema dbschema = oodbGetSchema(system, threadId, appId, userName, tableId);
		sandBody.setSchema(dbschema);

		if (records != null) {
			sandBody.setRecords(records);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		SucceedReceiveMessage insertTailMessage = new SucceedReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(system,
				"data_srv_file") : appId), userName, sandMessage, insertTailMessage);
		return resultData;
	}

	// ///////////////////////////////////////////////////////////
	// application control for OODBUpdateRk
	// ///////////////////////////////////////////////////////////
	/**
	 * 更新表中记录的属性值。针对给定的所有记录，判断给定表中的字段值是否为pRecord定义的key，若是，则用poReplace做为新的值替换之。
	 * 
	 * @param system
	 *            系统名
	 * @param contextName
	 *            上下文
	 * @param appName
	 *            应用名
	 * @param dbName
	 *            数据库名
	 * @param tableName
	 *            表名
	 * @param pRecord
	 *            属性 名-值 列表。
	 * @param poReplace
	 *            属性列-替换值 列表。
	 * @return 返回更新成功信息的数据。
	 * @throws ServiceConnectionException
	 *             已过时的异常
	 * @throws DataFaultException
	 *             已过时的异常
	 * @throws LocatorException
	 *             已过时的异常
	 * @throws ProxyFaultException
	 *             已过时的异常
	 */
	public static Vector<Vector<DataUnit>> UpdateRk(String system, String contextName, String appName, String dbName, String tableName, Vector pRecord, Vector poReplace)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// UpdateRk is not synchronized, so its name lookups and its call into oodbUpdateRk run
		// without the class lock; only the oodbGetSchema step inside it takes the lock.
		int threadid = IDTool.getContextID(system, contextName);
		int userid = IDTool.getAppID(system, appName);
		int tableid = IDTool.getTableID(system, tableName);

		// 准备获取的记录
		Vector records = new Vector();
		// 将属性名转换为属性ID并存储将要改变值的属性列
		for (int i = 0; i < poReplace.size(); i++) {
			// Each poReplace entry is a pair [attribute name, replacement value], rewritten into a
			// new pair [ID as String, value]. Example: ["age","4"] becomes [ID of age as text,
			// "4"]. poReplace itself is not changed.
			Vector record = new Vector();
			Vector temp_record = (Vector) poReplace.get(i);
			String keyid = String.valueOf(IDTool.getAttrID(system, (String) temp_record.get(0), tableName));
			record.add(keyid);
			record.add(temp_record.get(1));
			records.add(record);
		}
		// pRecord is passed on exactly as the caller built it; no name-to-ID conversion is done on
		// it.
		return RandomData.oodbUpdateRk(system, threadid, userid, dbName, tableid, pRecord, records);
	}

	/**
	 * Update by key with codes 2/2. The OODBUPDATERK body holds the schema, pRecord as keys, and
	 * the converted replacement pairs. Private, and its only caller UpdateRk is not synchronized,
	 * so only the schema lookup runs under the class lock.
	 */
	private static Vector<Vector<DataUnit>> oodbUpdateRk(String system, int threadId, int appId, String userName, int tableId, Vector pRecord, Vector poReplace)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBUPDATERK sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBUPDATERK();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 2);
		sandHead.setSeccode((byte) 2);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);

		// get the schema
		DBSchema dbschema = oodbGetSchema(system, threadId, appId, userName, tableId);
		// The schema is set first; the length below is measured after the keys and replacements as
		// well.
		sandBody.setSchema(dbschema);

		// set the keys
		sandBody.setKeyid(pRecord);
		// UpdateRk always passes a non-null list here, so on that path the replacements are always
		// set.
		if (poReplace != null) {
			sandBody.setRecords(poReplace);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));

		// 调用数据服务应用访问被环境服务包括的数据
		SucceedReceiveMessage updateRkMessage = new SucceedReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		resultData = (Vector) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(system,
				"data_srv_file") : appId), userName, sandMessage, updateRkMessage);
		return resultData;
	}

	/**
	 * 执行SQL语句
	 */
	public static Vector<Vector<DataUnit>> oodbSql(String system, String dbName, int threadId, int appId, int tableId, String s_sql) throws ServiceConnectionException,
			DataFaultException, LocatorException, ProxyFaultException {
		// 构造请求消息
		HeadBodyMessage sandMessage = new HeadBodyMessage();
		// oodbSql takes IDs directly, does no name resolution and holds no lock. It sends codes
		// 7/4 with the SQL text as the body, and the reply is parsed by SucceedReceiveMessage.
		MiddleDataMessageHead sandHead = new MiddleDataMessageHead();
		sandMessage.setMessageHead(sandHead);
		OODBSQL sandBody = new OODBSQL();
		sandMessage.setMessageBody(sandBody);
		// Primary code 7 is used only by this SQL request.
		sandHead.setPricode((byte) 7);
		sandHead.setSeccode((byte) 4);
		sandHead.setSysID(threadId);
		sandHead.setAppID(appId);
		sandHead.setTableID(tableId);
		// The text is sent as given; the length is measured after it is set, since it is part of
		// the encoded body.
		sandBody.setSql(s_sql);
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));
		// 接收数据结构
		SucceedReceiveMessage ioReceiveMessage = new SucceedReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appId));
		// dbName fills the same bus argument that the other methods fill with the database name.
		return (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, threadId, (getMiddataServiceName(system, appId).equals("middata_fes") ? IDTool.getAppID(system,
				"data_srv_file") : appId), dbName, sandMessage, ioReceiveMessage);
	}

	/**
	 * 获取的字典表的信息 getDesc
	 * 
	 * @param system
	 * @param contextName
	 * @param appName
	 * @param dbName
	 * @param ids
	 * @throws ProxyFaultException
	 */
	public synchronized static Vector<DataUnit> getDesc(String system, String contextName, String appName, String dbName, Vector<String> ids)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// Only context and application are resolved; ids is forwarded unchanged as the list of
		// keys to describe.
		int contextid = IDTool.getContextID(system, contextName);
		int appid = IDTool.getAppID(system, appName);
		return RandomData.oodbGetDesc(system, contextid, appid, dbName, ids);
	}

	/**
	 * Batch description lookup across several context/application pairs. For the first length
	 * positions it turns each name into an ID with IDTool's one-argument lookups, which take no
	 * system. The first resolved pair goes into the header and chooses the route; all pairs and
	 * all key lists go into the body.
	 */
	public synchronized static Vector<Vector<DataUnit>> getDesc(String system, Vector<String> contextName, Vector<String> appName, String dbName, Vector<Vector<String>> ids)
			throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {
		// These starting values are used only when length is 0, where they become the header IDs
		// and decide the route.
		int contextid = 1;
		int appid = 10000;
		Vector contextid_v = new Vector();
		Vector appid_v = new Vector();
		int length_context = contextName.size();
		int length_app = appName.size();
		int length_key = ids.size();
		// length is the smallest of the three sizes. Example: 3 contexts, 2 applications and 5 key
		// lists give length 2, so only the first two contexts and applications are resolved. The
		// third context is ignored, while all 5 key lists are still forwarded as they are.
		int length = Math.min(Math.min(length_context, length_app), length_key);
		for (int i = 0; i < length; i++) {
			// Context and application IDs are stored as Integer in matching positions, so entry i
			// of each list belongs to the same pair.
			contextid_v.add(Integer.valueOf(IDTool.getContextID(contextName.get(i))));
			appid_v.add(Integer.valueOf(IDTool.getAppID(appName.get(i))));
		}
		// With at least one pair, the first pair replaces the starting values for the header and
		// for choosing the bus.
		if (length > 0) {
			contextid = ((Integer) contextid_v.get(0)).intValue();
			appid = ((Integer) appid_v.get(0)).intValue();
		}
		return RandomData.oodbGetDesc(system, contextid, appid, dbName, contextid_v, appid_v, ids);
	}

	/**
	 * Description lookup for one context and application with codes 5/3 and an OODBGETDESC body.
	 * The header table ID is fixed at 1, and keyids are set only when non-null. The reply is
	 * parsed by DescReceiveMessage.
	 */
	public synchronized static Vector<DataUnit> oodbGetDesc(String system, int contextid, int appid, String dbName, Vector<String> keyids) throws ServiceConnectionException,
			DataFaultException, LocatorException, ProxyFaultException {

		Vector<DataUnit> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBGETDESC sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBGETDESC();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 5);
		sandHead.setSeccode((byte) 3);
		sandHead.setSysID(contextid);
		sandHead.setAppID(appid);
		// No table name is involved in this request; the header table field is always 1.
		sandHead.setTableID(1);

		if (keyids != null) {
			sandBody.setKeyids(keyids);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));
		DescReceiveMessage ioReceiveMessage = new DescReceiveMessage();
		// appid decides the bus here, just as for the table requests.
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appid));
		resultData = (Vector<DataUnit>) bus.sendAndReceive(system, contextid, (getMiddataServiceName(system, appid).equals("middata_fes") ? IDTool.getAppID(system,
				"data_srv_file") : appid), dbName, sandMessage, ioReceiveMessage);

		return resultData;
	}

	/**
	 * Multi-table description lookup with codes 5/4 and an OODBGETMULTTABLEDESC body. The header
	 * application ID is a fixed constant, while the appid parameter still chooses the bus and the
	 * target. The context list, application list and keyids are set only when keyids is non-null.
	 */
	public synchronized static Vector<Vector<DataUnit>> oodbGetDesc(String system, int contextid, int appid, String dbName, Vector<Integer> contextids, Vector<Integer> appids,
			Vector<Vector<String>> keyids) throws ServiceConnectionException, DataFaultException, LocatorException, ProxyFaultException {

		Vector<Vector<DataUnit>> resultData = null;

		HeadBodyMessage sandMessage;
		MiddleDataMessageHead sandHead;
		OODBGETMULTTABLEDESC sandBody;
		sandMessage = new HeadBodyMessage();
		sandHead = new MiddleDataMessageHead();
		sandBody = new OODBGETMULTTABLEDESC();
		sandMessage.setMessageHead(sandHead);
		sandMessage.setMessageBody(sandBody);

		sandHead.setPricode((byte) 5);
		sandHead.setSeccode((byte) 4);
		sandHead.setSysID(contextid);
		// This constant is written whatever appid the caller gives; appid is used only for routing
		// below.
		sandHead.setAppID(1600000);
		sandHead.setTableID(1);

		// With a null keyids the context and application lists are dropped as well, so the body is
		// sent with none of the three.
		if (keyids != null) {
			sandBody.setContextIDs(contextids);
			sandBody.setAppIDs(appids);
			sandBody.setKeyids(keyids);
		}
		sandHead.setBodyLength(ByteTool.getLength(sandBody.convertData()));
		// The reply is parsed by MultTableDescReceiveMessage into one row per request.
		MultTableDescReceiveMessage ioReceiveMessage = new MultTableDescReceiveMessage();
		RequestSyncServiceBus bus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus(getMiddataServiceName(system, appid));
		resultData = (Vector<Vector<DataUnit>>) bus.sendAndReceive(system, contextid, (getMiddataServiceName(system, appid).equals("middata_fes") ? IDTool.getAppID(system,
				"data_srv_file") : appid), dbName, sandMessage, ioReceiveMessage);

		return resultData;
	}

	/**
	 * 根据应用ID选择中间数据服务名
	 * 
	 * @param system
	 * @param appID
	 * @return
	 */
	private static String getMiddataServiceName(String system, int appID) {
		// The running state only controls the console message below; it never changes which name
		// is returned.
		boolean flag = SystemConfig.getRunningState().equals("true");
		// "middata_fes" is chosen only when appID equals the ID of "fes" in this system and
		// ServiceBusManager.MIDMMI_FES_FLAG is set. If appID is another application, or the flag
		// is off, the result is "middata".
		if (appID == IDTool.getAppID(system, "fes") && ServiceBusManager.MIDMMI_FES_FLAG) {
			if (flag) {
				System.out.println("fes应用调用服务：middata_fes");
			}
			return "middata_fes";
		} else {
			return "middata";
		}
	}
}
