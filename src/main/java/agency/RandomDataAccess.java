/*
 * Reads, writes and describes object-database records for callers that identify a store by a
 * comma-joined id string. Some methods go through the data service bus (RandomData), using the
 * DBID that DataClient.hanDbid resolves from the id. The others build a command Vector of [type,
 * value] pairs and hand it to dataRandom, which sends it with send (pooled sockets written through
 * randomData and Transact.write) and then reads the reply with receive. Schema text fetched by
 * oodbGetSchema is cached in the static table under "a,b,c" keys, and oodbReadra, oodbUpdaterp and
 * oodbInsertlogic look it up to get field widths and types. All methods share the static socket
 * pool, the transformation map and the retry counters count and countj, and many of them are
 * synchronized on the class.
 */
package agency;

import agency.message.middledata.DBSchema;
import agency.message.middledata.RandomData;
import agency.rmiAccess.client.RandomDataAccessClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import support.DBID;
import support.DataClient;
import support.SystemConfig;

/**
 * 人机代理
 */
public class RandomDataAccess  {
	/**
	 * 通过创建一个Hashtable的类型的Table来保存字段的信息
	 */
	private static Hashtable table = new Hashtable();
	/**
	 * 连接socket
	 */
	public static Hashtable socket = new Hashtable();
	/**
	 * 连接及发送失败后的重试计数
	 */
	private static int count = 1;
	/**
	 * 接收失败后的重试计数
	 */
	private static int countj = 2;
	private static int countw = 2;
	/**
	 * 连接不上时重试前的等待时间（毫秒）
	 */
	private static int time = 2000;
	/**
	 * 开始时间
	 */
	private static long timeS;

	/**
	 * 开始时间
	 */
	private static long timeS1;

	/**
	 * 开始时间
	 */
	private static long timeS2;

	/**
	 * 结束时间
	 */
	private static long timeE;

	/**
	 * 发送前需要关闭并清除的连接
	 */
	public static Hashtable transformation = new Hashtable();
	/**
	 * 是否是远程客户端（是否使用 RMI）
	 */
	private static boolean isRMIClient = RMIConfig.isRMIClient();

	/**
	 * 从OODB的关联表中读取多条记录（经数据服务总线，RandomData.ReadRaMa）
	 * @param ipaddr 检索词
	 * @param dbName OODB数据库名称
	 * @param tbMaName 主表名称
	 * @param keyValue 主表关键字值
	 * @param options 选项序列
	 * @return Vector[]:读取结果集序列
	 * @throws MidLayerAccessException
	 */
	private static synchronized Vector oodbReadrama(String ipaddr,String dbName,String tbMaName,String keyValue,Vector options) throws MidLayerAccessException{
		// hanDbid turns the id string into a DBID whose domain, system, application and server
		// names address the bus service; each bus-backed method here resolves it again on every
		// call.
		DBID id = DataClient.hanDbid(ipaddr);
		// oodbRead reaches this only when a key name, a key value and options are all non-null;
		// tbMaName carries the key field name and keyValue the value to match.
		return RandomData.ReadRaMa(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName, tbMaName, keyValue, options);
}

/**
 * 获取OODB某一数据库的表的记录条数（经数据服务总线，RandomData.GetRecordCount）
 * @param ipaddr 检索词
 * @param dbName OODB数据库名称
 * @return  Vector[]:读取结果集序列，一行一列：记录条数
 * @throws MidLayerAccessException
 */
       public static Vector oodbGetrecnum(String ipaddr,String dbName) throws MidLayerAccessException{
    	   // The count goes back wrapped as the single element of a new Vector; oodbRead unwraps
    	   // it with get(0) twice to get the first cell.
    	   Vector ls=new Vector();
    	   DBID id = DataClient.hanDbid(ipaddr);
    	   ls.add(RandomData.GetRecordCount(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName));
		return ls;
       }
       
       /**
        * 按多个属性值读取记录（经数据服务总线，RandomData.ReadRaMa）
        * @param ipaddr
        * @param dbName
        * @param keyName
        * @param keyValue
        * @param options
        * @return 读取结果集序列
        * @throws MidLayerAccessException
        */
       public static synchronized Vector oodbRead(String ipaddr,String dbName,Vector keyName,Vector keyValue,
    		   Vector options) throws MidLayerAccessException{
    	   // keyName and keyValue are parallel Vectors, handed unchanged to the ReadRaMa overload
    	   // that takes vectors, together with the options.
    	   DBID id = DataClient.hanDbid(ipaddr);
    	   return RandomData.ReadRaMa(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName, keyName, keyValue, options);
       }
       
       
       /** Removes the record whose key is tbName, over the data service bus (RandomData.Removerk). */
       public static Vector oodbRemoverk(String ipaddr,String dbName,String tbName) throws MidLayerAccessException{
    	   DBID id = DataClient.hanDbid(ipaddr);
    	   // Removerk takes a Vector of keys, each itself a Vector of key values, so this builds a
    	   // list holding one single-value key, [[tbName]], which targets one record.
    	   Vector key = new Vector();
    	   key.add(tbName);
    	   Vector keys = new Vector();
    	   keys.add(key);
    	   return RandomData.Removerk(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName, keys);
       }
       
       /**
        * Appends records, each the values of every column in schema order, over the data service
        * bus (RandomData.InsertTail).
        */
       public static Vector oodbInserttail(String ipaddr,String dbName,Vector tbName) throws MidLayerAccessException{
    	   DBID id = DataClient.hanDbid(ipaddr);
    	   // The schema is fetched once per call and names the columns of every record, so each
    	   // element of tbName must be a Vector of values in column order.
    	   DBSchema schema = RandomData.GetSchema(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName);
    	   Vector records = new Vector();
    	   for (Object values : tbName) {
    		   // Example: schema columns ID and NAME with values [7, null] give the record
    		   // [[ID,"7"],[NAME,""]].
    		   records.add(namedValues(schema, null, (Vector) values));
    	   }
    	   return RandomData.InsertTail(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName, records);
       }
       
       /**
        * Sets the fields Id (every column in schema order when null) of the record whose key is
        * tbName to the values Vs, over the data service bus (RandomData.UpdateRk).
        */
       public static Vector oodbUpdaterk(String ipaddr,String dbName,String tbName,Vector Id,Vector Vs) throws MidLayerAccessException{
    	   DBID id = DataClient.hanDbid(ipaddr);
    	   // The schema is needed only to name the columns when no field names are given, so the
    	   // bus call is skipped when Id is non-null.
    	   DBSchema schema = Id != null ? null : RandomData.GetSchema(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName);
    	   Vector key = new Vector();
    	   key.add(tbName);
    	   // The key is a single-value Vector [tbName]; namedValues pairs Id (or the schema's
    	   // column names) with Vs in order.
    	   return RandomData.UpdateRk(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName, key, namedValues(schema, Id, Vs));
       }
       
       /** [name, value as text] pairs of the names, or else of the schema's columns in order */
       private static Vector namedValues(DBSchema schema, Vector names, Vector values) {
    	   Vector pairs = new Vector();
    	   // The loop length comes from values, so names (or the schema) must have at least as
    	   // many entries; otherwise get throws ArrayIndexOutOfBoundsException.
    	   for (int i = 0; i < values.size(); i++) {
    		   Vector pair = new Vector();
    		   // Without names, the column name is the string data of the first item of schema
    		   // entry i, so values must follow schema column order.
    		   pair.add(names != null ? names.get(i) : schema.get(i).get(0).getStringData());
    		   // A null value goes as empty text and any other as its toString, so the pairs
    		   // always carry strings as values.
    		   pair.add(values.get(i) == null ? "" : values.get(i).toString());
    		   pairs.add(pair);
    	   }
    	   return pairs;
       }
       /**
     * 从OODB中读取表的全部记录（按factor过滤），返回空序列
     * @param ipaddr 检索词
     * @param dbName 数据库名称
     * @param tbName 表名称
     * @param options 过滤选项序列
     * @return Vector[]:读取结果集序列
     * @throws MidLayerAccessException
     */
    public static synchronized Vector oodbRead(String ipaddr,String dbName,
                String tbName,Vector options) throws MidLayerAccessException{
    	Vector ls=new Vector();
		return ls;
    }
    
