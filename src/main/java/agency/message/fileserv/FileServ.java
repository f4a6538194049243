package agency.message.fileserv;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.fileadm.ClientInterface.File_Adminstrator;
import agency.message.fileadm.DataModle.InfoFile;
import agency.message.fileadm.DataModle.IntegerHolder;
import agency.message.fileserv.receive.GetFileReceiveMessage;
import agency.message.fileserv.receive.ReceiveMessage;
import agency.message.fileserv.receive.ReceiveMessageSubStation;
import agency.message.fileserv.send.SendFileRequestMessage;
import agency.message.fileserv.send.SendRequestMessage;

import context.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import support.SystemConfig;

/**
 * Static entry points that build an XML request, send it over a named request/response service bus
 * and read the reply from the first DataUnit of the first row. The short overloads fill in the
 * REALTIME context, destination "data_srv" and a null source.
 */
public class FileServ {

	/**
	 * 表示上传文件采用字节文件的方式。
	 */
	public static final int BYTETRANSFER = 0;

	/**
	 * 表示上传文件采用ASC字符文件的方式。
	 */
	public static final int ASCTRANSFER = 1;

	/**
	 * 获取目标文件的内容
	 */
	public static final int OPERATION_GETFILE = 3;

	/**
	 * 获取单个文件信息
	 */
	public static final int OPERATION_GET_INFO_FILE = 5;

	/** 删除文件 */
	public static final int OPERATION_DELETEFILE = 8;

	/** 创建文件 */
	public static final int OPERATION_CREATEFILE = 7;

	/**
	 * 保存目标文件
	 */
	public static final int OPERATION_SAVEFILE = 14;

	/**
	 * 列出指定目录下的所有信息 */
	public static final int OPERATION_LIST_INFO_FILE = 16;

	/**
	 * 设置文件为只读 */
	public static final int OPERATION_READ_ONLY = 22;

	/**
	 * 设置文件为可写
	 */
	public static final int OPERATION_WRITE = 23;

	/**
	 * 从指定域获取指定文件<br>
	 * 
	 * @param String domain 域名
	 * @param String path 文件的全路径名
	 * @param int seq 序号
	 * @param int transfer_type 传输方式，指明是字节还是字符传输方式。
	 * 
	 * @return 文件内容
	 */
	public static Vector<Vector<DataUnit>> getFile(String domain, String path , int seq , int transfer_type)
			throws DataFaultException,ServiceConnectionException,LocatorException,ProxyFaultException{		
        // The content of a file is always fetched over the "ftpserv" bus in this overload.
        return getFile(domain , Context.REALTIME, "data_srv", null, path, seq,  transfer_type, "ftpserv");
	}



	/**
	 * 从域获取指定文件。
	 * @param String
	 *            domain 域名
	 * @param String
	 *            context 上下文
	 * @param path
	 *            String 文件的路径
	 * @param serviceName
	 *            String 服务总线名称
	 * 
	 * @return 返回的结果集合
	 */
	
