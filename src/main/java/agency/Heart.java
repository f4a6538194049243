/*
 * A thread that marks this host active and then reports it alive at a fixed interval. The
 * constructor reads the interval from a properties file. run first calls flag for servers scd1 and
 * scd2, writing active_flg 1 into the ws_cfg record keyed by nodeName, then loops forever sending
 * one beat to each server and sleeping. Each beat opens a fresh connection, writes one record and
 * closes it; the results of flag and beat are not checked, so a failing server does not stop the
 * loop.
 */
package agency;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Properties;
import java.util.Vector;

import support.SystemConfig;

public class Heart extends Thread {
    /**
     * Host name of the local machine, fixed when the class loads; null when the local host cannot
     * be resolved.
     */
    public static String nodeName=getLocalHost();
    private static final String CONFIGFILE="pro_PublicParamConfig.properties";
    private static final String CONFIGDEFAULTFLUSHCYCLE="beating_interval";
    private static int refreshInterval=5;//心跳频率默认每5秒发送一次心跳程序
    /**
     * Reads the interval at construction, so it is set before run starts; because the field is
     * static, each new Heart rereads it for all instances.
     */
    public Heart() {
        super("heartBeatThread");
        loadFlushCycleConfig();
    }

    /**
     * Sets active_flg to "1" in the ws_cfg record for nodeName. It returns false when that fails
     * (the data server is missing, or does not know context sys0), and run ignores the result.
     */
    public static boolean flag(String heartServer) {                           //启动前向数据库表中设置自己的状态为可用

        Vector fieldName = new Vector();
        fieldName.add("active_flg");
        Vector fieldValue = new Vector();
        fieldValue.add("1");
        // The ID is built for context sys0 and user manager on the given server, and the update
        // targets the record whose key is nodeName.
        String ID = RandomDataAccess.oodbCreateId(
                "sys0", "manager", heartServer);
        try {
        RandomDataAccess.oodbUpdaterk(ID, "ws_cfg", nodeName, fieldName, fieldValue);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
    * 启动后前向人机代理发送心跳信息
    */
    private static boolean beat(String heartServer) {

        boolean running = false;
        if(SystemConfig.getRunningState().equals("true")){
            running = true;
        }
        if (running) {
            System.out.println("heartBeat报告状态：" + nodeName);
        }
        // The message is a vector of typed fields, each a pair of type name and value: a byte of
        // 1, then a string2 value ending in the host name.
        Vector content = new Vector();
        Vector s = new Vector();
        s.addElement("byte");
        s.addElement("1");
        content.add(s);

        Vector nodeIp = new Vector();
        nodeIp.addElement("string2");
        nodeIp.addElement("10￥1￥"+nodeName);
        content.add(nodeIp);

        SocketConnectBase socket = null;
        try {
             // The timeout comes from the "heart" setting; a MidLayerAccessException while
             // connecting ends the beat with false.
             socket = new SocketConnectBase(SocketConnectBase.getServerIP(heartServer),
                                                 SocketConnectBase.getPort(heartServer),
                                                 SocketConnectBase.getTimeOut("heart"),
                                                 "heart");
        } catch (MidLayerAccessException ex1) {
            return false;
        }
        if (socket!=null) {
            Socket mysocket = socket.socket;
            OutputStream socketOut = null;
            try           {
                socketOut = mysocket.getOutputStream();
            }	catch(Exception e) {
                // Each failure path closes the socket before returning false, so no connection
                // stays open.
                if (mysocket != null) { try { mysocket.close(); } catch (IOException ex) { ex.printStackTrace(); } }
                return false;
            }
            try {
                // The message is wrapped in a one-element vector so randomData sends it as a
                // single record.
                ServLocator.randomData(socketOut, new Vector(Collections.singletonList(content)));
            } catch (MidLayerAccessException e1) {
                try { mysocket.close(); } catch (IOException ex) { ex.printStackTrace(); }
                return false;
            }
            try {
                mysocket.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // true means the record was written and the socket closed, with close errors only
            // printed; no reply is read.
            return true;
        }else{
            return false;
        }
    }

    public static String getLocalHost(){
        InetAddress NodeHost = null ;
       try {
           NodeHost = InetAddress.getLocalHost() ;
       }
       catch( UnknownHostException uhe ) {
       }
       return NodeHost == null ? null : NodeHost.getHostName();
   }

   private static void loadFlushCycleConfig(){
    try{

   InputStream in = SystemConfig.getConfigFileInputStream(CONFIGFILE);
   Properties pt = new Properties();
   // The finally closes the stream whether or not loading succeeds.
   try { pt.load(in); } finally { in.close(); }
   // A missing key gives null, so parseInt throws and the interval falls back to the default of 5.
   // Example: a value of 10 sleeps 10000 ms, a negative value gives 0, meaning no pause between
   // beats, and an unreadable or unparseable value falls back to 5.
   String str =(String)pt.getProperty(CONFIGDEFAULTFLUSHCYCLE);
   int num=Integer.parseInt(str);
   refreshInterval=num;
   if(refreshInterval<0){
       refreshInterval=0;
   }
    }catch (NumberFormatException nfe) {
        refreshInterval = 5;
    }catch(IOException ioe){
      refreshInterval = 5;

    }
}

    /**
     * An interrupt during sleep is printed and the next round starts at once.
     */
    public void run() {
        flag("scd1");
        flag("scd2");

    	while(true){
            try {
                beat("scd1");
                beat("scd2");
                // The pause follows both beats, so a round lasts the interval plus the time both
                // connections take.
                sleep(refreshInterval*1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
      }

    }
}