    /**
     * 获取OODB某一数据库的表的schema信息，并缓存于 ipaddr,dbName,tbName
     * @param ipaddr 检索词
     * @param dbName 数据库名
     * @param tbName 表名称
     * @param key 服务器位置
     * @return  Vector[] ：读取的结果集序列，一项：字段名,类型,长度,宽度;...
     * @throws MidLayerAccessException
     */
       public static Vector oodbGetSchema(String ipaddr,String dbName,String tbName
    		   ,String key) throws MidLayerAccessException{
    	   // The key argument here is the server location; it is passed on as the cmd argument of
    	   // the five-argument overload, which uses it as the socket location.
    	   Vector command=new Vector();
    	   // Fetching and caching happen in the overload, which stores the schema text under
    	   // ipaddr,dbName,tbName; if the fetch fails its MidLayerAccessException propagates.
    	   oodbGetSchema(ipaddr, dbName, tbName, "", key);
    	   // The result is read back from the cache under the same three-part key; if nothing is
    	   // stored there, the returned Vector holds a single null.
    	   command.add(table.get(ipaddr + "," + dbName + "," + tbName));
           return command;
       }

	public static void oodbGetSchema(String ipaddr, String dbName, String tbName,
			String key, String cmd) throws MidLayerAccessException {
		// In RMI client mode the request goes to RandomDataAccessClient and this method returns
		// without touching the local socket pool.
		if (isRMIClient) {
			// 客户端
			RandomDataAccessClient.oodbGetSchema(ipaddr, dbName, tbName, key, cmd);
			return;
		}
		// Timing is recorded only when Debug.DEBUG_TIME_MIDDATA is set, and it uses the shared
		// static timeS and timeE.
		if (Debug.DEBUG_TIME_MIDDATA) {
			timeS = System.currentTimeMillis();
		}

		// The command is a sequence of [type, value] pairs written in order: two bytes, four
		// strings (ipaddr, dbName, tbName, key) and a short.
		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("5");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("0");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(ipaddr);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(dbName);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement(tbName);
		receiveTemp.add(connect5);

		Vector connect6 = new Vector();
		connect6.addElement("string");
		connect6.addElement(key);
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("short");
		connect7.addElement("0");
		receiveTemp.add(connect7);

		// Trace of the mapping: in the eight-argument dataRandom, dbName becomes uuid, tbName
		// becomes dbName, cmd becomes loc and key becomes mes. nid 3 routes the reply to
		// receiveDataTable, which caches the parsed schema under ipaddr,dbName,tbName.
		dataRandom(ipaddr, dbName, tbName, receiveTemp, cmd, 3, key, 1);

		if (Debug.DEBUG_TIME_MIDDATA) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(getschema)：" + timeE + " 毫秒");
		}

	}
	
	
	
	 /**
     * 获取OODB 读取所有记录序列（经数据服务总线，RandomData.ReadTbMa）
     * @param ipaddr 检索词
     * @param dbName OODB数据库名称
     * @param options 选项序列
     * @return Vector[]:记录序列
     * @throws MidLayerAccessException
     */
       private static synchronized Vector oodbReadtbMa(String ipaddr,String dbName,
  			 Vector options) throws MidLayerAccessException{
   	  // Reached from oodbRead when no key or row range is given and options are non-null; the
   	  // options go to ReadTbMa.
   	  DBID id = DataClient.hanDbid(ipaddr);
       return RandomData.ReadTbMa(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName, options);
    }
 
       /**
        * 读取整表（经数据服务总线，RandomData.ReadTb）
        * @param ipaddr
        * @param dbName
        * @param options
        * @return 记录序列
        * @throws MidLayerAccessException
        */
       private static synchronized Vector oodbReadtb(String ipaddr,String dbName,
			Vector options) throws MidLayerAccessException{
      	  DBID id = DataClient.hanDbid(ipaddr);
      // options is not passed to ReadTb, so this path returns the whole table as the bus gives it.
      return RandomData.ReadTb(id.getDomain(), id.getSysName(), id.getAppName(), id.getServerName(), dbName);
   }

       /**
        * 按关键字、记录范围或整表读取记录
        * @param ipaddr
        * @param dbName
        * @param row1 起始行，-1表示从0开始
        * @param row2 结束行，-1表示到最后一条
        * @param options
        * @param keyid
        * @param keycontent
        * @return 读取结果集序列
        * @throws MidLayerAccessException
        */
       public static Vector oodbRead(String ipaddr, String dbName, int row1, int row2,
				Vector options, String keyid, String keycontent)
				throws MidLayerAccessException {
			// The parsed parts are not kept, but the call throws ArrayIndexOutOfBoundsException
			// for an id with fewer than two comma-separated parts before any request is made.
			oodbAnalysisId(ipaddr);
			Vector ls = new Vector();

			// A key search needs both keyid and keycontent; a request with options goes to the bus
			// (oodbReadrama), and one without options goes to the socket command built by
			// oodbReadra.
			if (keyid != null && keycontent != null) {
				if (options != null) {
					ls = oodbReadrama(ipaddr, dbName, keyid, keycontent,
							options);
				} else {
					ls = oodbReadra(ipaddr, dbName, keyid, keycontent, options);
				}
			} else {
				// With both rows -1 the whole table is read; options again choose between ReadTbMa
				// and ReadTb.
				if (row1 == -1 && row2 == -1) {
					if (options != null) {
						ls = oodbReadtbMa(ipaddr, dbName, options);

					} else {
						ls = oodbReadtb(ipaddr, dbName, options);
					}
				} else {
					// Within a row range, -1 as the start row means row 0.
					int s = 0;
					int f = 0;
					if (row1 == -1) {
						s = 0;
					} else {
						s = row1;
					}
					// With no end row, the last row is one less than the first cell of the
					// record-count result.
					if (row2 == -1) {
						// Fetching the record count costs an extra bus call, made only when the
						// end row is open.
						Vector dope = oodbGetrecnum(ipaddr, dbName);
						f = Integer.parseInt(((Vector) dope.get(0)).get(0)
								.toString()) - 1;
					} else {
						f = row2;
					}

					// The range is inclusive. Example: row1=3, row2=-1 with 20 records gives f=19
					// and reads 17 records from 3; row1=5, row2=9 reads 5 records from 5.
					ls = oodbReadrp(ipaddr, dbName, s, f - s + 1, options);
				}
			}
			return ls;
		}

    	
       /**
        * 主表：对应的分布式辅助记录检索 模糊查询
        * @param ipaddr
        * @param dbName
        * @param ph 返回字段序列
        * @param backDatas 条件序列（字段、比较符、值）
        * @return
        * @throws MidLayerAccessException
        */
  public static synchronized Vector oodbFuzzyquery(String ipaddr,String dbName,Vector ph,Vector backDatas) throws MidLayerAccessException{
	  Vector ls =new Vector();
		   
			if (Debug.DEBUG_TIME_MIDDATA)
				timeS = System.currentTimeMillis();
			// 分析分布式基原位置和uuid
			String[] bs = oodbAnalysisId(ipaddr);
			String basesId="";
			if(bs.length>0){
				basesId = bs[0];
			}
			String uuid="";
			if(bs.length>1){
				uuid = bs[1];
			}
			String middataId="";
			if(bs.length>2){
				middataId=bs[2];
			}
			String loc="";
			if(bs.length>3){
				loc = bs[3];
			}
			Vector receiveTemp = new Vector();
			// num accumulates the value for the length short; it starts at 4 and grows per
			// condition and per returned field.
			int num=4;
			Vector connect1 = new Vector();
			connect1.addElement("byte");
			connect1.addElement("6");
			receiveTemp.add(connect1);

			Vector connect2 = new Vector();
			connect2.addElement("byte");
			connect2.addElement("2");
			receiveTemp.add(connect2);

			
			Vector connect3 = new Vector();
			connect3.addElement("string");
			connect3.addElement(basesId);
			receiveTemp.add(connect3);

			Vector connect4 = new Vector();
			connect4.addElement("string");
			connect4.addElement(uuid);
			receiveTemp.add(connect4);

			Vector connect5 = new Vector();
			connect5.addElement("string");
			connect5.addElement(middataId);
			receiveTemp.add(connect5);
			
			Vector connect6 = new Vector();
			connect6.addElement("string");
			connect6.addElement(dbName);
			receiveTemp.add(connect6);
			
			Vector connect7 = new Vector();
			connect7.addElement("short");
			// The 8 is a placeholder; the finished num replaces this pair at index 6 before
			// sending.
			connect7.addElement(String.valueOf(8));
			receiveTemp.add(connect7);
			
			
			Vector connect8 = new Vector();
			connect8.addElement("int");
			// Each condition is a Vector [field, operator, value]; all three are trimmed, and the
			// operator becomes a number through getNum, so an unrecognized operator goes as a null
			// value.
			if(backDatas!=null){
				connect8.addElement(String.valueOf(backDatas.size()));
				receiveTemp.add(connect8);
				for(int i=0;i<backDatas.size();i++){
					Vector connect9 = new Vector();
					connect9.addElement("string");
					connect9.addElement(((Vector)backDatas.get(i)).get(0).toString().trim());
					receiveTemp.add(connect9);
					
					Vector connect10 = new Vector();
					connect10.addElement("int");
					connect10.addElement(getNum(((Vector)backDatas.get(i)).get(1).toString().trim()));
					receiveTemp.add(connect10);
					
					Vector connect11 = new Vector();
					connect11.addElement("string");
					connect11.addElement(((Vector)backDatas.get(i)).get(2).toString().trim());
					receiveTemp.add(connect11);
					
					// Each condition adds 84 to num. Example: two conditions and three returned
					// fields give 4+168+4+120=296.
					num+=84;
				}
				
			}else{
				connect8.addElement("0");
				receiveTemp.add(connect8);
			}
			
			Vector connect12 = new Vector();
			connect12.addElement("int");
			// A non-null field list adds 4 plus 40 per field; a null list adds 2, so no conditions
			// and no fields give 6.
			if(ph!=null){
				connect12.addElement(String.valueOf(ph.size()));
				receiveTemp.add(connect12);
				num+=4;
				
				for(int i=0;i<ph.size();i++){
					Vector connect13 = new Vector();
					connect13.addElement("string");
					connect13.addElement(ph.get(i).toString().trim());
					receiveTemp.add(connect13);
					num+=40;
				}
				
			}else{
				connect12.addElement("0");
				receiveTemp.add(connect12);
				num+=2;
			}
			
			
			 Vector connect14 = new Vector();
			 connect14.addElement("short");
			 connect14.addElement(String.valueOf(num));
			 // Index 6 is the seventh pair, the short placeholder added above; replacing it keeps
			 // the frame order unchanged.
			 receiveTemp.set(6, connect14);
			 
			 
			// nid 1 routes the reply to receiveData; Transact.Transact then post-processes it with
			// null options.
			ls = Transact.Transact(dataRandom(basesId,uuid,receiveTemp, loc, 1,dbName,1),null);
			if (Debug.DEBUG_TIME_MIDDATA){ 
			   timeE =System.currentTimeMillis() - timeS;
			   System.err.println("人机代理取数所消耗时间(ReadFuzzyQuery)："+timeE+" 毫秒");
			}
    return ls;
}	
  
  /**
   * 按关联属性读取记录
   * @param ipaddr 检索词
   * @param dbName 数据库名称
   * @param attrName 属性名称
   * @param relName
   * @param attrValue 属性值
   * @param options 选项序列
   * @return Vector[]:读取结果集序列
   * @throws MidLayerAccessException
   */
  public static synchronized Vector oodbReadRelattr(String ipaddr,String dbName,String attrName,String relName,
		  Object attrValue,Vector options) throws MidLayerAccessException{
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS = System.currentTimeMillis();
		// 分析分布式基原位置和uuid
		String[] bs = oodbAnalysisId(ipaddr);
		// bs[3] may be null when the id has fewer than four parts; it is used as the server
		// location.
		String basesId = bs[0];
		String uuid = bs[1];
		String middataId = bs[2];
		String loc = bs[3];

		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("1");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("10");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(basesId);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(uuid);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement(middataId);
		receiveTemp.add(connect5);

		Vector connect6 = new Vector();
		connect6.addElement("string");
		connect6.addElement(dbName);
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("short");
		connect7.addElement("0");
		receiveTemp.add(connect7);

		Vector connect8 = new Vector();
		connect8.addElement("string");
		connect8.addElement(attrName);
		receiveTemp.add(connect8);

		Vector connect9 = new Vector();
		connect9.addElement("string");
		// attrValue is stored as an Object; randomDataAccess writes it with toString, or as empty
		// text when it is null.
		connect9.addElement(attrValue);
		receiveTemp.add(connect9);

		// The reply is read with nid 1 (receiveData) and passed through Transact.Transact together
		// with the caller's options.
		Vector ls = Transact.Transact(dataRandom(basesId, uuid, receiveTemp, loc, 1, dbName, 1), options);
		if (Debug.DEBUG_TIME_MIDDATA) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(relattr)：" + timeE + " 毫秒");
		}
		return ls;
  }

  /**
   * 按记录位置从OODB读取多条记录
   * @param ipaddr 检索词
   * @param dbName 数据库名称
   * @param start 起始记录号
   * @param num 读取条数
   * @param options 选项序列
   * @return Vector[]:读取结果集序列
   * @throws MidLayerAccessException
   */
  private static synchronized Vector oodbReadrp(String ipaddr,String dbName,int start,int num,
		  Vector options) throws MidLayerAccessException{
		// Reached from oodbRead for a row range; start is the first row and num the count already
		// derived there.
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS = System.currentTimeMillis();
		// 分析分布式基原位置和uuid
		String[] bs = oodbAnalysisId(ipaddr);
		String basesId = bs[0];
		String uuid = bs[1];
		String middataId = bs[2];
		String loc = bs[3];

		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("1");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("4");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(basesId);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(uuid);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement(middataId);
		receiveTemp.add(connect5);

		Vector connect6 = new Vector();
		connect6.addElement("string");
		connect6.addElement(dbName);
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("short");
		// The length short is fixed at 8 because the only payload after it is the two ints, start
		// and num.
		connect7.addElement("8");
		receiveTemp.add(connect7);

		Vector connect8 = new Vector();
		connect8.addElement("int");
		connect8.addElement(String.valueOf(start));
		receiveTemp.add(connect8);

		Vector connect9 = new Vector();
		connect9.addElement("int");
		connect9.addElement(String.valueOf(num));
		receiveTemp.add(connect9);

		// Same reply path as oodbReadRelattr: nid 1, then Transact.Transact with the options.
		Vector ls = Transact.Transact(dataRandom(basesId, uuid, receiveTemp, loc, 1, dbName, 1), options);
		if (Debug.DEBUG_TIME_MIDDATA) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(readrp)：" + timeE + " 毫秒");
		}
		return ls;
  }
  
  /**
   * 从OODB主表中根据主关键字检索对应的分布式辅助记录
   * @param ipaddr 检索词
   * @param dbName 数据库名称
   * @param keyName 主键名称
   * @param keyValue 主键值
   * @param options 选项序列
   * @return Vector[]:读取结果集序列，无schema信息时为null
   * @throws MidLayerAccessException
   */
  private static synchronized Vector oodbReadra(String ipaddr,String dbName,String keyName,String keyValue,Vector options) throws MidLayerAccessException{
	  // Here the third part of the id serves as the server location, unlike oodbReadrp and
	  // oodbReadRelattr, which use the fourth.
	  String[] bs = oodbAnalysisId(ipaddr);
		String basesId = bs[0];
		String uuid = bs[1];
		String loc = bs[2];
		// The cache key basesId,uuid,dbName matches the key receiveDataTable stores, because
		// oodbGetSchema is called with dbName in the table-name position.
		StringBuffer str=new StringBuffer(basesId);
		str.append(",").append(uuid).append(",").append(dbName);
		// The schema is fetched only on a cache miss; after that the cached text is reused for
		// every later call with the same three parts.
		if(table.get(str.toString())==null){
			oodbGetSchema(basesId,uuid, dbName, loc);
		}
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS = System.currentTimeMillis();
	String overPlumb="";
	String valueType="";
	 if(table.get(str.toString())!=null){
		// value 形如 字段名,类型,长度,宽度;字段名,类型,长度,宽度
		String[] strFields=table.get(str.toString()).toString().split(";");
		for(int i=0;i<strFields.length;i++){
			// The prefix keyName+"," matches a whole field name; if several entries match, the
			// last one wins, and if none matches, overPlumb stays empty.
			if(strFields[i].startsWith(keyName+",")){
				String[] temp=strFields[i].split(",");
				overPlumb=temp[2];
				valueType=temp[1];
			}
		}
	 Vector receiveTemp=new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("1");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("3");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(basesId);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(uuid);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement(dbName);
		receiveTemp.add(connect5);
			
		Vector connect6 = new Vector();
		connect6.addElement("short");
		// The short is 40 plus the key field's width; for example, a width of 12 gives 52. An
		// empty overPlumb makes Integer.parseInt throw NumberFormatException.
		connect6.addElement(String.valueOf(40 + Integer.parseInt(overPlumb)));
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("string");
		connect7.addElement(keyName);
		receiveTemp.add(connect7);

		Vector connect9 = new Vector();
		connect9.addElement("string2");
		StringBuffer conctem=new StringBuffer(overPlumb);
		// The string2 value joins width, type and key value with ￥; for example width 12, type 3
		// and value abc give "12￥3￥abc".
		conctem.append("￥").append(valueType).append("￥").append(keyValue);
		connect9.addElement(conctem.toString());
		receiveTemp.add(connect9);
		 
		Vector ls = Transact.Transact(dataRandom(basesId,uuid, receiveTemp, loc, 1,dbName,1),options);
		
			if (Debug.DEBUG_TIME_MIDDATA){ 
			   timeE =System.currentTimeMillis() - timeS;
			   System.err.println("人机代理取数所消耗时间(readra)："+timeE+" 毫秒");
			}
    return ls;
	 }
		if (Debug.DEBUG_TIME_MIDDATA){ 
		   timeE =System.currentTimeMillis() - timeS;
		   System.err.println("人机代理取数所消耗时间(readra)："+timeE+" 毫秒");
		}
	// Null is returned, without a request, when no schema text is cached for the id even after the
	// fetch attempt.
	return null;
}    	
  
  
  /**
   * 分布式领域 向OODB发送关联检索词
   * @param ipAddr 检索词
   * @param dbName 数据库名称
   * @param keycontent 关联检索词
   * @param nums 检索结果最大值
   * @return Vector[]:读取结果集序列
   * @throws MidLayerAccessException
   */
  public static Vector oodbRemote(String ipAddr,String dbName,  String keycontent ,int nums) throws MidLayerAccessException {
	  
		if (Debug.DEBUG_TIME_CMD)
			timeS = System.currentTimeMillis();
		// 分析分布式基原位置和uuid
		String[] bs = oodbAnalysisId(ipAddr);
		String basesId = bs[0];
		String uuid = bs[1];
		String loc = bs[2];
		String middataId = bs[3];

		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("0");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("0");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement("0");
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement("0");
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement("0");
		receiveTemp.add(connect5);

		Vector connect6 = new Vector();
		connect6.addElement("short");
		// The length is the byte count of the trimmed keycontent in the platform default charset;
		// for example, "abc" gives 3.
		connect6.addElement(String.valueOf(keycontent.trim().getBytes().length));
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("string");
		connect7.addElement(middataId);
		receiveTemp.add(connect7);

		Vector connect8 = new Vector();
		connect8.addElement("string");
		connect8.addElement(dbName);
		receiveTemp.add(connect8);

		Vector connect9 = new Vector();
		connect9.addElement("int");
		// A keycontent containing & sends 0 as the limit; otherwise nums is sent, and 0 falls back
		// to 10.
		if (keycontent.indexOf("&") != -1) {
			connect9.addElement("0");
		} else {
			if (nums != 0) {
				connect9.addElement(String.valueOf(nums));
			} else {
				connect9.addElement("10");
			}
		}
		receiveTemp.add(connect9);
		Vector connect10 = new Vector();
		connect10.addElement("string2");
		// The value is sent as "byte length￥1￥text", for example "3￥1￥abc" for abc.
		connect10.addElement(keycontent.trim().getBytes().length + "￥1"
				+ "￥" + keycontent.trim());
		receiveTemp.add(connect10);

		// nid 2 reads the reply through receiveDataT, which drops the first element; reset 3 goes
		// to Transact.write as the command type for every pair.
		Vector receive = dataRandom(basesId, uuid, receiveTemp, middataId, 2,
				null, 3);
		if (Debug.DEBUG_TIME_CMD) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(oodbRemote)：" + timeE + " 毫秒");
		}
		return receive;
	}
  
  /**
   * 向OODB中更新一条记录（按OODB中记录的排列顺序，而非keyname）
   * @param ipaddr 检索词
   * @param dbName 数据库名称
   * @param index 记录索引号（在该表中属于第index行）
   * @param keyStrs 待更新的字段名序列，为null时更新全部字段
   * @param keyValues 对应的字段值序列
   * @throws MidLayerAccessException
   */
  public static Vector  oodbUpdaterp(String ipaddr,String dbName,
          int index,Vector keyStrs,Vector keyValues) throws MidLayerAccessException{
		// 分析分布式基原位置和uuid
		String[] bs = oodbAnalysisId(ipaddr);
		String basesId = bs[0];
		String uuid = bs[1];
		String loc = bs[2];
		StringBuffer str = new StringBuffer(basesId);
		str.append(",").append(uuid).append(",").append(dbName);
		// As in oodbReadra, the schema cache is filled on a miss; a second miss after the fetch
		// raises MidLayerAccessException.
		if (table.get(str.toString()) == null) {
			oodbGetSchema(basesId, uuid, dbName, loc);
		}
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS = System.currentTimeMillis();
		Vector overPlumbs = new Vector();
		Vector valueTypes = new Vector();
		if (table.get(str.toString()) == null) {
			throw new MidLayerAccessException("无法获取schema信息");
		}
		String[] strFields = table.get(str.toString()).toString().split(";");
		// For each requested name, every schema entry whose text starts with name+"," adds its
		// width and type. A name that matches nothing leaves the lists shorter than keyStrs, and
		// get(i) then throws below.
		if (keyStrs != null) {
			for (int i = 0; i < keyStrs.size(); i++) {
				for (int j = 0; j < strFields.length; j++) {
					if (strFields[j].startsWith(keyStrs.get(i).toString()
							+ ",")) {
						String[] temp = strFields[j].split(",");
						overPlumbs.addElement(temp[2]);
						valueTypes.addElement(temp[1]);
					}
				}
			}
		} else {
			// With keyStrs null, every schema field is updated in schema order, and the names are
			// taken from the schema text, so keyValues must follow that order.
			keyStrs = new Vector();
			for (int i = 0; i < strFields.length; i++) {
				String[] temp = strFields[i].split(",");
				overPlumbs.addElement(temp[2]);
				valueTypes.addElement(temp[1]);
				keyStrs.addElement(temp[0]);
			}
		}
		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("2");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("1");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(basesId);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(uuid);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement(dbName);
		receiveTemp.add(connect5);
		Vector connect6 = new Vector();
		connect6.addElement("short");
		// total starts at the fixed part, 8 plus 40 per field, and gains each field's width in the
		// loop; the short added next is only a placeholder.
		int total = 8 + 40 * keyStrs.size();
		connect6.addElement(String.valueOf(keyStrs.size() * 40 + 8));
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("int");
		connect7.addElement(String.valueOf(index));
		receiveTemp.add(connect7);

		Vector connect8 = new Vector();
		connect8.addElement("int");
		connect8.addElement(String.valueOf(keyStrs.size()));
		receiveTemp.add(connect8);

		for (int i = 0; i < keyStrs.size(); i++) {
			Vector connect10 = new Vector();
			connect10.addElement("String");
			connect10.addElement(keyStrs.get(i).toString().trim());
			receiveTemp.add(connect10);

			Vector connect11 = new Vector();
			connect11.addElement("string2");
			// toDeal formats the value using the field's width and type; keyValues must line up
			// index by index with keyStrs.
			connect11.addElement(Transact.toDeal(keyValues.elementAt(i),
					overPlumbs.get(i).toString().trim(), valueTypes.get(i)
							.toString().trim()));
			receiveTemp.add(connect11);
			// Example: two fields with widths 10 and 20 give 8+80+30=118.
			total += Integer.parseInt(overPlumbs.get(i).toString().trim());
		}
		Vector connect9 = new Vector();
		connect9.addElement("short");
		connect9.addElement(String.valueOf(total));
		// Index 5 is the short placeholder added earlier, so the command keeps its order while
		// carrying the final length.
		receiveTemp.set(5, connect9);
		// nid 2 reads the reply through receiveDataT.
		Vector receive = dataRandom(basesId, uuid, receiveTemp, loc, 2,
				dbName, 1);

		if (Debug.DEBUG_TIME_MIDDATA) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(updaterp)：" + timeE + " 毫秒");
		}
		return receive;
}
   
    
  /**
   * 删除对应的分布式辅助记录（按OODB中记录的排列顺序，而非keyname）
   * @param ipaddr 检索词
   * @param dbName 数据库名称
   * @param index1 起始索引号（在该表中属于第index1行）
   * @param index2 结束索引号（在该表中属于第index2行）
   * @return Vector[] : 'Y'-删除记录成功
   * @throws MidLayerAccessException
   */
  public static Vector oodbRemoverp(String ipaddr,String dbName,
  int index1,int index2)throws MidLayerAccessException{
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS = System.currentTimeMillis();
		// 分析分布式基原位置和uuid
		String[] bs = oodbAnalysisId(ipaddr);
		String basesId = bs[0];
		String uuid = bs[1];
		String loc = bs[2];

		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("3");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("1");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(basesId);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(uuid);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement(dbName);
		receiveTemp.add(connect5);

		Vector connect6 = new Vector();
		connect6.addElement("short");
		// The length is a constant 8, followed by the two index ints.
		connect6.addElement(String.valueOf(8));
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("int");
		connect7.addElement(String.valueOf(index1));
		receiveTemp.add(connect7);

		Vector connect8 = new Vector();
		connect8.addElement("int");
		connect8.addElement(String.valueOf(index2));
		receiveTemp.add(connect8);
		// The reply is read through receiveDataT (nid 2), which drops its first element.
		Vector receive = dataRandom(basesId, uuid, receiveTemp, loc, 2,
				dbName, 1);
		if (Debug.DEBUG_TIME_MIDDATA) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(reoverp)：" + timeE + " 毫秒");
		}

		return receive;
    
}
  
  
  /**
   * 向OODB中插入作为主表记录/辅表新记录按记录格式从后面插入
   * @param ipaddr 检索词
   * @param dbName 数据库名称
   * @param index 插入位置
   * @param logicDatas 待插入的记录序列
   * @return
   * @throws MidLayerAccessException
   */
  public static Vector oodbInsertlogic(String ipaddr,String dbName,
          int index,Vector logicDatas)throws MidLayerAccessException{
		// 分析分布式基原位置和uuid
		String[] bs = oodbAnalysisId(ipaddr);
		String basesId = bs[0];
		String uuid = bs[1];
		String loc = bs[2];
		StringBuffer str = new StringBuffer(basesId);
		str.append(",").append(uuid).append(",").append(dbName);
		if (table.get(str.toString()) == null) {
			oodbGetSchema(basesId, uuid, dbName, loc);
		}
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS = System.currentTimeMillis();
		Vector overPlumbs = new Vector();
		Vector valueTypes = new Vector();
		if (table.get(str.toString()) == null) {
			throw new MidLayerAccessException("无法获取schema信息");
		}
		// Every schema field is used in schema order, so each record in logicDatas must hold one
		// value per column in that order.
		String[] strFields = table.get(str.toString()).toString().split(";");
		for (int i = 0; i < strFields.length; i++) {
			String[] temp = strFields[i].split(",");
			overPlumbs.addElement(temp[2]);
			valueTypes.addElement(temp[1]);
		}
		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("4");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("2");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(basesId);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(uuid);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		connect5.addElement(dbName);
		receiveTemp.add(connect5);
		Vector connect6 = new Vector();
		connect6.addElement("short");
		connect6.addElement(String.valueOf(8));
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("int");
		connect7.addElement(String.valueOf(index));
		receiveTemp.add(connect7);

		Vector connect8 = new Vector();
		connect8.addElement("int");
		connect8.addElement(String.valueOf(logicDatas.size()));
		receiveTemp.add(connect8);
		// total starts at 8 and adds every column width once per record; the record count and
		// index are not added.
		int total = 8;
		for (int i = 0; i < logicDatas.size(); i++) {
			for (int j = 0; j < overPlumbs.size(); j++) {
				Vector connect11 = new Vector();
				connect11.addElement("string2");
				connect11.addElement(Transact.toDeal(((Vector) logicDatas
						.get(i)).elementAt(j), overPlumbs.get(j).toString()
						.trim(), valueTypes.get(j).toString().trim()));
				receiveTemp.add(connect11);
				// Example: three records and widths 10 and 20 give 8+3×30=98.
				total += Integer.parseInt(overPlumbs.get(j).toString().trim());
			}
		}
		Vector connect9 = new Vector();
		connect9.addElement("short");
		connect9.addElement(String.valueOf(total));
		// This replaces the placeholder at index 5 with the computed total.
		receiveTemp.set(5, connect9);
		Vector receive = dataRandom(basesId, uuid, receiveTemp, loc, 2,
				dbName, 1);
		if (Debug.DEBUG_TIME_MIDDATA) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(insertlogic)：" + timeE + " 毫秒");
		}

		return receive;

       
}
  
  /**
   * 获取OODB表定义信息（取得OODB物理页指针）
   * @param ipaddr 检索词
   * @param dbName OODB数据库名称
   * @param tbName 表名称
   * @return Vector[]:读取结果集序列
   * @throws MidLayerAccessException
   */
  public static Vector oodbGetph(String ipaddr ,String dbName,
		  String tbName) throws MidLayerAccessException{
		Vector ls = new Vector();
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS = System.currentTimeMillis();
		// 分析分布式基原位置和uuid
		String[] bs = oodbAnalysisId(ipaddr);
		String basesId = bs[0];
		String uuid = bs[1];
		String loc = bs[2];
		String middataId = bs[3];
		Vector receiveTemp = new Vector();
		Vector connect1 = new Vector();
		connect1.addElement("byte");
		connect1.addElement("5");
		receiveTemp.add(connect1);

		Vector connect2 = new Vector();
		connect2.addElement("byte");
		connect2.addElement("2");
		receiveTemp.add(connect2);

		Vector connect3 = new Vector();
		connect3.addElement("string");
		connect3.addElement(basesId);
		receiveTemp.add(connect3);

		Vector connect4 = new Vector();
		connect4.addElement("string");
		connect4.addElement(uuid);
		receiveTemp.add(connect4);

		Vector connect5 = new Vector();
		connect5.addElement("string");
		// The third part of the id is sent inside the command, while the fourth part is used as
		// the server location in the dataRandom call below.
		connect5.addElement(loc);
		receiveTemp.add(connect5);

		Vector connect6 = new Vector();
		connect6.addElement("string");
		connect6.addElement(dbName);
		receiveTemp.add(connect6);

		Vector connect7 = new Vector();
		connect7.addElement("short");
		connect7.addElement(String.valueOf(40));
		receiveTemp.add(connect7);

		Vector connect8 = new Vector();
		connect8.addElement("string");
		connect8.addElement(tbName);
		receiveTemp.add(connect8);
		// nid 2 reads the reply through receiveDataT; the result is not passed through
		// Transact.Transact.
		ls = dataRandom(basesId, uuid, receiveTemp, middataId, 2, dbName, 1);

		if (Debug.DEBUG_TIME_MIDDATA) {
			timeE = System.currentTimeMillis() - timeS;
			System.err.println("人机代理取数所消耗时间(getph)：" + timeE + " 毫秒");
		}

		return ls;

    	
}
  

