/*
 * Reads SocketConnectAddress.properties once, in the static initializer, into a shared Properties
 * table, and exposes each entry through a static getter. String getters return the raw value, or
 * null when the key is absent. Int getters parse with Integer.parseInt, so a missing or
 * non-numeric entry throws NumberFormatException at call time; getMidBrowserServerPort differs in
 * that it falls back to 9005 when its key is absent. A second table, built lazily on the first
 * name lookup from one packed entry, maps picture-edit names to replacements. A few helpers derive
 * composite values: an address_port string, a lowercased list and a boolean flag.
 */
package support;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class SocketConnectAddress
{

	/**
	 * Shared by every getter and filled once by the static block below. If loading fails it keeps
	 * whatever was read before the failure, so string getters can return null and int getters can
	 * throw NumberFormatException.
	 */
	private static Properties addProperties;
	/**
	 * Replacement map used by getPicEditBobName. It stays null until the first lookup builds it
	 * from the PICEDITBOBNAMEREPLACE entry.
	 */
	private static Properties picBobReplaceProperties = null;
	static {
		addProperties = new Properties();
		InputStream tmp = null;
		try {
			// The finally block closes the stream whether or not load succeeds.
			tmp = SystemConfig.getConfigFileInputStream("SocketConnectAddress.properties");
			addProperties.load(tmp);
		}
		catch (IOException exc)
		{
			// The failure is only printed, so class initialization still completes and later
			// getters see the partial or empty table.
			System.out.println("Fail to load SocketConnectAddress");

		}
		finally
		{
			if (tmp != null) {
				try { tmp.close(); } catch (IOException e) { }
			}
		}
	}
  private SocketConnectAddress()
  {
  }

  static public int getDBServerPort()
  {
	  // Integer.parseInt throws NumberFormatException on a null (missing key) or non-numeric
	  // value. The same holds for every int getter here except getMidBrowserServerPort.
	  return Integer.parseInt(addProperties.getProperty("DBSERVER_PORT"));
  }

  static public String getMidServerAddr()
  {
	  return addProperties.getProperty("MIDSERVER_ADDR");
  }

  static public int getMidServerPort()
  {
	  return Integer.parseInt(addProperties.getProperty("MIDSERVER_PORT"));
  }
  
  static public String getSecondMidServerAddr()
  {
	  return addProperties.getProperty("SECOND_MIDSERVER_ADDR");
  }

  static public int getSecondMidServerPort()
  {
	  return Integer.parseInt(addProperties.getProperty("SECOND_MIDSERVER_PORT"));
  }  
  
  static public String getThirdMidServerAddr()
  {
	  return addProperties.getProperty("THIRD_MIDSERVER_ADDR");
  }

  static public int getThirdMidServerPort()
  {
	  return Integer.parseInt(addProperties.getProperty("THIRD_MIDSERVER_PORT"));
  }
  
  static public String getEditMidServerHostname()
  {
	  return addProperties.getProperty("EDIT_MIDSERVER_HOSTNAME");
  }
  
  static public int getDynServerPort()
  {
	  return Integer.parseInt(addProperties.getProperty("DYNAMIC_DATA_SERVER_PORT"));
  }
  
  static public String getWebServerAddr()
  {
	  return addProperties.getProperty("WEB_SERVER");
  }
  static public  String getPDRServerAddr()
  {
          return addProperties.getProperty("PDR_SERVER_ADDR");
  }
  static public  int getPDRServerPort()
  {
         return Integer.parseInt(addProperties.getProperty("PDR_SERVER_PORT"));
  }
  static public String getPDRServerName()
  {
          return addProperties.getProperty("PDR_SERVER_NAME");
  }

  static public  String getSimulateMainPictureName()
  {
         return addProperties.getProperty("SIMULATE_MAINPICTURE_NAME");
  }

  static public  String getSimulateMainPictureSetName()
  {
         return addProperties.getProperty("SIMULATE_MAINPICTURE_SETNAME");
  }

  static public int get_PDR_DYNAMIC_DATA_SERVER_PORT()
  {
          return Integer.parseInt(addProperties.getProperty("PDR_DYNAMIC_DATA_SERVER_PORT"));
  }

  static public String get_SPLASH_IMAGE_NAME()
  {
          return addProperties.getProperty("SPLASH_IMAGE_NAME");
  }

  static public int get_BROWSER_DBSERVER_PORT()
  {
          return Integer.parseInt(addProperties.getProperty("BROWSER_DBSERVER_PORT"));
  }
  static public String get_BROWSER_DBSERVER_ADDR()
  {
          // Reads the _FIR key, while get_BROWSER_DBSERVER_ADDR_SEC reads the matching _SEC key;
          // both share the single BROWSER_DBSERVER_PORT entry.
          return addProperties.getProperty("BROWSER_DBSERVER_ADDR_FIR");
  }
   static public String get_BROWSER_DBSERVER_ADDR_SEC()
  {
          return addProperties.getProperty("BROWSER_DBSERVER_ADDR_SEC");
  }
  
   static public String getDBServerAddr()
  {
          return addProperties.getProperty("DBSERVER_ADDR_FIR");
  }
   static public String getDBServerAddr_SEC()
  {
          return addProperties.getProperty("DBSERVER_ADDR_SEC");
  }
  
   static public String getDynServerAddr()
  {
          return addProperties.getProperty("DYNAMIC_DATA_SERVER_ADDR_FIR");
  }
   static public String getDynServerAddr_SEC()
  {
          return addProperties.getProperty("DYNAMIC_DATA_SERVER_ADDR_SEC");
  }
  static public String get_PDR_DYNAMIC_DATA_SERVER_ADDR()
  {
          return addProperties.getProperty("PDR_DYNAMIC_DATA_SERVER_ADDR_FIR");
  }
   static public String get_PDR_DYNAMIC_DATA_SERVER_ADDR_SEC()
  {
          return addProperties.getProperty("PDR_DYNAMIC_DATA_SERVER_ADDR_SEC");
  }
  
  static public String  getEditMidserverAddr(){
	return addProperties.getProperty("EDIT_MIDSERVER_ADDR_FIR");
  }
  
  static public String  getEditMidserverAddr_SEC(){
	return addProperties.getProperty("EDIT_MIDSERVER_ADDR_SEC");
  }
  
  static public  int getEditMidserverAddrPort(){
	return Integer.parseInt(addProperties.getProperty("EDIT_MIDSERVER_PORT"));
  }
  
  static public  String getHisReplayAddress(){
	  return addProperties.getProperty("HISREPLAY_SERVER_ADDR_FIR");	
  }
  static public  String getHisReplayAddress_SEC(){
	  return addProperties.getProperty("HISREPLAY_SERVER_ADDR_SEC");	
  }

    static public int getHisReplayPort(){
	return Integer.parseInt(addProperties.getProperty("HISREPLAY_SERVER_PORT"));
    }

    static public int getMidBrowserServerPort(){
	// The second getProperty argument supplies 9005 when the key is absent, but a present,
	// non-numeric value still throws.
	return Integer.parseInt(addProperties.getProperty("MIDBROWSER_SERVER_PORT","9005"));
    }

     static public String  getPdiServerAddress(){
	return addProperties.getProperty("PDI_SERVER_ADDR");
  }
     
   static public  int getPdiServerPort(){
	return Integer.parseInt(addProperties.getProperty("PDI_SERVER_PORT"));
  }
   
   public static String  getPicEditBobName(String bobN){
	// Builds the map on the first call; later calls reuse it.
	initPicBobReplaceProperties();
	// A name with no mapping comes back unchanged as the default.
	return picBobReplaceProperties.getProperty(bobN, bobN);
    }
   private static void initPicBobReplaceProperties(){
	   // The null check means parsing runs once: even after a format error the map is non-null, so
	   // it keeps only the pairs stored before the error and is never rebuilt.
	   if(picBobReplaceProperties == null){
		   picBobReplaceProperties = new Properties();
		   String val = addProperties.getProperty("PICEDITBOBNAMEREPLACE");
		   if(val != null){
			   try
			   {
				// Expected format is key,value pairs separated by $. For example, "a,b$c,d" maps a
				// to b and c to d.
				StringTokenizer st = new StringTokenizer(val, "$");
				String tmp;
				String keyS,valS;
				while(st.hasMoreTokens()){
					tmp = st.nextToken(); // keyS,valS
					StringTokenizer st1 = new StringTokenizer(tmp,",");
					keyS = st1.nextToken();
					// A pair without a comma makes nextToken throw NoSuchElementException, which
					// the catch below reports. Text after a second comma in a pair is ignored.
					valS = st1.nextToken();
					picBobReplaceProperties.put(keyS, valS);
				}
			   }catch(Exception a){
				   System.err.println("SocketConnectAddress PicBobReplace format error!");
    			   }
		   }
		   
	   }
	   
    }
   
   /**
    * return address_port string
    */
   public static String getEditFileAccessAddrPort(){
	// Joins the first DB server address and the DB server port with an underscore, so host and
	// 5000 give host_5000. A missing port throws before anything is returned.
	return getDBServerAddr() + "_"+ getDBServerPort();
   }
   
   public static String getAppGroupNames(){
	return addProperties.getProperty("APPGROUPNAME");
   }
   public static Vector getWriteDBBOBvec(){
	Vector v = new Vector();
	// Splits on ; and lowercases each entry, so "A;Bc" gives [a, bc]. A missing key yields an
	// empty vector, and each call builds a new vector.
	String str = addProperties.getProperty("WRITEDBBOB");
	if(str != null){
		StringTokenizer st = new StringTokenizer(str, ";");
		while(st.hasMoreTokens()){
			v.add(st.nextToken().toLowerCase());
		}
	}
	return v;
   }
   public static boolean isBufferedDrawMode(){
	   boolean ret=true;
	   String v = addProperties.getProperty("BUFFEREDDRAWMODE");
	   // Defaults to true. Only a value equal to "false" ignoring case, such as FALSE, turns it
	   // off; a missing key or any other text keeps it true.
	   if(v!=null && v.toLowerCase().equals("false")) ret = false;
	   return ret;
	}
}
