/*
 * Reads binary frames and text replies from two socket servers and shows them in Swing text areas.
 * A static initializer registers the binary layouts that CStruct uses to decode the frames, and
 * swaps every UI font default for one font. getSocket resolves a host and port through ServLocator
 * and leaves the new connection in the shared socket field. openTelcomReceive and openCcdReceive
 * copy that connection into their own fields and then reset the shared field. Each
 * openTelcomReceive call decodes one frame, hex-dumps its packet through hexText into the left
 * area and lists its data records in the right one, while openCcdReceive sends a type code and
 * copies the text reply; the close methods release the connections so the next open call
 * reconnects.
 */
package agency;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTextArea;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import support.SystemConfig;

public class SourceCodeAccess {
	/**
	 * Handoff slot: getSocket stores a new connection here and returns at once while it is
	 * non-null, so the open methods copy it out and set it back to null to allow the next connect.
	 */
	private static Socket socket=null;
	private static String serverName;
	private static int serverPort;
	private static int count = 1;
	private static Socket ccdSocket;
	private static Socket telcomSocket;
	private static CStruct struct;
	private static InputStream ccdIs;
	private static InputStream telcomIs;
	private static OutputStream ccdOS;
	private static PrintWriter ccdPW;
	/**
	 * Left-area text (frame header plus hex dump), shared by openTelcomReceive and hexText;
	 * hexText inserts its whole content, so it is cleared before each frame.
	 */
	private static StringBuffer lBuffer=new StringBuffer();
	/**
	 * Right-area text listing the decoded data records of the current frame.
	 */
	private static StringBuffer rBuffer=new StringBuffer();
	static {
		CStruct.registerStructType("fe_data", "byte message[1024];");
		CStruct.registerStructType("data_record", "short extend_id;float value;tinyint quality;tinyint point;short value_netrtu;");
		int recordSize = CStruct.getSizeOfStruct("data_record");
		// The data field holds up to 1024 data_record entries, so its byte length follows the
		// registered record size; recordCount depends on this array size.
		CStruct.registerStructType("shmstruct", "int up_down_flag;int packet_num;int packet_length;char packet_content[1024];int datatype;char data_type[15];int datarecordnum;byte data[" +(recordSize * 1024) + "];");
		// set a local font for client.
		UIDefaults defTable = UIManager.getDefaults();
		Enumeration defEnm = defTable.keys();
		// Every UI default whose value is a FontUIResource is replaced with a plain 12-point font
		// of one fixed family, so Swing components created afterwards use it.
		while (defEnm.hasMoreElements()) {
			Object key = defEnm.nextElement();
			Object value = defTable.get(key);

			if (value != null && value instanceof FontUIResource) {
				Font itemFont = new Font("宋体", Font.PLAIN, 12);
				defTable.put(key, new FontUIResource(itemFont));
			}
		}
	}