/**
 * 创建主表检索词 keyId = ipaddr+","+dbName[+","+tbName]
 * @return 检索词，ipaddr或dbName为null时为null
 */
public static String oodbCreateId(String ipaddr,String dbName,String tbName){
	String keyId ;
	// Example: ("h","d","t") gives "h,d,t" and ("h","d",null) gives "h,d"; a null first or second
	// part gives null.
	if(ipaddr==null||dbName==null)
	  keyId = null;
	else{
	  StringBuffer sb = new StringBuffer(ipaddr);
	  sb.append(",").append(dbName);
	  if(tbName!=null)
		  keyId = sb.append(",").append(tbName).toString();
	  else
		  keyId = sb.toString();
	}
	return keyId;
}
	

/**
 * 分析keyId的组成,按逗号拆分出前3部分,及第4部分
 * @param keyId
 * @return 4部分字符串数组，第3部分不存在时为null
 */
private static String[] oodbAnalysisId(String keyId){
	
	String ipaddr =null;
	String dbName = null;
	String loc = null;
	// A null keyId throws NullPointerException, and fewer than two comma-separated parts throw
	// ArrayIndexOutOfBoundsException.
	String[] temp = keyId.split(",");
	ipaddr = temp[0].trim();
	dbName = temp[1].trim();
	// The third entry is filled only when the id has exactly three parts; with four or more parts
	// it stays null while the fourth entry is set from temp[3].
	if(temp.length==3){
		 loc = temp[2].trim();
	}

	// The array always has four entries; the third and the fourth (the fourth part of the id)
	// may be null.
	String[] strArray = {ipaddr,dbName,loc,temp.length > 3 ? temp[3].trim() : null};

	return strArray;
}