	public static Vector<Vector<DataUnit>> getFile(String domain,
			String context, String destination, String source, String path,
			int seq, int transfer_type, String serviceName)
			throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
		// transfer_type does not go into the request, which always names BYTETRANSFER. It is
		// handed only to the receive message.
		String xml_msg = File_Adminstrator.create_send_msg_xml(
				FileServ.OPERATION_GETFILE, path, new IntegerHolder(seq),FileServ.BYTETRANSFER);
		SendRequestMessage sendRequestMessage = new SendRequestMessage();
		sendRequestMessage.setXml_msg(xml_msg);
		GetFileReceiveMessage re = new GetFileReceiveMessage();
        re.setTransfer_type(transfer_type);
		RequestSyncServiceBus serviceBus = ((RequestSyncServiceBus) ServiceBusManager
				.getServiceBus(serviceName));
		return (Vector<Vector<DataUnit>>) serviceBus.sendAndReceive(domain, context,
				destination, source, sendRequestMessage, re );
	}
	
	/**
	 * 从指定域获取挂接子站下的指定文件<br>
	 * 
	 * @param String domain 域名
	 * @param String path 文件的全路径名
	 * @param int transfer_type 传输方式，指明是字节还是字符传输方式。
	 * @param long minid 挂接子站的id 
	 * 
	 * @return 文件内容
	 */
	public static Vector<Vector<DataUnit>> subStationGetFile(String domain, String path , int seq , int transfer_type, long minid)
			throws DataFaultException,ServiceConnectionException,LocatorException,ProxyFaultException{		
		return subStationGetFile(domain , Context.REALTIME, "data_srv", null, path, seq,  transfer_type, minid );
	}
	
	/**
	 * 挂子站，输入挂接子站的minid id，取得该子站下面指定的文件。
	 * 
	 * @param String
	 *            domain 域名
	 * @param String
	 *            context 上下文
	 * @param path
	 *            String 文件的路径
	 * @param minid
	 *            long 子站MINID
	 * 
	 * @return 返回的结果集合
	 */
	public static Vector<Vector<DataUnit>> subStationGetFile(String domain,
			String context, String destination, String source, String path,
			int seq, int transfer_type, long minid)
			throws DataFaultException, ServiceConnectionException, LocatorException,
			ProxyFaultException {
		// Only path and minid go into the request. The call goes over the SUBSTATION_SRV bus
		// through sendAndReceiveSubStation rather than sendAndReceive.
		String xml_msg = File_Adminstrator.subStationCreateSendMsg(path, minid);
		SendRequestMessage sendRequestMessage = new SendRequestMessage();
		sendRequestMessage.setXml_msg(xml_msg);
		ReceiveMessageSubStation re = new ReceiveMessageSubStation();
		re.setTransfer_type(transfer_type);
		RequestSyncServiceBus serviceBus = (RequestSyncServiceBus) ServiceBusManager
				.getServiceBus(ServiceBusManager.SUBSTATION_SRV);
		return (Vector<Vector<DataUnit>>) serviceBus.sendAndReceiveSubStation(domain, context,
				destination, source, sendRequestMessage, re);
	}

	/**
	 * 从域获取指定文件，按照原文件的路径名保存到系统工作目录下。
	 * 
	 * @param path
	 *            完整的文件名(包含目录和文件名)，如："/data/ap/data.txt"
	 * @param urlDir
	 *            本地目录（未使用）
	 * @param transfer_type
	 *            传输方式，指明是字节还是字符传输方式。
	 * @return boolean 下载是否成功。
	 */
	public static boolean downloadFile(String domain, String path,
			String urlDir , int transfer_type)throws DataFaultException,ServiceConnectionException,LocatorException,ProxyFaultException {		
              	               
		return downloadFile(domain , Context.REALTIME, "data_srv", null, path, urlDir, transfer_type);
	}



	/**
	 * 从域获取指定文件保存到系统工作目录下，直接按照原文件的路径名保存。
	 * 
	 * @param domain
	 *            String
	 * @param urlDir
	 *            String 未使用
	 * @param path
	 *            String
	 * @return boolean
	 * @throws DataFaultException
	 * @throws ServiceConnectionException
	 * @throws LocatorException
	 * @throws ProxyFaultException
	 */
	public static boolean downloadFile(String domain, String context,
			String destination, String source, String path, String urlDir, 
			int transfer_type) throws DataFaultException,ServiceConnectionException,LocatorException,ProxyFaultException{
		
		// The version is looked up through getInfoFile with the REALTIME context, the "data_srv"
		// destination and the "ftpserv" bus, whatever context and destination were passed in. Only
		// the content fetch uses the passed values.
		InfoFile item   =  getInfoFile(domain, path);


		boolean ok = false;

		String local_dir_root = SystemConfig.getSystemWorkingDir();
		
        // The remote path is appended as is. For example, "/data/ap/data.txt" under working
        // directory "/work" is saved as "/work/data/ap/data.txt". urlDir is not read.
        File localFile = new File( local_dir_root + path);
			
        
		return fileDownload(domain, context, destination, source, path,
				transfer_type, item, ok, localFile);
	
	}
	
	/**
	 * 从域获取指定文件保存到指定目录中。
	 * 
	 * @param path
	 *            完整的文件名(包含目录和文件名)，如："/data/ap/data.txt"
	 * @param localDir
	 *            应用程序提供的绝对路径，如"e:/temp"
	 * @param localFileName
	 *            本地文件名
	 * @param transfer_type
	 *            传输方式，指明是字节还是字符传输方式。
	 * @return boolean 下载是否成功。
	 */
	public static boolean downloadFile(String domain, String path,
			String localDir,String localFileName, int transfer_type) throws DataFaultException,ServiceConnectionException,LocatorException,ProxyFaultException {		
        
		return downloadFile(domain , Context.REALTIME, "data_srv", null, path, localDir, localFileName, transfer_type);
	}



	/**
	 * 从域获取指定文件保存到指定目录中。
	 * 
	 * @param domain
	 *            String
	 * @param localDir
	 *            String
	 * @param path
	 *            String
	 * @return boolean
	 * @throws DataFaultException
	 * @throws ServiceConnectionException
	 * @throws LocatorException
	 * @throws ProxyFaultException
	 */
	public static boolean downloadFile(String domain, String context,
			String destination, String source, String path, String localDir, 
			String localFileName, int transfer_type) throws DataFaultException,ServiceConnectionException,LocatorException,ProxyFaultException{
		boolean ok = false;
		
		
		InfoFile item    = getInfoFile(domain, path);
		
        // The directory and file name are joined with "/", so "e:/temp" and "data.txt" give
        // "e:/temp/data.txt".
        File localFile = new File(localDir + "/"+ localFileName);
		

		return fileDownload(domain, context, destination, source, path,
				transfer_type, item, ok, localFile);
	}
    /***
     * 
     * 分发文件。
     * 首先判断本地文件的修改时间是否与域中文件的版本一致，如果不一致，下载，否则不下载 
     * 从域文件系统中下载指定的文件保存到本地。
     * @param domain  域
     * @param context 上下文
     * @param destination 中心
     * @param source      应用
     * @param path        指定文件全路径名
     * @param localFile   本地保存文件
     * @param transfer_type 传输方式，
     *                 FileServ.BYTETRANSFER  以字节方式
     *                 FileServ.ASCTRANSFER  以字符方式
     * @return boolean  下载结果
     * @throws DataFaultException
     * @throws ServiceConnectionException
     * @throws LocatorException
     * @throws ProxyFaultException
     */
	private static boolean fileDownload(String domain, String context,
			String destination, String source, String path,
			int transfer_type, InfoFile item, boolean ok, File localFile)
			throws DataFaultException, ServiceConnectionException, LocatorException,
			ProxyFaultException {
		
		long l1  =  localFile.lastModified();
		long l2  =  item.getVersion();
		
		// Local time is in milliseconds and the remote version is compared in whole seconds, so
		// the millisecond part is dropped first. Example: lastModified 1700000000750 gives
		// 1700000000, which equals a version of 1700000000, so no download happens. A missing file
		// reports 0 here, and the exists check below covers that case anyway.
		boolean isDifferent = (((l1 / 1000) - l2) != 0);
		
		// A file that is missing, or whose second differs from the remote version, is fetched
		// again; otherwise nothing is touched.
		if (!localFile.exists() || isDifferent) {

			// The parent folders are created first so that a new path under the target directory
			// can be written in one call.
			if (!localFile.getParentFile().exists()) {
				localFile.getParentFile().mkdirs();
			}

			FileOutputStream fos = null;
			
	        try {
				Vector<Vector<DataUnit>> vec   = getFile(domain, context, destination , 
                  source,path, -1, transfer_type, "ftpserv"  );
				 
				// Only the first unit of the first row is read. An empty reply throws
				// ArrayIndexOutOfBoundsException, which the IOException handler below does not
				// catch.
				DataUnit dataUnit = (DataUnit)vec.get(0).get(0);
				
				byte data[] = null;
				
				if (transfer_type == FileServ.BYTETRANSFER){
					data = dataUnit.getByteData();
				}else{
					// In character mode the text is turned into bytes with the platform default
					// charset.
					data = dataUnit.getStringData().getBytes();					
				}
				   
				// An empty body writes nothing, so an older local file is left as it was.
				if (data.length > 0) {
					fos = new FileOutputStream(localFile);
					
					fos.write(data);

					ok = true;
				}
	        }
	        catch (IOException ex) {
	        	
		          ex.printStackTrace();
		          ok = false;
		        }
	        finally {
					try {
						if (fos != null) {

							fos.flush();

							fos.close();

						}
					} catch (IOException e) {
						e.printStackTrace();
						ok = false;
					}

				}
			// Stamping the local file with the version in milliseconds (1700000000 becomes
			// 1700000000000) is what makes the next call see the file as current; without it every
			// call would download again. This runs only when the data was written in full.
			if (ok) {
				localFile.setLastModified(item.getVersion()  *  1000L);
			}
		}
		
		// ok is set true only once a stream was opened and written, and stays true only if it was
		// then flushed and closed. Every caller passes false, so a skipped up-to-date file, an empty body, or a
		// file that could not be opened all return false.
		return ok;
	}
	
	/**
	 * 下载文件夹
	 * @param  domain 域
	 * @param  path 域的全路径名 "/ap/sdf/sdf
	 * @param  localDir  本地目录
	 * @param folderName  文件夹名 
	 * @return boolean 本地文件夹无法创建时返回false
	 * @throws DataFaultException
	 * @throws ServiceConnectionException
	 * @throws LocatorException
	 * @throws ProxyFaultException
	 */
	public static boolean downloadFolder(String domain,String path  ,String localDir ,String folderName)
		  throws DataFaultException ,ServiceConnectionException,LocatorException,ProxyFaultException{
		  
		  return downloadFolder(domain , Context.REALTIME, "data_srv", null, path, localDir, folderName);
	  }
	
	
	 /**
	  * 下载文件夹
	  * @param  domain 域
	  * @param  context 上下文
	  * @param  destination 中心
	  * @param  source 传入应用标识
	  * @param  path 域的全路径名 "/ap/sdf/sdf
	  * @param  localDir  本地目录
	  * @param  localFolderName  文件夹名 
	  * @return boolean 本地文件夹无法创建时返回false
	  * @throws DataFaultException
	  * @throws ServiceConnectionException
	  * @throws LocatorException
	  * @throws ProxyFaultException
	  */ 
	  public static boolean downloadFolder(String domain ,String context,String destination,String source, String path ,String localDir ,String localFolderName)
	     throws DataFaultException ,ServiceConnectionException,LocatorException,ProxyFaultException{
		  File file_localDir = new File(localDir + "/" + localFolderName);
		  // mkdir creates only the last level, so localDir itself must already exist; otherwise
		  // the method returns false before listing anything.
		  if(! file_localDir.exists()){//目录没有建立，创建目录
			 if( !file_localDir.mkdir() ){
				 return false;
			 }
		  }
		  Vector<InfoFile> v = listInfoFiles(domain, context, destination, source, path );
		  for(int c= 0 ; c<v.size() ; c++){
			 InfoFile info = (InfoFile) v.get(c);
			 // Names come from the remote listing. Skipping empty names, ".", ".." and any name
			 // holding a slash or backslash keeps the written files under the local folder. It
			 // also stops "." or ".." from sending the recursion back to the same or a higher
			 // level.
			 if(!isLocalEntryName(info.getFileName())){
				 continue;
			 }
			 // The nested call's result is dropped, so a subfolder that cannot be created just
			 // leaves its branch out.
			 if(info.getIsDir() ){//是目录,递归 
				 downloadFolder(domain  ,  context ,  destination ,  source, path + "/" + info.getFileName() ,
						  localDir + "/" + localFolderName +"/" , info.getFileName()  );
			 }else{ //直接进行下载 
				 // Each file is caught on its own so one failure does not stop the rest. Failures
				 // are only printed, and the method still returns true.
				 try{
					 downloadFile(domain, context, destination, source, path + "/" + info.getFileName(), localDir + "/" + localFolderName +"/" ,info.getFileName(), FileServ.BYTETRANSFER   )   ; 
				 }catch(Exception e){
					 e.printStackTrace();
					 System.out.println	 (info.getFileName() + "下载失败");
				 }
			 }
		  }
		 return true;
	  } 

	/**
	 * 列出目录下的目录(不包括文件)。
	 * 
	 * @param domain
	 *            域名
	 * @param path
	 *            String 目录全路径名（ 该目录应该是该用户可以访问的目录）
	 * @param includeHidden
	 *            是否包含隐藏的目录（以.打头的目录为隐藏目录）。
	 * 
	 * @return Vector 返回目录集合。
	 ***/
	public static Vector<String> listDirName(String domain,
			String path, boolean includeHidden) throws DataFaultException ,ServiceConnectionException,LocatorException,ProxyFaultException{
		return listDirName(domain , Context.REALTIME, "data_srv", null, path, includeHidden);
	}


	
	/**
	 * 列出目录下的目录(不包括文件)。
	 * 
	 * @param domain
	 *            String
	 * @param context
	 *            String
	 * @param destination
	 *            String
	 * @param source
	 *            String
	 * @param path
	 *            String
	 * @param includeHidden
	 *            是否包含隐藏的目录（以.打头的目录为隐藏目录）。
	 * @return Vector
	 * @throws DataFaultException
	 * @throws LocatorException
	 * @throws ServiceConnectionException
	 * @throws ProxyFaultException
	 */
	public static Vector<String> listDirName(String domain,
			String context, String destination, String source, String path,
			boolean includeHidden) throws DataFaultException, LocatorException,
			ServiceConnectionException, ProxyFaultException {
		Vector<InfoFile> v = listInfoFiles(domain, context, destination, source, path );
		Vector<String> vec = new Vector<String>();
		for(int c= 0 ; c<v.size() ; c++){
			InfoFile info = (InfoFile) v.get(c);
			// Hidden means the name starts with "."; with includeHidden false such entries are
			// dropped before the directory check.
			if(includeHidden == false){
				if(!info.getFileName().startsWith(".")){
					if(info.getIsDir()){
						vec.add(info.getFileName());
					}
				}
			}else{
				if(info.getIsDir()){//目录 
					vec.add(info.getFileName());
				}
			}
 		}
		return vec;
	}

	/**
	 * 列出目录下的所有条目名称。
	 * 
	 * @param domain
	 *            域名
	 * @param path
	 *            String 目录或者文件的绝对路径名（ 该目录应该是该用户可以访问的目录）
	 * @param includeHidden
	 *            是否包含隐藏文件（以.打头的文件为隐藏文件）。
	 * 
	 * @return Vector 返回名称集合。
	 * @throws ServiceConnectionException
	 * @throws LocatorException
	 ***/
	public static Vector<String> listFileName(String domain,
			String path, boolean includeHidden) throws DataFaultException ,ServiceConnectionException,LocatorException,ProxyFaultException{
		
        return listFileName(domain , Context.REALTIME, "data_srv", null, path, includeHidden);
	}


	/**
	 * 列出目录下的所有条目名称。
	 * 
	 * @param domain
	 *            String
	 * @param context
	 *            String
	 * @param destination
	 *            String
	 * @param source
	 *            String
	 * @param path
	 *            String
	 * @param includeHidden
	 *            是否包含隐藏文件（以.打头的文件为隐藏文件）。
	 * @return Vector
	 * @throws DataFaultException
	 * @throws LocatorException
	 * @throws ServiceConnectionException
	 * @throws ProxyFaultException
	 */
	public static Vector<String> listFileName(String domain,  String context, String destination, String source,
			String path, boolean includeHidden) throws DataFaultException ,
			ServiceConnectionException, LocatorException, ProxyFaultException {
		Vector<InfoFile> v = listInfoFiles(domain, context, destination, source, path );
		Vector<String>  vec = new Vector<String> ();
		for(int c= 0 ; c<v.size() ; c++){
            InfoFile info = (InfoFile) v.get(c);
			// Files and directories are both listed; the leading "." rule is the only filter.
			if(includeHidden == false){
				if(!info.getFileName().startsWith(".")){
					vec.add(info.getFileName()); 
				}
			}else{
				vec.add(info.getFileName());
			}
		}
		return vec;
	}

	/**
	 * 列出指定目录下的文件信息。
	 * 
	 * @param domain
	 *            域名
	 * @param path
	 *            String 目录或者文件的绝对路径名（ 该目录应该是该用户可以访问的目录）
	 * 
	 * @return Vector<InfoFile>
	 *  
	 ************/
	public static Vector<InfoFile> listInfoFiles(String domain,
			String path) throws DataFaultException ,ServiceConnectionException,LocatorException,ProxyFaultException{

	    return listInfoFiles(domain , Context.REALTIME, "data_srv", null, path );
        
		
	}


	/**
	 * 列出指定目录下的文件信息。
	 * 
	 * @param domain
	 *            String
	 * @param context
	 *            String
	 * @param destination
	 *            String
	 * @param source
	 *            String
	 * @param path
	 *            String
	 * @return Vector
	 * @throws DataFaultException
	 * @throws LocatorException
	 * @throws ServiceConnectionException
	 * @throws ProxyFaultException
	 */
	public static Vector<InfoFile> listInfoFiles(String domain, String context,
			String destination, String source, String path) throws DataFaultException ,
			ServiceConnectionException, LocatorException, ProxyFaultException {
		InfoFile o = new InfoFile();
		String xml_msg = File_Adminstrator.create_send_msg_xml(
				FileServ.OPERATION_LIST_INFO_FILE, path, new IntegerHolder(-1),0);
		SendRequestMessage sendRequestMessage = new SendRequestMessage();
		sendRequestMessage.setXml_msg(xml_msg);
		ReceiveMessage re = new ReceiveMessage();
		// Listing always goes over the "ftpserv" bus with seq -1 and mode 0; context, destination
		// and source are passed through.
		RequestSyncServiceBus serviceBus = ((RequestSyncServiceBus) ServiceBusManager.getServiceBus("ftpserv"));
		Vector<Vector<DataUnit>> vec = (Vector<Vector<DataUnit>>)serviceBus.sendAndReceive(
				domain, context, destination, source, sendRequestMessage , re);
		// 解析返回的目录信息
		String xml = ((DataUnit) vec.get(0).get(0)).getStringData();
		// The parser fills the file list inside o, and that list is what gets returned.
		File_Adminstrator.resolve_return_dir_msg(xml, o);
		Vector<InfoFile> vec2 = o.getFileInfoList();
		return vec2;
	}


	/**
	 * list DATA srv 目录下的文件 
	 * @param domain
	 * @param path
	 * @return
	 */
	public static Vector<InfoFile> listInfoFilesFromData_srv_file(String domain,
			String path) throws DataFaultException ,ServiceConnectionException,LocatorException,ProxyFaultException{
		InfoFile o = new InfoFile();
		String xml_msg = File_Adminstrator.create_send_msg_xml(
				FileServ.OPERATION_LIST_INFO_FILE, path, new IntegerHolder(-1),0);
		SendRequestMessage sendRequestMessage = new SendRequestMessage();
		sendRequestMessage.setXml_msg(xml_msg);
		ReceiveMessage re = new ReceiveMessage();
		// Unlike listInfoFiles, this uses the "fileserv" bus, the REALTIME context, the fixed
		// destination "data_srv_file" and no source.
		RequestSyncServiceBus serviceBus = ((RequestSyncServiceBus) ServiceBusManager.getServiceBus("fileserv"));
		Vector<Vector<DataUnit>> vec = (Vector<Vector<DataUnit>>)serviceBus.sendAndReceive(
				domain, Context.REALTIME, "data_srv_file", null, sendRequestMessage , re);
		// 解析返回的目录信息
		String xml = ((DataUnit) vec.get(0).get(0)).getStringData();
		File_Adminstrator.resolve_return_dir_msg(xml, o);
		Vector<InfoFile> vec2 = o.getFileInfoList();
		return vec2;
		
	}

	/**
     *  删除本地域中指定的文件。 
     * 
     * @param path 完整路径名称
     * @param seq int
     * @param mode int
     * @return int 处理结果。
     * @throws LocatorException 
     * @throws ServiceConnectionException 

     */

	public static int deleteFile(String path, int seq,
			int mode) throws DataFaultException ,ServiceConnectionException,LocatorException,ProxyFaultException {
       // The domain comes from DomainManager.getLocalDomain rather than from the caller.
       return deleteFile(DomainManager.getLocalDomain(), Context.REALTIME, "data_srv", null, path , seq, mode);
	} 
	
	   /**
     *  删除指定的文件。
     * @param domain String
     * @param context String
     * @param destination String
     * @param source String
     * @param path String
     * @param seq int
     * @param mode int
     * @return int
     * @throws DataFaultException
     * @throws LocatorException
     * @throws ServiceConnectionException
     * @throws ProxyFaultException
     */
    public static int deleteFile(String domain,  String context, String destination, String source, String path,
                                  int seq, int mode) throws DataFaultException ,ServiceConnectionException,LocatorException , ProxyFaultException {
      
        Vector<Vector<DataUnit>> vec = new Vector<Vector<DataUnit>>();
         
        // seq and mode go into the request unchanged; the int result is whatever
        // resolve_return_msg reads from the reply XML.
        String xml_msg = File_Adminstrator.create_send_msg_xml(FileServ.OPERATION_DELETEFILE,
        		path, new IntegerHolder(seq) ,mode );
        
		SendRequestMessage sendRequestMessage = new SendRequestMessage();
		
		sendRequestMessage.setXml_msg(xml_msg);	
		
		ReceiveMessage re =new ReceiveMessage();
		
		RequestSyncServiceBus serviceBus = ((RequestSyncServiceBus) ServiceBusManager.getServiceBus("ftpserv"));
		
		vec = (Vector<Vector<DataUnit>>)serviceBus.sendAndReceive(domain, context, destination, source,  sendRequestMessage,re );
		
		DataUnit dataUnit = (DataUnit)vec.get(0).get(0);		
		
		String xml_return = dataUnit.getStringData();	
		
		return File_Adminstrator.resolve_return_msg(xml_return);     
    }  
    
	/**
     *  在本地域中创建指定文件
     * @param fullpath 完整路径名称
     * @param file 要上传的文件
     * @return int 处理结果。
     * @throws LocatorException 
     * @throws ServiceConnectionException 

     */    
	public static int createFile(String fullpath, File file)
			throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {

		// Sends to the local domain with the default context and destination; the new file is
		// created with seq -1 and mode 0.
		return createFile(DomainManager.getLocalDomain(), Context.REALTIME, "data_srv", null, fullpath , file);
	}
    
    /**
     *  创建指定文件
     * @param domain 域名
     * @param context 上下文
     * @param destination 目标
     * @param source 源
     * @param fullpath 完整路径名称
     * @param file 要上传的文件
     * @return int 处理结果。
     * @throws LocatorException 
     * @throws ServiceConnectionException 

     */    
    public static int createFile(String domain, String context, String destination, String source,
                                  String fullpath, File file) throws DataFaultException,ServiceConnectionException,LocatorException,ProxyFaultException{
       //把文件上传到指定的域中 
		Vector<Vector<DataUnit>> vec =new Vector<Vector<DataUnit>>();
		
		// file.length() is sent in the request as the declared size. File.length gives 0 for a
		// file that does not exist.
		String xml_msg = File_Adminstrator.create_send_msg_xml_4(
				FileServ.OPERATION_CREATEFILE, fullpath,  new IntegerHolder(-1),
				0, file.length());

		SendFileRequestMessage sendRequestMessage = new SendFileRequestMessage();

		sendRequestMessage.setXml_msg(xml_msg);
		
		sendRequestMessage.setFile(file);
		
		ReceiveMessage  re = new ReceiveMessage();
		
		RequestSyncServiceBus serviceBus = ((RequestSyncServiceBus) ServiceBusManager.getServiceBus("ftpserv"));

		vec = (Vector<Vector<DataUnit>>)(serviceBus.sendAndReceive(domain, context,
				destination, source, sendRequestMessage , re ));
		
		DataUnit dataUnit = (DataUnit)vec.get(0).get(0);		
		
		String xml_return = dataUnit.getStringData();	
		
		return File_Adminstrator.resolve_return_msg(xml_return);

	}
    
     /**
      *  保存修改后的文件到本地域中。
      * @param path 文件路径
      * @param file 修改后的文件
      * @return int 是否保存成功。
      * @throws ServiceConnectionException 
      * @throws LocatorException
      */
		public static int saveFile(String path, File file, int seq, int mode)
				throws DataFaultException, ServiceConnectionException, LocatorException, ProxyFaultException {
			// Sends to the local domain over the "ftpserv" bus.
			return saveFile(DomainManager.getLocalDomain(), Context.REALTIME, "data_srv", null, path ,file, seq, mode, "ftpserv");
		}
	    
    /**
     *  保存修改后的文件。
     * @param domain 域名
     * @param context 上下文
     * @param destination 目标
     * @param source 源
     * @param path 文件路径
     * @param file 修改后的文件
     * @param seq int
     * @param mode int
     * @param busName String
     * @return int
     * @throws DataFaultException
     * @throws LocatorException
     * @throws ServiceConnectionException
     * @throws ProxyFaultException
     */
    public static int saveFile(String domain, String context, String destination, String source, String path,
			File file, int seq, int mode, String busName) throws DataFaultException, ServiceConnectionException,
			LocatorException, ProxyFaultException {
    	
		Vector<Vector<DataUnit>> vec =new Vector<Vector<DataUnit>>();
		
		// Same request shape as createFile, except that seq and mode come from the caller and the
		// bus is chosen by busName.
		String xml_msg = File_Adminstrator.create_send_msg_xml_4(
				FileServ.OPERATION_SAVEFILE, path,  new IntegerHolder(seq),
				mode, file.length());
		
		SendFileRequestMessage sendRequestMessage = new SendFileRequestMessage();

		sendRequestMessage.setXml_msg(xml_msg);
		
		sendRequestMessage.setFile(file);
		
		ReceiveMessage  re = new ReceiveMessage();
		
		RequestSyncServiceBus serviceBus = ((RequestSyncServiceBus) ServiceBusManager.getServiceBus(busName));

		vec = (Vector<Vector<DataUnit>>)(serviceBus.sendAndReceive(domain, context,
				destination, source, sendRequestMessage , re ));
		
		DataUnit dataUnit = (DataUnit)vec.get(0).get(0);		
		
		String xml_return = dataUnit.getStringData();	
		
		return File_Adminstrator.resolve_return_msg(xml_return);
    }
    
    /**
     * 修改文件属性，修改成可以读可以写 或者 不可以读不可以写，
     * @param domain String
     * @param context String
     * @param destination String
     * @param source String
     * @param path String
     * @param seq int
     * @param mode int
     * @param operation int
     * @throws DataFaultException
     * @throws ServiceConnectionException
     * @throws LocatorException
     * @throws ProxyFaultException
     */
    public static int modifyFilePriv(String domain, String context, String destination, String source,
			String path, int seq, int mode, int operation) throws DataFaultException,
			ServiceConnectionException, LocatorException, ProxyFaultException {
    	
    	Vector<Vector<DataUnit>> vec =new Vector<Vector<DataUnit>>();
		
		// operation is sent unchanged as the request code, so the caller picks it. These requests
		// go over the "fileserv" bus, not "ftpserv".
		String xml_msg = File_Adminstrator.create_send_msg_xml(
				operation, path,  new IntegerHolder(seq), mode);

		SendRequestMessage sendRequestMessage = new SendRequestMessage();

		sendRequestMessage.setXml_msg(xml_msg);
		
		ReceiveMessage  re = new ReceiveMessage();
		
		RequestSyncServiceBus serviceBus = ((RequestSyncServiceBus) ServiceBusManager.getServiceBus("fileserv"));

		vec = (Vector<Vector<DataUnit>>)(serviceBus.sendAndReceive(domain, context,
				destination, source,  sendRequestMessage,re ));
		
		DataUnit dataUnit = (DataUnit)vec.get(0).get(0);		
		
		String xml_return = dataUnit.getStringData();	
		
		return File_Adminstrator.resolve_return_msg(xml_return);
	}
    

	/**
	 * 获取指定文件信息
	 * 
	 * @param domain
	 *            域名
	 * @param path
	 *            String 文件路径
	 * 
	 * @return infoFile 文件信息
	 * @throws LocatorException
	 * @throws ServiceConnectionException
	 */
	public static InfoFile getInfoFile(String domain, String path)
			throws DataFaultException, ServiceConnectionException, LocatorException,
			ProxyFaultException {

		return getInfoFile(domain, Context.REALTIME, "data_srv", null, path, "ftpserv" );

	}
	
	/**
	 * 获取指定文件信息
	 * 
	 * @param domain
	 *            域名
	 * @param context
	 *            上下文
	 * @param destination
	 *            目标
	 * @param source
	 *            源
	 * @param path
	 *            String 文件路径
	 * @param busName
	 *            String 服务总线名称
	 * 
	 * @return infoFile 文件信息
	 * @throws LocatorException
	 * @throws ServiceConnectionException
	 */
	public static InfoFile getInfoFile(String domain, String context, String destination, String source, String path, String busName)
			throws DataFaultException, ServiceConnectionException, LocatorException,
			ProxyFaultException {
		
		InfoFile o = new InfoFile();

		String xml_msg = File_Adminstrator.create_send_msg_xml(
				FileServ.OPERATION_GET_INFO_FILE, path, new IntegerHolder(-1), 0);
		SendRequestMessage sendRequestMessage = new SendRequestMessage();
		sendRequestMessage.setXml_msg(xml_msg);
		ReceiveMessage re = new ReceiveMessage();
		RequestSyncServiceBus  service =  ((RequestSyncServiceBus) ServiceBusManager.getServiceBus(busName));

		Vector<Vector<DataUnit>> vec = (Vector<Vector<DataUnit>>)service.sendAndReceive(domain, context,
				destination, source, sendRequestMessage , re);

		String xml_return = ((DataUnit) (vec.get(0)).get(0)).getStringData();
		
		// The reply is parsed into the fresh InfoFile that is returned. fileDownload compares its
		// version as seconds.
		File_Adminstrator.resolve_return_file_msg(xml_return, o, true);
		
		
		return o;

	}

	/**
	 * 判断目录条目名称是否为单一的本地文件名（不含路径分隔符，且不是"."或".."）。
	 */
	private static boolean isLocalEntryName(String name) {
		// For example, "a.txt" passes, while "", "..", "../a" and "sub\\a" fail.
		return name != null && name.length() > 0 && !".".equals(name) && !"..".equals(name)
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0;
	}


}
