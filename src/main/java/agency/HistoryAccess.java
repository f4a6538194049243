package agency;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import support.SystemConfig;

/**
 * All calls share one static socket, and contactServer is synchronized so each command and reply
 * pair stays together. Traffic is GB2312 text lines.
 */
public class HistoryAccess {
	/**
	 * Field separator in both directions. Outgoing rows begin with it, and incoming rows are split
	 * on it.
	 */
	public static final String SEPA = "$^#$";

	public static Socket socket = null;
	public static String serverName; 	//保存该Socket连接的服务器名称
	public static int serverPort;		//保存该Socket连接的服务器端口
	/**
	 * Attempt counter shared by the retries in contactServer. It runs from 1 up to 4 and is reset
	 * to 1 after a success or a final failure.
	 */
	public static int count = 1;

	public static long timeS;
	public static long timeE;
	private static String configuration =
	SystemConfig.getConfigFileProperties("sys_MidlayerConfig.properties").getProperty(
	            "middlecurveName");

	public HistoryAccess() {
	}

	/**
	 * Calls a history server function (method) with the given command.
	 * @param command the commandstring (first row) to send to
	 * the middlelayer function.
	 * @return a Vector containing the result
	 *
	 * @exception MidLayerAccessException if the operation could
	 * not be performed.
	 */
	public static Vector historyAccess(String command) throws
	        MidLayerAccessException {
	    if(Debug.DEBUG_TIME_MIDCURVE)
	        timeS = System.currentTimeMillis();
	    getSocket(configuration,null);
	    return contactServer(command, null, null,configuration);
	}

	/**
	 * Calls a history server function (method) with the given command and DaTa (DT).
	 * DaTa is sent as a vector of Vectors, each row is a
	 * Vector and is represented as a row on the socket.
	 *
	 * @param command
	 *            the commandstring (first row) to send to the histor server
	 *            function.
	 * @param DT
	 *            a Vector containing Vectors for each row to send (DT).
	 * @return a Vector containing the result.
	 *
	 * @exception MidLayerAccessException
	 *                if the operation could not be performed.
	 */
	public static Vector historyAccess(String command, Vector DT) throws
	        MidLayerAccessException {

	    if(Debug.DEBUG_TIME_MIDCURVE)
	        timeS = System.currentTimeMillis();
	    getSocket(configuration,null);
	    return contactServer(command, DT, null,configuration);
	}

    /**
     * 连接服务端，成功则将连接保存到socket中，并设置读取超时；
     * 仅使用一个socket
     * @param command 配置名称
     * @param category 传给ServLocator的类别
     */
    public static synchronized void getSocket(String command,String category) throws MidLayerAccessException{

        boolean test = SystemConfig.getRunningState().equals("true");
        // Does nothing while a socket is already held. An empty locator result or a failed open
        // returns quietly with socket still null, and contactServer then counts an attempt.
        if(socket==null){
	          long t1;
	          Vector vect=ServLocator.socketInformation(command,category);
	          if(vect.size()==0)
	              return;
	          t1 = System.currentTimeMillis();

        	// Index 1 of the locator result is the host and index 2 is the port.
        	serverName=vect.get(1).toString().trim();   //保存连接的服务器名
    		serverPort=Integer.parseInt(vect.get(2).toString());
    		if(serverName!=null){
		      if(test)
		    	  System.out.println("openServer - 第"+"1"+"次连接服务器 "+serverName+":"+serverPort);

		      try{
		          socket = SocketOpener.openSocket(serverName,serverPort);
		          if(socket==null){
		        	  if(test)
		        		  System.out.println("openServer - Connect server " + serverName +":"+
		        			           serverPort + " Error!!");
		        	  return;
		          }
		          if(SocketConnectBase.getTimeOut("middlecurve")>=0)
		            socket.setSoTimeout(SocketConnectBase.getTimeOut("middlecurve"));
		          if(test)
		        	  System.out.println(command+": 人机建立连接！"+serverName);
		      }catch(IOException ioe){
		    	  if(test)
		          System.out.println("openServer - Connect server " + serverName +":"+
		                           serverPort + " Error!!");
		          return;
		      }finally{
		          if(test){
		              t1=System.currentTimeMillis()-t1;
		              System.out.println("连接 "+serverName+":"+serverPort+" 时间: "+t1+"毫秒");
		          }
		      }
    		}else{
    			return;
    		}
        }
    }