/**
 * 比较符对应的数值
 * @param temp
 * @return
 */
	private static String getNum(String temp) {
		String num = null;
		// Only one test can match because the operator strings differ; like maps to the same 1 as
		// >=, and any other text returns null.
		if (temp.trim().equalsIgnoreCase("<")) {
			num = "-2";
		}
		if (temp.trim().equalsIgnoreCase("<=")) {
			num = "-1";
		}
		if (temp.trim().equalsIgnoreCase("=")) {
			num = "0";
		}
		if (temp.trim().equalsIgnoreCase(">=")
				|| temp.trim().equalsIgnoreCase("like")) {
			num = "1";
		}
		if (temp.trim().equalsIgnoreCase(">")) {
			num = "2";
		}
		return num;
	}

	/**
	 * 关闭客户端与数据服务器的通信连接
	 * 
	 * @param s
	 *            客户端与数据服务器通信的Socket
	 * @throws IOException
	 */
	public static synchronized void closeServer(Socket s) throws IOException {
		// Sockets are matched by identity, and every key mapped to this socket is removed. s.close
		// is called once per matching entry, so a socket that is not in the pool is left open.
		Enumeration t = socket.keys();
		while (t.hasMoreElements()) {
			Object e = t.nextElement();
			Socket ss = (Socket) socket.get(e);
			if (ss == s) {
				socket.remove(e);
				s.close();
			}
		}

	}

	public static void randomDataAccess(OutputStream os, Vector command,
			int oodbCommandType) throws MidLayerAccessException {
		// command holds [type, value] pairs, written in order; a null value goes as empty text.
		for (Object o : command) {
			Vector field = (Vector) o;
			// Each pair is written as value then type, and oodbCommandType is passed on unchanged
			// for every pair; a non-Vector element causes a ClassCastException.
			Transact.write(os, field.get(1) == null ? "" : field.get(1).toString(), field.get(0).toString(), oodbCommandType);
		}
	}

	public static void randomData(OutputStream os, Vector command, int reset)
			throws MidLayerAccessException {
		// reset is passed on as the command type of randomDataAccess.
		randomDataAccess(os, command, reset);
	}

	/**
	 * OODB数据交互的接受方法(命令执行结果是处理返回结果集序列)
	 * 
	 * @param is
	 *            输入流
	 * @return Vector[]:读取结果集序列
	 */
	private static Vector receive(InputStream is, String ipaddr, String dbName,
			String loc, int from, int reset) throws MidLayerAccessException {
		// fuzzy is passed as null, so on the from 3 path the schema would be cached under a key
		// ending in ",null".
		return receive(is, ipaddr, dbName, null, loc, from, reset);
	}

	/**
	 * OODB数据交互的接受方法(读取命令的结果：表，每条记录后带记录号)
	 * 
	 * @param is
	 *            输入流
	 * @return Vector[]:读取结果集序列
	 */
	private static Vector receiveData(InputStream is, int from, int reset)
			throws MidLayerAccessException {
		// The reply is read by NamingServ.receiveData with true; from and reset do not affect what
		// is read.
		return NamingServ.receiveData(is, true);
	}

	/**
	 * OODB数据交互的接受方法(命令执行结果是表)
	 * 
	 * @param is
	 *            输入流
	 * @return Vector[] 读取结果集序列
	 */
	private static Vector receiveDataT(InputStream is, int reset)
			throws MidLayerAccessException {
		// NamingServ.receiveData with false returns a Vector whose first element is removed before
		// returning.
		Vector rs = NamingServ.receiveData(is, false);
		// An empty result makes remove(0) throw ArrayIndexOutOfBoundsException.
		rs.remove(0);
		return rs;
	}

	/**
	 * OODB数据交互的接受方法(命令执行结果是表)+缓存表schema信息
	 * 
	 * @param is
	 *            输入流
	 * @return Vector[] 读取结果集序列
	 */
	private static Vector receiveDataTable(InputStream is, String ipaddr,
			String dbName, String loc, int reset) throws MidLayerAccessException {
	
			return null;
	}

	/**
	 * 向数据服务器发送命令并接收结果
	 * 
	 * @return Vector[]:读取结果集序列，多次接收失败时为null
	 */
	private static synchronized Vector dataRandom(String ipaddr, String uuid,
			String dbName, Vector command, String loc, int nid, String mes,
			int reset) throws MidLayerAccessException {
		String serverIp = loc;
		// The text "null" in any letter case is treated as no location, so the key built later
		// ends in the word null through StringBuffer.append.
		if (serverIp != null && serverIp.trim().equalsIgnoreCase("null"))
			serverIp = null;
		// send either returns a writable socket after the command is written, or throws.
		Socket s = send(ipaddr, uuid, dbName, command, serverIp, reset);
		InputStream is = null;
		try {

			is = s.getInputStream();
		} catch (IOException ioe) {
			throw new MidLayerAccessException("输入流有问题");
		}
		Vector rs = null;
		try {
			// The arguments shift: dbName goes in as fuzzy and mes as loc for the seven-argument
			// receive, which uses them when nid is 3.
			rs = receive(is, ipaddr, uuid, dbName, mes, nid, reset);
			// A successful receive resets countj to 0, which allows two retries after a later
			// failure.
			countj = 0;
		} catch (MidLayerAccessException me) {

			// The key ipaddr,uuid,dbName,serverIp is the same key the six-argument send looks up,
			// so the next attempt opens a new connection.
			StringBuffer keyId = new StringBuffer(ipaddr);
			keyId.append(",").append(uuid).append(",").append(dbName)
					.append(",").append(serverIp);
			String key = keyId.toString();
			try {
				closeServer(s);
			} catch (IOException e) {
				e.printStackTrace();
			}
			RandomDataAccess.socket.remove(key);
			System.out.println("countj==================" + countj);
			// countj starts at 2, so a failure before any successful receive is not retried. After
			// a success, attempts run while countj is 0 or 1, then the exception is printed and
			// null is returned.
			if (countj < 2) {
				countj++;
				return dataRandom(ipaddr, uuid, dbName, command, serverIp, nid,
						mes, reset);
			}
			me.printStackTrace();
		}
		return rs;
	}

	/**
	 * OODB数据交互的发送方法
	 * 
	 * @param ipaddr
	 *            基原标识
	 * @param uuid
	 *            基原数据库名称
	 * @param command
	 *            OODB命令序列
	 * @param loc
	 *            服务器位置
	 * @param reset
	 *            是否与redisplayServer重连接
	 */
	private static Socket send(String ipaddr, String uuid,
			Vector command, String loc, int reset)
			throws MidLayerAccessException {
		OutputStream os = null;
		Socket s = null;
		// 先关闭并清除待转移的连接
		if (transformation.size() != 0) {
			for (int o = transformation.size() - 1; o >= 0; o--) {
				String temp = transformation.keySet().toArray()[o].toString();
				Socket ks = (Socket) transformation.get(temp);
				try {
					closeServer(ks);
				} catch (IOException e) {
					e.printStackTrace();
				}
				transformation.remove(temp);
			}
		}
		// Logging below is gated on this flag as well as on Debug.DEBUG_DATA.
		boolean bln = SystemConfig.getRunningState().equals("true");
		StringBuffer keyId = new StringBuffer(ipaddr);
		// The pool key is ipaddr,uuid,loc; a null loc gives the text null as the third part.
		keyId.append(",").append(uuid).append(",").append(loc);
		// A socket pooled under the key is reused without a check; a dead one shows up as a write
		// or read failure that the retry paths handle.
		if (socket.get(keyId.toString()) != null) {
			s = (Socket) socket.get(keyId.toString());
		} else {
			try {
				s = SocketConnectBase.getDataSocket(keyId.toString(), loc);
			} catch (MidLayerAccessException e1) {
				// count is shared and starts at 1, so failures at count 1 and 2 sleep 100 ms and
				// retry. At 3, the Debug.GuoFlag path sets ServLocator.flag to 0 and makes one
				// more attempt.
				if (count < 3) {
					try {
						Thread.currentThread();
						Thread.sleep(100);
					} catch (InterruptedException e11) {
					}
					count++;
					return send(ipaddr, uuid, command, loc, reset);
				} else if (count == 3 && Debug.GuoFlag) {
					ServLocator.flag = 0;
					count++;
					return send(ipaddr, uuid, command, loc, reset);
				} else {
					e1.printStackTrace();
				}
			}
		}
		if (s != null) {
		try {
			os = s.getOutputStream();
		} catch (IOException e) {
			RandomDataAccess.socket.remove(keyId.toString());
			throw new MidLayerAccessException("输出流有问题");
		}
			try {
				if (Debug.DEBUG_DATA){
					if (bln)
						System.out.println("data=====wb=============" + command);
				}
				randomData(os, command, reset);
				// Any successful write resets the shared count, so the retry limit applies to
				// consecutive failures across all callers.
				count = 0;
			} catch (MidLayerAccessException e1) {
				e1.printStackTrace();
				// Only the first pooled entry whose key contains ipaddr,uuid is closed and
				// removed, so the retry below opens a new connection for it.
				for (int i = 0; i < RandomDataAccess.socket.size(); i++) {
					String temp = RandomDataAccess.socket.keySet().toArray()[i]
							.toString();
					if (bln)
						System.out
								.println("temp========111===============" + temp);
					StringBuffer sbf = new StringBuffer(ipaddr);
					sbf.append(",").append(uuid);
					if (bln)
						System.out.println("sbf===========" + sbf.toString());
					if (temp.indexOf(sbf.toString()) != -1) {
						System.err.println("temp=================" + temp);
						try {
							closeServer((Socket) RandomDataAccess.socket.get(temp));
						} catch (IOException e2) {
							e2.printStackTrace();
						}
						RandomDataAccess.socket.remove(temp);
						break;
					}
				}
				// The write is retried while count is below 3; after that, "发送出错" is thrown.
				if (count < 3) {
					count++;
					return send(ipaddr, uuid, command, loc, reset);
				}
				throw new MidLayerAccessException("发送出错");
			}
		} else {
			// A null socket from getDataSocket waits time (2000 ms) before each retry, longer than
			// the 100 ms wait after an exception.
			if (count < 3) {
				try {
					Thread.currentThread();
					Thread.sleep(time);
				} catch (InterruptedException e1) {
				}
				count++;
				return send(ipaddr, uuid, command, loc, reset);
			}
			throw new MidLayerAccessException("middata连接不上");
		}
		return s;

	}

	/**
	 * OODB数据交互的接受方法(命令执行结果是处理返回结果集序列)
	 * 
	 * @param is
	 *            输入流
	 * @return Vector[]:读取结果集序列
	 */
	private static Vector receive(InputStream is, String ipaddr, String uuid,
			String fuzzy, String loc, int from, int reset)
			throws MidLayerAccessException {
		// from selects the reader: 1 reads the record table, 2 reads a table and drops its first
		// element, 3 parses and caches schema text, and any other value returns null.
		if (from == 1) {
			return receiveData(is, from, reset);
		} else if (from == 2) {
			return receiveDataT(is, reset);
		} else if (from == 3) {
			return receiveDataTable(is, ipaddr, uuid, fuzzy, loc, reset);
		} else {
			return null;
		}

	}

	private static Vector receiveDataTable(InputStream is, String ipaddr,
			String uuid, String fuzzy, String loc, int reset)
			throws MidLayerAccessException {
		if (Debug.DEBUG_TIME_MIDDATA_X)
			timeS2 = System.currentTimeMillis();
		Vector rs = new Vector();
		// A positive status short means the schema follows; zero or a negative value means an
		// error message follows.
		short temp = Transact.readShort(is, 1);
		if (Debug.DEBUG_TIME_MIDDATA)
			timeS1 = System.currentTimeMillis();
		if (temp > 0) {
			String result = "";
			// The int and short read here are skipped so that the stream lines up with the column
			// count.
			Transact.readInt(is, reset);
			Transact.readShort(is, reset);
			short colNum = Transact.readShort(is, reset);
			for (int i = 0; i < colNum; i++) {
				// Each column is a 40-unit name read by readString, then three shorts: type,
				// length and width.
				String colName = Transact.readString(is, 40, reset);
				short type = Transact.readShort(is, reset);
				short filed = Transact.readShort(is, reset);
				short standWidth = Transact.readShort(is, reset);
				StringBuffer str = new StringBuffer(result);
				str.append(colName).append(",").append(type).append(",")
						.append(filed).append(",").append(standWidth);
				// Columns are joined with semicolons and each column's parts with commas; for
				// example, two columns read as "A,1,10,0;B,2,20,0".
				if (i != colNum - 1) {
					result = str.append(";").toString();
				} else {
					result = str.toString();
				}
			}
			StringBuffer keyId = new StringBuffer(ipaddr);
			keyId.append(",").append(uuid).append(",").append(fuzzy);
			// Cached under ipaddr,uuid,fuzzy, the key the readers that use the schema look up.
			table.put(keyId.toString(), result);
			Vector re = new Vector();
			re.addElement(result);
			rs.add(re);
		} else {
			// The error text length comes first, and the message read with that length becomes the
			// exception text.
			int errorMsgLength = Transact.readInt(is, reset);
			String errorMessage = Transact.readString(is, errorMsgLength, 1);
			throw new MidLayerAccessException(errorMessage);
		}
		if (Debug.DEBUG_TIME_MIDDATA_X) {
			timeE = System.currentTimeMillis() - timeS2;
		}
		return rs;
	}

	/**
	 * 分布式领域：向数据服务器发送命令并接收结果集
	 * 
	 * @param ipaddr
	 * @param uuid
	 * @param values 命令序列
	 * @param loc 服务器位置
	 * @param nid 结果类型
	 * @param mes 数据库名称
	 * @param reset
	 * @return Vector[]:读取结果集序列，多次接收失败时为null
	 * @throws MidLayerAccessException
	 */
	private static synchronized Vector dataRandom(String ipaddr, String uuid,
			Vector values, String loc, int nid, String mes,
			int reset) throws MidLayerAccessException {
		boolean bln = SystemConfig.getRunningState().equals("true");
		String serverIp = loc;
		// As in the eight-argument form, the text "null" becomes a real null, which the key in
		// send then writes as the word null.
		if (serverIp != null && serverIp.trim().equalsIgnoreCase("null"))
			serverIp = null;
		Socket s = send(ipaddr, uuid, values, serverIp, reset);
		InputStream is = null;
		try {

			is = s.getInputStream();
		} catch (IOException ioe) {
			throw new MidLayerAccessException("输入流有问题");
		}
		Vector rs = null;
		try {
			// nid selects the reader in the seven-argument receive, and mes arrives there as
			// fuzzy, which names the schema cache key when nid is 3.
			rs = receive(is, ipaddr, uuid, mes, nid, reset);
			countj = 0;
		} catch (MidLayerAccessException me) {

			StringBuffer keyId = new StringBuffer(ipaddr);
			// ipaddr,uuid,serverIp matches the pool key of the five-argument send, so the failed
			// socket is not reused on retry.
			keyId.append(",").append(uuid).append(",").append(serverIp);
			String key = keyId.toString();
			try {
				closeServer(s);
			} catch (IOException e) {
				e.printStackTrace();
			}
			RandomDataAccess.socket.remove(key);
			if (bln)
				System.out.println("countj==================" + countj);
			// The retry rule is the same as in the eight-argument form: it is shared through
			// countj, and null is returned once retries are used up.
			if (countj < 2) {
				countj++;
				return dataRandom(ipaddr, uuid, values, serverIp, nid,
						mes, reset);
			}
			me.printStackTrace();
		}
		return rs;
	}

	private static Socket send(String ipaddr, String uuid, String dbName,
			Vector values, String loc, int reset)
			throws MidLayerAccessException {
		Socket s = null;
		OutputStream os = null;
		// 先关闭并清除待转移的连接
		if (transformation.size() != 0) {
			for (int o = transformation.size() - 1; o >= 0; o--) {
				String temp = transformation.keySet().toArray()[o].toString();
				Socket ks = (Socket) transformation.get(temp);
				try {
					closeServer(ks);
				} catch (IOException e) {
					e.printStackTrace();
				}
				transformation.remove(temp);
			}
		}
		// This pool key adds dbName, ipaddr,uuid,dbName,loc, so its entries are kept apart from
		// those of the five-argument send.
		StringBuffer keyId = new StringBuffer(ipaddr);
		keyId.append(",").append(uuid).append(",").append(dbName).append(",")
				.append(loc);

		if (socket.get(keyId.toString()) != null) {
			s = (Socket) socket.get(keyId.toString());
		} else {
			try {
				s = SocketConnectBase.getDataSocket(keyId.toString(), loc);

			} catch (MidLayerAccessException e1) {
				if (count < 3) {
					try {
						Thread.currentThread();
						Thread.sleep(100);
					} catch (InterruptedException e11) {
					}
					count++;
					return send(ipaddr, uuid, dbName, values, loc, reset);
				} else if (count == 3 && Debug.GuoFlag) {
					ServLocator.flag = 0;
					count++;
					return send(ipaddr, uuid, dbName, values, loc, reset);
				} else {
					e1.printStackTrace();
				}
			}
		}
		if (s != null) {
			try {
				os = s.getOutputStream();
			} catch (IOException e) {
				RandomDataAccess.socket.remove(keyId.toString());
				throw new MidLayerAccessException("输出流有问题");
			}
			if (Debug.DEBUG_DATA) {
				System.out.println("data=====wb=============" + values);
			}
			// Unlike the five-argument send, a write failure here is not caught, so
			// MidLayerAccessException from randomData reaches the caller and count is not reset.
			randomData(os, values, reset);
			count = 0;
		} else {
			if (count < 3) {
				try {
					Thread.currentThread();
					Thread.sleep(time);
				} catch (InterruptedException e1) {
				}
				count++;
				return send(ipaddr, uuid, dbName, values, loc, reset);
			}
			throw new MidLayerAccessException("middata连接不上");
		}
		return s;
	}

	/**
	 * 创建检索词 keyId = ipaddr+","+dbName+","+tbName[+","+loc]
	 * @return 检索词，前三部分有null时为null
	 */
	public static String oodbCreateId(String ipaddr, String dbName, String tbName, String loc) {
		// In RMI client mode, the id comes from RandomDataAccessClient and the local rule below is
		// not applied.
		if (isRMIClient) {
			// 客户端
			return RandomDataAccessClient.oodbCreateId(ipaddr, dbName, tbName, loc);
		}
		String keyId;
		// Example: ("h","d","t",null) gives "h,d,t" and ("h","d","t","x") gives "h,d,t,x"; any
		// null among the first three parts gives null.
		if (ipaddr == null || dbName == null || tbName == null)
			keyId = null;
		else {
			StringBuffer sb = new StringBuffer(ipaddr);
			sb.append(",").append(dbName).append(",").append(tbName);
			if (loc != null)
				keyId = sb.append(",").append(loc).toString();
			else
				keyId = sb.toString();
		}
		return keyId;
	}

}
