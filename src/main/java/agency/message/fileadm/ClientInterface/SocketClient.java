package agency.message.fileadm.ClientInterface;

/*
This class encapsulates Socket operations between client and
server

 */
public class SocketClient{

 //**********************
 //vars of the class
 //**********************
 String ip_addr=null;
 int    port;
 java.net.Socket     s=null;
 java.io.DataInputStream inStream = null;
 java.io.DataOutputStream outStream = null;

 //**********************
 //methods of the class
 //**********************
 //constructor
 public SocketClient(String ip_addr,int port)
 {
   this.ip_addr=ip_addr;
   this.port=port;
 }

 //connect to remote Server
 public int connect()
 {
  // Returns 1 on success and 0 on any failure, and the exception is dropped. send, receive and
  // disconnect use the streams set here.
  try{
   s=new java.net.Socket(ip_addr,port);
   inStream = new java.io.DataInputStream(s.getInputStream());
   outStream = new java.io.DataOutputStream(s.getOutputStream());
   return 1;
  }
  catch(Exception e)
  {
    return 0;
  }

 }

 //disconnect to remote Server
 public int disconnect()
 {
   // Closes the output stream, then the input stream, then the socket. Returns 1 when never
   // connected. If a close fails, s stays non-null and 0 is returned.
   if(s!=null)
    {
      try{
    outStream.close();
    inStream.close();
    s.close();
    s=null;
    return 1;
      }
      catch(Exception e)
      {
    return 0;
      }
    }
    return 1;
 }


 //send data in client
 public int send(byte[] b,int len)
 {
  // Returns 1 on success and 0 on failure. Before connect, outStream is null, so this returns 0.
  try{
       outStream.write(b,0,len);
       outStream.flush();
       return 1;
  }
  catch(Exception e)
  {
    System.out.println("num_bytes="+len);
    e.printStackTrace();

    return 0;
  }
 }

 public int send(byte[] b)
 {
  try{
       outStream.write(b);
       outStream.flush();
       return 1;
  }
  catch(Exception e)
  {
    return 0;
  }
 }

  //receive data from server
 //return 0 on error
 public int receive(byte[] b,int len,int timeOut)
 {
  // timeOut is in milliseconds, and 0 waits without limit. The count read may be less than len,
  // and -1 means end of stream. A timeout or any error also returns 0.
  try{
       s.setSoTimeout(timeOut);
       return inStream.read(b,0,len);
  }
  catch(Exception e)
  {
       return 0;
  }
 }

/**
 * Closes the connection only if the socket is still set.
 */
protected void finalize() throws Throwable
{
  if(s!=null)
   disconnect();
  }
}