	/**
	 * Returns the result of a operation performed on a mid-layer function server. It checks
	 * if the operation succeeded and then reads the error code (if any). After
	 * this it reads the segment data rows and puts them in a Vector.
	 * The error code is wrapped in a MidLayerAccessException
	 * if something goes wrong in the operation (for some reason).
	 *
	 * @param br BufferedReader from which data is transmitted.
	 * @param command command string (for error)
	 * @return Vector of Vectors (the segment contents, row by row). Each column in a row
	 * is an element of the Vector.
	 * @exception IOException if something goes wrong with the reading of data.
	 * @exception MidLayerAccessException if the result is not a record set.
	 */

	public static Vector getResult(BufferedReader br,String command,String category,String tempConf) throws
		IOException,MidLayerAccessException {
		boolean test = SystemConfig.getRunningState().equals("true");
			String tempString=br.readLine();
			if(Debug.DEBUG_RECEIVE_CURVE&&test)
			    System.out.println("tempString: "+tempString);
    		if ( tempString == null) {
    			throw new IOException("意外中断，重新连接！");
    		}
    		// A success header contains both "@RESULT" and "SUCCEED". Data rows follow until
    		// "@RETEND", and blank lines are skipped.
    		if((tempString.indexOf("@RESULT")>=0)&&(tempString.indexOf("SUCCEED")>=0)){
    			String lineNum = tempString.substring(tempString.lastIndexOf(SEPA)+SEPA.length(),tempString.length());
    			int ln =-1;
    			try{
    				ln = Integer.parseInt(lineNum);
    			}catch(NumberFormatException ne){
    			    if(Debug.DEBUG_RECEIVE_CURVE&&test)
    			    	System.out.println("getResult - lineCount error!");
    			}

    			Vector records = new Vector();
					while (true) {
					    tempString=br.readLine();
					    if(Debug.DEBUG_RECEIVE_CURVE&&test)
					        System.out.println("tempString: "+tempString);
					    // End of stream before "@RETEND" throws IOException, which makes
					    // contactServer reconnect.
					    if(tempString==null){
					    	throw new IOException("意外中断！");
					    }
					    if (tempString.trim().equals("")) {
					    	continue;
					    }
					    if (tempString.equals("@RETEND")) {
							break;
					    }
					    // Each row is split on every SEPA. For example, "a$^#$b$^#$" gives ["a",
					    // "b", ""].
					    int m = 0;
					    int n = tempString.indexOf(SEPA, m);
					    Vector data = new Vector();
					    while( n >= m ){
					        data.addElement(tempString.substring(m,n));
					        m = n + SEPA.length();
					        n = tempString.indexOf(SEPA, m);
					    }
					    data.addElement(tempString.substring(m, tempString.length()));
					    records.addElement(data);
					}

    			return records;
    		}else{
    			// For any other header, the first non-blank line is the error number, or -1 when
    			// it is missing or not numeric. This branch always ends with a throw.
    			String tmp;
	    			Vector v = new Vector();
	    			while(true){
	    				try{
	    					tmp=br.readLine();
	    				}catch(IOException e){
	    					break;
	    				}	// end of try

						if(tmp==null||tmp.equals("@RETEND"))
							break;

						else if(tmp.trim().equals("")){
							continue;
	    				}
	    				v.addElement(tmp.trim());
	    			}

	    			int e = -1;
	    			try{
    				    if(v.isEmpty()){
    				    	if(Debug.DEBUG_RECEIVE_CURVE&&test)
    				    		System.out.println("getResult - 错误号读取失败或传输有误！");
    				    }else{
            				e = Integer.parseInt(v.elementAt(0).toString());
    				    }
    				}catch(NumberFormatException ne){
    				    if(Debug.DEBUG_RECEIVE_CURVE&&test)
    				    	System.out.println("getResult - 错误号读取失败或传输有误！");
    				}
					System.err.println("errornum = "+e);
					throw new MidLayerAccessException(e);
    		}

	}


