package agency;

import java.net.Socket;

import org.apache.log4j.Logger;

/**
 * Opens a socket on a separate thread so that a slow connect blocks the caller for at most 1500
 * ms.
 */
public class SocketOpener implements Runnable 
{

    private static final Logger log = Logger.getLogger(SocketOpener.class);
    private String host;
    private int port;
    private Socket socket = null;
    private boolean abandoned = false;

    /**
     * 构造器函数
     * @param host 主机
     * @param port 端口
     */
    public SocketOpener(String host, int port){
        this.host = host;
        this.port = port;
    }

    /**
     * 用于开启Socket(最多等待1500毫秒)
     * @param host 主机
     * @param port 端口
     * @return 若开启Socket成功,则返回所建立的Socket;
     *         否则返回null
     * @exception MidLayerAccessException 等待时线程被中断
     */
    public static Socket openSocket(String host,int port) throws MidLayerAccessException
    {
        SocketOpener soc = new SocketOpener(host, port);

        Thread t = new Thread(soc);

        t.start();
        try{
         // 期望在 1500毫秒内开启 Socket, 若超过该时间则自动返回该方法
         t.join(1500);
        }
        catch (InterruptedException e){
            soc.abandon();
            throw new MidLayerAccessException("wwwdddddddd");
        }
        // Null when the connect failed or is still pending after the wait. A connection that
        // finishes later is closed.
        return soc.abandon();
    }

    /**
     * A failed connect is only logged, and socket stays null.
     */
    public void run(){

      try{
        Socket s = new Socket(host, port);
        if (!keep(s)) {
          try { s.close(); } catch (Exception ignored) {}
        }
      }
      catch (Exception e){
        log.error("SocketOpener"+host+":"+port+"连接失败");
      }
    }
    public synchronized Socket getSocket(){
      return socket;
    }

    private synchronized boolean keep(Socket s){
      if (abandoned) return false;
      socket = s;
      return true;
    }

    private synchronized Socket abandon(){
      abandoned = true;
      return socket;
    }
}