	/**
	 * Reads exactly one shmstruct frame from the telcom stream, blocking until it arrives, and
	 * shows it only if it passes the direction and type filters. The connection opens on the first
	 * call and stays in telcomSocket until closeTelcomReceive. An up_down_flag of 2 shows every
	 * non-empty frame, and any other value shows only frames carrying the same flag. A datatypes
	 * of "0" keeps datatype 3 or 9, "1" keeps 2 or 8, and "2" keeps all. Text is inserted at
	 * offset 0, so the newest frame sits on top.
	 */
	public static void openTelcomReceive(JTextArea textLeft,JTextArea textRight,int up_down_flag,String datatypes,String nodeID,String dataZoneID,String subZone,String appliIP) throws IOException, MidLayerAccessException {
		if (telcomIs==null) {
			getSocket(nodeID+dataZoneID+subZone+"telcomSourceCode",appliIP);
			if (socket==null) {
				throw new IOException("Unable to connect to telcom source code server");
			}
			telcomSocket=socket;
			telcomIs = telcomSocket.getInputStream();
		}	
		struct = CStruct.readFromStream("shmstruct", telcomIs);
		// Cleared per frame so the areas get only this frame's text, since hexText later inserts
		// all of lBuffer.
		lBuffer.delete(0, lBuffer.length());
		rBuffer.delete(0, rBuffer.length());
		// Example: up_down_flag 1, a frame whose flag is 1 and datatype is 8, and datatypes "1"
		// take the second branch below; the same frame with datatypes "0" prints nothing.
		if (up_down_flag!=2 && struct.getInt("up_down_flag") == up_down_flag) {
			   int packet_num = struct.getInt("packet_num");
			   // A packet_num of 0 is treated as an empty frame and nothing is shown.
			   if (packet_num!=0) {
			int packet_length = struct.getInt("packet_length");
			String packets_type = struct.getString("data_type");
			int datatype = struct.getInt("datatype");
			//遥信,事件
			if (datatypes.equals("0")&&(datatype==3 | datatype==9)) {
				byte[] buffer = new byte[1024];
				byte[] packet_content = (byte[]) struct.getArray("packet_content");
				lBuffer.append("packet_num:" + packet_num + '\n');
				lBuffer.append("packets_type:" + packets_type + '\n');

				// process packet_content
				hexText(packet_content, packet_length,textLeft);

				// process data records.
				buffer = new byte[1024 * 12];
				byte[] record = (byte[]) struct.getArray("data");
				int datarecordnum = recordCount(record, struct.getInt("datarecordnum"));
				rBuffer.append("packet_num:" + packet_num + '\n');
				rBuffer.append("packets_type:" + packets_type + '\n');
				// These datatypes print point rather than value for each record.
				for (int i = 1; i < datarecordnum + 1; i++) {
					// Records are read at a fixed 12-byte stride starting from offset 0. recordCount
					// keeps the last read inside the data array.
					CStruct datarecordStruct1 = CStruct.readFromBuffer("data_record", record, (i - 1) * 12);
					short extend_id = datarecordStruct1.getShort("extend_id");
					byte point = datarecordStruct1.getByte("point");
					byte quality = datarecordStruct1.getByte("quality");
					rBuffer.append(extend_id+"    "+point+"    "+quality + '\n');
				}
				textRight.insert(rBuffer.toString(), 0);
			   }
			//遥测,统计值
				if (datatypes.equals("1")&&(datatype==2 | datatype==8)) {
					byte[] buffer = new byte[1024];
					byte[] packet_content = (byte[]) struct.getArray("packet_content");
					lBuffer.append("packet_num:" + packet_num + '\n');
					lBuffer.append("packets_type:" + packets_type + '\n');

					// process packet_content
					hexText(packet_content, packet_length,textLeft);

					// process data records.
					buffer = new byte[1024 * 12];
					byte[] record = (byte[]) struct.getArray("data");
					int datarecordnum = recordCount(record, struct.getInt("datarecordnum"));
					rBuffer.append("packet_num:" + packet_num + '\n');
					rBuffer.append("packets_type:" + packets_type + '\n');
					for (int i = 1; i < datarecordnum + 1; i++) {
						CStruct datarecordStruct1 = CStruct.readFromBuffer("data_record", record, (i - 1) * 12);
						short extend_id = datarecordStruct1.getShort("extend_id");
						float value = datarecordStruct1.getFloat("value");
						byte quality = datarecordStruct1.getByte("quality");
						rBuffer.append(extend_id+"    "+value+"    "+quality + '\n');
					}
					textRight.insert(rBuffer.toString(), 0);
				}
				
			//所有
			if (datatypes.equals("2")) {
				byte[] buffer = new byte[1024];
				byte[] packet_content = (byte[]) struct.getArray("packet_content");
				lBuffer.append("packet_num:" + packet_num + '\n');
				lBuffer.append("packets_type:" + packets_type + '\n');

				// process packet_content
				hexText(packet_content, packet_length,textLeft);
				
				// process data records.
				buffer = new byte[1024 * 12];
				byte[] record = (byte[]) struct.getArray("data");
				int datarecordnum = recordCount(record, struct.getInt("datarecordnum"));
				rBuffer.append("packet_num:" + packet_num + '\n');
				rBuffer.append("packets_type:" + packets_type + '\n');
				for (int i = 1; i < datarecordnum + 1; i++) {
					CStruct datarecordStruct1 = CStruct.readFromBuffer("data_record", record, (i - 1) * 12);
					short extend_id = datarecordStruct1.getShort("extend_id");
					float value = datarecordStruct1.getFloat("value");
					byte point = datarecordStruct1.getByte("point");
					byte quality = datarecordStruct1.getByte("quality");
					// In all-types mode, datatype 2 or 8 prints value and 3 or 9 prints point; any
					// other datatype adds only the header lines.
					if (datatype==2|datatype==8) {
						rBuffer.append(extend_id+"    "+value+"    "+quality + '\n');
					}
					if (datatype==3|datatype==9) {
						rBuffer.append(extend_id+"    "+point+"    "+quality + '\n');
					}				
				}
				textRight.insert(rBuffer.toString(), 0);
			}
			 }
		}
		
	// Mode 2 skips both the direction check and the datatypes filter.
	if (up_down_flag==2) {
		int packet_num = struct.getInt("packet_num");
	    if (packet_num!=0) {
		int packet_length = struct.getInt("packet_length");
		String packets_type = struct.getString("data_type");
			byte[] buffer = new byte[1024];
			byte[] packet_content = (byte[]) struct.getArray("packet_content");
			lBuffer.append("packet_num:" + packet_num + '\n');
			lBuffer.append("packets_type:" + packets_type + '\n');
			
			// process packet_content
			hexText(packet_content, packet_length,textLeft);
			
			// process data records.
			buffer = new byte[1024 * 12];
			byte[] record = (byte[]) struct.getArray("data");
			int datatype = struct.getInt("datatype");
			int datarecordnum = recordCount(record, struct.getInt("datarecordnum"));
			rBuffer.append("packet_num:" + packet_num + '\n');
			rBuffer.append("packets_type:" + packets_type + '\n');
			for (int i = 1; i < datarecordnum + 1; i++) {
				CStruct datarecordStruct1 = CStruct.readFromBuffer("data_record", record, (i - 1) * 12);
				short extend_id = datarecordStruct1.getShort("extend_id");
				float value = datarecordStruct1.getFloat("value");
				byte point = datarecordStruct1.getByte("point");
				byte quality = datarecordStruct1.getByte("quality");
				if (datatype==2|datatype==8) {
					rBuffer.append(extend_id+"    "+value+"    "+quality + '\n');
				}
				if (datatype==3|datatype==9) {
					rBuffer.append(extend_id+"    "+point+"    "+quality + '\n');
				}				
			}
			textRight.insert(rBuffer.toString(), 0);
	    }
	}
	// Releases the handoff slot; telcomSocket keeps the connection, so the next call reuses
	// telcomIs without a lookup.
	socket = null;	
	}
	
	
	/**
	 * Sends the integer in column 1 of the selected row as one text line and copies the reply into
	 * textLeft until the server closes its side. Each line is inserted at offset 0, so the reply
	 * appears reversed, with the last line on top. A new connection is made on every call because
	 * the finally block closes it and clears ccdIs.
	 */
	public static void openCcdReceive(AbstractQueryResult info,int selectedRow,JTextArea textLeft,String nodeID,String dataZoneID,String subZone,String appliIP) throws IOException, MidLayerAccessException {
		if (ccdIs==null) {
			getSocket(nodeID+dataZoneID+subZone+"ccdSourceCode",appliIP);
			if (socket==null) {
				throw new IOException("Unable to connect to ccd source code server");
			}
			ccdSocket=socket;
			ccdIs = ccdSocket.getInputStream();
		}
		try {
		ccdOS=ccdSocket.getOutputStream();
		ccdPW=new PrintWriter(ccdOS);
	    String type_code=info.getValue(selectedRow, 1);
	    // Throws NumberFormatException if the cell is not an integer; the finally block still
	    // closes the connection.
	    int j=Integer.parseInt(type_code);
	    ccdPW.println(j);
	    ccdPW.flush();
	    BufferedReader tBr=new BufferedReader(new InputStreamReader(ccdIs));
       String line="";
       // readLine returns null only at end of stream, so this loop blocks until the server closes
       // the connection.
       while((line=tBr.readLine())!=null){
    	   System.err.println(line);
    	   line=line+'\n';
    	   textLeft.insert(line, 0);
    	   
       }
		} finally {
	// socket and ccdSocket are the same connection here, so closing it ends the exchange, and
	// clearing ccdIs forces the next call to reconnect.
	socket.close();		
	socket = null;	
	ccdIs = null;
		}
	}

	
	/**
	 * Clears both fields after closing so the next openTelcomReceive reconnects through getSocket.
	 */
	public static void closeTelcomReceive() throws IOException {
		if (telcomIs!=null) {
			telcomIs.close();
			telcomIs=null;
		}	
		if (telcomSocket!=null) {
			telcomSocket.close();
			telcomSocket=null;
		}
	}

	
	/**
	 * Releases the writer, output stream and socket left by the last openCcdReceive; the socket is
	 * normally already closed there, and closing a closed Socket has no effect.
	 */
	public static void closeCcdReceive() throws IOException {
		if (ccdPW!=null) {
			ccdPW.close();
			ccdPW=null;
		}
		if (ccdOS!=null) {
			ccdOS.close();
			ccdOS=null;
		}	
		if (ccdSocket!=null) {
			ccdSocket.close();
			ccdSocket=null;
		}
	}
	
	
	/**
	 * Appends a hex dump of the first packet_length bytes to lBuffer, ten bytes per line, each
	 * line prefixed with its number. It then inserts all of lBuffer at the top of textLeft,
	 * including any header text the caller appended.
	 */
	public static void hexText(byte[] packet_content,int packet_length,JTextArea textLeft) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		// Clamped to [0, array length], so a negative packet_length yields no lines.
		int length = Math.max(0, Math.min(packet_length, packet_content.length));
		char[] buffer = new char[length * 3];
		int line = 0;
		for (int index = 0; index < length; index += 10) {
			// Pad the line prompt of the first ten lines with a leading zero
			if (index < 100) {
				lBuffer.append("0" + line + "----->");
			} else {
				lBuffer.append(line + "----->");
			}
			for (int tIndex = index; tIndex < index + 10 && tIndex < length; tIndex++) {
				// Masking before the shift treats the byte as unsigned: 0x3C gives digits 3 and c,
				// printed "3c ", and -1 gives "ff ".
				lBuffer.append(hexDigits[(packet_content[tIndex] & 0xf0) >>> 4]);
				lBuffer.append(hexDigits[packet_content[tIndex] & 0xf]);
				lBuffer.append(' ');
			}
			lBuffer.append('\n');
			line++;
		}
		textLeft.insert(lBuffer.toString(), 0);
	}

	/**
	 * Caps the frame's declared record count at what the data array can hold; callers loop i from
	 * 1 to the result.
	 */
	private static int recordCount(byte[] record, int datarecordnum) {
		int recordSize = CStruct.getSizeOfStruct("data_record");
		// This is the number of whole records that fit at a 12-byte stride from offset 0. For
		// example, with a 12-byte record and a 12288-byte array it is (12288 - 12) / 12 + 1 = 1024.
		// The result is clamped to [0, available], so a negative or oversized datarecordnum cannot
		// read past the end.
		int available = (record.length - recordSize) / 12 + 1;
		return Math.max(0, Math.min(datarecordnum, available));
	}

		
	/**
	 * Looks up a host and port for rjTag and leaves a new connection in socket. If the lookup is
	 * empty or the connect fails, socket stays null, and callers check socket rather than
	 * catching. The method returns without a lookup while socket is already set.
	 */
	public static void getSocket(String rjTag,String appliIP) throws MidLayerAccessException
	{
		
		String entray = SystemConfig.getRunningState();
		// Connection messages print only when the running state is the string "true"; the lookup
		// and timing lines always print.
		boolean verbose = entray.equals("true") ? true : false;
		if (SourceCodeAccess.socket!=null) {
			return;
		}
		
		Vector temp = ServLocator.socketInformation(rjTag,appliIP);
		System.out.println("temp=============="+temp);
		// An empty result means no server is known; otherwise the host comes from element 1 and
		// the port from element 2, so a shorter vector would throw.
		if (temp.size() == 0)	{
			return;
		}
		long time1=System.currentTimeMillis();
		SourceCodeAccess.serverName = (temp.get(1)).toString().trim();
		SourceCodeAccess.serverPort = (Integer.parseInt(temp.get(2).toString()));
		if (SourceCodeAccess.serverName == null)
			return;
		if (verbose) {
			System.out.println("openServer - 第1次连接服务器 "+SourceCodeAccess.serverName +":" + SourceCodeAccess.serverPort );
		}
		try {
			SourceCodeAccess.socket = SocketOpener.openSocket(SourceCodeAccess.serverName,SourceCodeAccess.serverPort);
			if (SourceCodeAccess.socket == null) {
				if (verbose) {
					System.out.println("openServer - Connect server "+ SourceCodeAccess.serverName + ":"+ SourceCodeAccess.serverPort + " Error!!");
				}
				return;
			}
			if (verbose) {
				System.out.println(rjTag+": 人机建立连接！"+"" +SourceCodeAccess.serverName);
			}
		} catch (MidLayerAccessException e) {
			if (verbose) {
				System.out.println("openServer - Connect server "+ SourceCodeAccess.serverName + ":"+ SourceCodeAccess.serverPort + " Error!!");
			}
			return;
		}	
		finally{
			// Runs on every path after time1 is set, failures included, and logs the elapsed
			// milliseconds.
			System.out.println("连接 "+SourceCodeAccess.serverName +":" + SourceCodeAccess.serverPort+" 时间: "+(System.currentTimeMillis()-time1)+"毫秒");
		}
	}
}