	/**
	 * Contacts the mid-layer function server. Sends the command and data
	 * if there exists any and returns the result in a Vector. The Vector
	 * is built up by other Vectors (see getResult for detail).
	 *
	 * @param command command-string to send to the server.
	 * @param DTa DTa (data) to send.
	 * @param category category used when reconnecting.
	 * @param location configuration name used when reconnecting.
	 * @exception MidLayerAccessException if anything goes wrong.
	 */
	public static synchronized Vector contactServer(String command, Vector DTa,
	        String category,String location) throws MidLayerAccessException {
		boolean test = SystemConfig.getRunningState().equals("true");
		if(Debug.DEBUG_SEND_CURVE&&test)
			System.out.println("Command :"+command);

		if(socket!=null) {
    			try {

    				BufferedReader br = new BufferedReader(new InputStreamReader(
    						socket.getInputStream(), "GB2312"));

    				PrintWriter pw = new PrintWriter(new OutputStreamWriter(
    						socket.getOutputStream(), "GB2312"));

    				pw.print(command + "\n");
    				pw.flush();

    				Vector v = getResult(br,command,category,location);
    				count = 1;
    				if (DTa != null) {
	               	 	sendRowsData(DTa, pw);
	                  	pw.flush();
	                  	v = getResult(br,command,category,location);
	                  }

	                  if(Debug.DEBUG_TIME_MIDCURVE){
	                  	timeE = System.currentTimeMillis() - timeS;
	                  	System.err.println("人机代理取数所消耗时间(midcurve)："+timeE+" 毫秒");
	                  }
	                  return v;
	  			} catch (MidLayerAccessException mae) {
					count = 1;
					throw mae;
	  			} catch (Exception e) {	//中间断开了
					try {
						socket.close();
					} catch (IOException ioe) {
						if(test)
							System.out.println("有问题");
					}
					socket = null;
					// Attempts 2 and 3 wait 100 ms and reconnect. A fourth is made only when
					// Debug.GuoFlag is set, after ServLocator.flag is set to 0. After that, count
					// returns to 1 and a generic exception is thrown.
					if( count < 3 ) {
						count ++;
						try{
							Thread.currentThread().sleep(100);
						}catch(InterruptedException ie){
						}

						getSocket(location,category);
						return contactServer(command,DTa,category,location);
					}else if(count == 3 && Debug.GuoFlag){

						ServLocator.flag = 0;
						count ++;
						getSocket(location,category);
						return contactServer(command,DTa,category,location);
					}

					count =1;
					throw new MidLayerAccessException("出现异常!");
				}
			} else {

				// A missing socket follows the same counting as a failed exchange, so a server
				// that cannot be reached also gets up to three or four attempts.
				if( count < 3 ) {
					try{
						Thread.currentThread().sleep(100);
					}catch(InterruptedException ie){
					}
					count ++;
					getSocket(location,category);
					return contactServer(command,DTa,category,location);
				}else if(count == 3 && Debug.GuoFlag){

					ServLocator.flag = 0;
					count ++;
					getSocket(location,category);
					return contactServer(command,DTa,category,location);
				}

				count =1;
				throw new MidLayerAccessException("出现异常!");
			}
	}

	// 1.2 Send something to the outputstream
	private  static void sendRow(Vector data, PrintWriter out) {
		boolean test = SystemConfig.getRunningState().equals("true");
		// A null or empty row writes nothing, not even a newline.
		if(data==null||data.size()<1) return;
			StringBuffer sendData = new StringBuffer();
			for (int i=0; i<data.size(); i++){
				// Every field, including the first, is preceded by SEPA. For example, [x, true,
				// null] is sent as "$^#$x$^#$1$^#$".
				sendData.append(SEPA);
				Object obj = data.elementAt(i);
				String sendObj = "";
				if (obj != null) {
					if (obj instanceof Date) {
						SimpleDateFormat sdf = (SimpleDateFormat)DateFormat.getDateTimeInstance();
						sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
						sendObj = sdf.format((Date)obj);
					} else if (obj instanceof Boolean) {
						if ( ((Boolean)obj).booleanValue() ) {
							sendObj = "1";
						} else {
							sendObj = "0";
						}
					} else {
						sendObj = obj.toString();
					}
				}
				sendData.append(sendObj);
			}
			if(Debug.DEBUG_SEND_CURVE&&test)
			    System.out.println("sendData: "+sendData);
			out.print(sendData.toString() + "\n");
	}

	// 1.3 Send something to the outputstream
	private  static void sendRowsData(Vector dataObject, PrintWriter out) {
		boolean test = SystemConfig.getRunningState().equals("true");
		if ((dataObject == null)||
				(dataObject.size() < 1)) return;
		int rows = 0;
		for (int i=0; i<dataObject.size(); i++) {
			Object obj = dataObject.elementAt(i);
			// Rows before a non-Vector element are already written to the writer when the
			// exception is thrown. The rows counter also counts empty rows that sent nothing.
			if (! (obj instanceof Vector)) {
				throw new IllegalArgumentException("sendRowsData - not a Vector");
			}
			sendRow ((Vector)obj, out);
			rows++;
		}
		if(test)
			System.out.println("sendRows - "+rows+" rows data sent.");
	}
}
