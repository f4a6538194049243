/*
 * Thread named ResAppThread that stores a system name, bobName and service name at construction;
 * its run method is empty, so a started instance ends at once.
 */
package agency;

import java.util.Hashtable;

public class SocketThread extends Thread
{
  private static boolean flag = true;
  public static Hashtable data = new Hashtable();
  private String systemName;
  private String bobName;
  private String serviceName;
  
  public SocketThread(String systemName,String bobName,String serviceName)
  {
    super("ResAppThread");
    this.systemName = systemName;
    this.bobName = bobName;
    this.serviceName = serviceName;
  }
  public void run(){

  }
}
