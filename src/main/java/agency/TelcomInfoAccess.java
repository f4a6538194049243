/*
 * Builds binary requests, sends them to a server found by a name lookup, and decodes the server's
 * fixed-layout replies into table rows and key/value maps for Swing panels. Every request begins
 * with a 10-byte header: byte 0 is 14, bytes 1 to 5 hold the server name, byte 6 is a command code
 * and byte 7 an argument. Where a payload follows, bytes 8 and 9 give its length, low byte first.
 * The send methods connect through openInfoSocket, which keeps reusing the one static socket until
 * closeInfoReceive drops it. The parse methods read replies from that socket's static input
 * stream, so a send must come before its parse.
 */
package agency;

import java.awt.Font;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.table.TableModel;

import support.SystemConfig;

public class TelcomInfoAccess {

    /**
     * One connection shared by every send method; null means the next openInfoSocket looks the
     * server up and connects again.
     */
    private static Socket socket;
    /**
     * Host and port from the last lookup in getSocket, used in its log lines.
     */
    private static String serverName;
    private static int serverPort;
    private static int count = 1;
    /**
     * Streams of socket; the parse methods read from is, so they only work after a send has opened
     * the connection.
     */
    private static OutputStream os;
    private static InputStream is;
    /**
     * Most recently decoded reply record; each parse method overwrites it.
     */
    private static CStruct struct;
    /**
     * Accumulates every row that parseServerInfo returns, across calls.
     */
    private static Vector info = new Vector();
    /**
     * Group number shared by three methods: requestGroupData sets it to arg+1, readGroupData sets
     * it from each record, and saveGroupData sends it in byte 7.
     */
    private static byte groupNo = 0;
    /**
     * Shared request buffer for saveInfo, readInfo and readType. saveInfo clears it; readInfo and
     * readType set only the header, so the rest keeps whatever an earlier call left there.
     */
    private static byte infoBuff[] = new byte[360000];
    /**
     * Request buffer for readGroupLink and requestGroupData, so bytes past the header keep earlier
     * contents; saveGroupData, finishLink and saveLink build local arrays of the same name
     * instead.
     */
    private static byte groupBuff[] = new byte[313];

    static {
        // Registers the three reply layouts by name before any parse method calls readFromStream;
        // the parsers depend on these field names and on the field order, and saveLink's payload
        // follows the ctrl_center order byte for byte.
        CStruct.registerStructType("recv_data",
                "int data_num;int num;char infoId[32];char area[3];byte dataType;byte readType;byte share;char peerid[30];");

        CStruct.registerStructType("ctrl_center",
                "char local_name[10];char localname[30];char remotename[30];char iccpversion[10];char bilateraltableid[30];char localdomainname[30];char remotedomainname[30];byte shortestinterval;byte requesttimeout;byte replytimeout;char linkname[30];char localarname[30];char remotearname1[30];char remotearname2[30];byte client1;byte client2;byte client3;byte client4;byte groupnum;byte bufferinterval;byte inte1;byte inte2;byte inte3;byte inte4;");
        CStruct.registerStructType("trangroup",
                "byte data_num1;byte data_num2;byte data_num3;byte data_num4;byte groupno;char id[30];");

//Uimanager统一修改字体
        javax.swing.UIDefaults defaults = javax.swing.UIManager.getDefaults();
        // Runs once, when the class loads, and replaces every font default in the Swing UIManager
        // with a 12-point plain font, so Swing components built after that use it.
        Enumeration e = defaults.keys();
        while (e.hasMoreElements()) {
            Object key = e.nextElement();
            Object value = defaults.get(key);
            if (value != null && value instanceof javax.swing.plaf.FontUIResource) {
                Font font = new Font("宋体", Font.PLAIN, 12);
                defaults.put(key, new javax.swing.plaf.FontUIResource(font));
            }
        }
    }

    /**
     * The lookup key is the server name with "tase2" appended; if a connection is already open,
     * getSocket does nothing and the old socket's streams are taken again.
     */
    private static void openInfoSocket(String serverName,
                                String service) throws IOException,
            MidLayerAccessException {
        getSocket(serverName + "tase2", service);
        if (socket == null) {
            throw new IOException("Cannot connect to server " + serverName);
        }
        is = socket.getInputStream();
        os = socket.getOutputStream();
    }

    /**
     * Reads recv_data records until a record's data_num equals its num, turning each record into a
     * row. Example: count 5 and three records with num 1, 2 and 3 and data_num 3 give rows
     * numbered 5, 6 and 7, and the loop stops after the third record.
     */
    public static Vector parseServerInfo(int count,
                                         String serverName,
                                         String service) throws IOException {

        Vector rows = new Vector();
        int i = count;

        while (true) {
            struct = CStruct.readFromStream("recv_data", is);
            int data_num = struct.getInt("data_num");
            int num = struct.getInt("num");
            String devpathname = struct.getString("infoId");
            String land = struct.getString("area");
            byte dataType = struct.getByte("dataType");
            byte readType = struct.getByte("readType");
            byte canshare = struct.getByte("share");
            String peerid = struct.getString("peerid");
            String result = new String();

            // Each record gets its own row of seven fields, numbered from count upwards, which is
            // added to info and to the returned rows.
            Vector tmp = new Vector();
            tmp.addElement(Integer.toString(i));
            tmp.addElement(devpathname);
            tmp.addElement(land);
            // The codes map to the same labels that saveInfo maps back: data type 0 to 2, read
            // type 0 to 2, share 0 and 1.
            if (dataType == 0) {
                result = "null";
            }
            if (dataType == 1) {
                result = "状态量";
            }
            if (dataType == 2) {
                result = "模拟量";
            }
            tmp.addElement(result);
            if (readType == 0) {
                result = "否";
            }
            if (readType == 1) {
                result = "是";
            }
            if (readType == 2) {
                result = "完成";
            }
            tmp.addElement(result);
            if (canshare == 0) {
                result = "已共享";
            }
            if (canshare == 1) {
                result = "未共享";
            }
            tmp.addElement(result);
            tmp.addElement(peerid);
            info.addElement(tmp);
            rows.addElement(tmp);
            i++;
            if (data_num == num) {
                break;
            }

        }
        return rows;
    }

    /**
     * Serializes the first seven columns of each table row as a 72-byte record after a header with
     * command code 1, then sends the whole 360000-byte buffer, so at most 4999 rows fit. Cells
     * must be Strings, and a text longer than its slot runs into the next field.
     */
    public static void saveInfo(String serverName,
                         TableModel tabModel,
                         String service,
                         String panel) throws IOException, MidLayerAccessException {

        Vector tmp = new Vector();
        Object temp = new Object();
        TableModel tbModel = tabModel;
        // A fresh buffer drops leftovers from readInfo and readType, which share infoBuff.
        infoBuff = new byte[360000];
        infoBuff[0] = 14;
        String tempstr = new String();
        tempstr = serverName;
        // The deprecated getBytes keeps only the low eight bits of each char; the name should be
        // at most five chars so that it ends before the command byte.
        tempstr.getBytes(0, tempstr.length(), infoBuff, 1);
        infoBuff[6] = 1;
        infoBuff[7] = 0;

        int count1 = tbModel.getRowCount();
        int count2 = tbModel.getColumnCount();
        // payload length, low byte then high byte
        byte tempone = (byte) ((count1 * 72) % 256);
        // Example: 5 rows give 360, so byte 8 is 104 and byte 9 is 1; the two bytes hold lengths
        // up to 65535, that is 910 rows.
        byte temptwo = (byte) ((count1 * 72) / 256);
        infoBuff[8] = tempone;
        infoBuff[9] = temptwo;
        for (int i = 0; i < count1; i++) {
            for (int j = 0; j < count2; j++) {

                // Within a record that starts at i*72+10, column 0 takes 4 bytes, column 1 takes
                // 32 bytes from +4 and column 2 takes 3 bytes from +36. The three codes sit at
                // +39, +40 and +41, and column 6 takes 30 bytes from +42, matching recv_data after
                // its two ints.
                if (j == 0) {
                    String tempvalue = (String) tbModel.getValueAt(i, j);
                    if (i < 10) {
                        System.out.println("i == " + i + "    j==" + j +
                                "    temp == " + tempvalue + "    len==" +
                                tempvalue.length());
                    }
                    tempvalue.getBytes(0, tempvalue.length(), infoBuff,
                                       i * 72 + 10);
                }
                if (j == 1) {
                    String tempvalue = (String) tbModel.getValueAt(i, j);
                    if (i < 10) {
                        System.out.println("temp == " + tempvalue + "    len==" +
                                           tempvalue.length() + "buff==" +
                                           infoBuff);
                    }
                    tempvalue.getBytes(0, tempvalue.length(), infoBuff,
                                       i * 72 + 14);
                }
                if (j == 2) {
                    String tempvalue = (String) tbModel.getValueAt(i, j);
                    if (i < 10) {
                        System.out.println("temp == " + tempvalue + "    len==" +
                                           tempvalue.length() + "buff==" +
                                           infoBuff);
                    }
                    tempvalue.getBytes(0, tempvalue.length(), infoBuff,
                                       i * 72 + 46);
                }
                if (j == 3) {
                    String tempvalue = (String) tbModel.getValueAt(i, j);
                    int tempbit = 0;
                    // A label that matches none of these falls back to 0, like "null"; the same
                    // holds for the next two columns.
                    if (tempvalue.equals("null")) {
                        tempbit = 0;
                    }
                    if (tempvalue.equals("状态量")) {
                        tempbit = 1;
                    }
                    if (tempvalue.equals("模拟量")) {
                        tempbit = 2;
                    }
                    infoBuff[i * 72 + 49] = (byte) tempbit;
                }

                if (j == 4) {
                    String tempvalue = (String) tbModel.getValueAt(i, j);
                    int tempbit = 0;
                    if (tempvalue.equals("否")) {
                        tempbit = 0;
                    }
                    if (tempvalue.equals("是")) {
                        tempbit = 1;
                    }
                    if (tempvalue.equals("完成")) {
                        tempbit = 2;
                    }
                    infoBuff[i * 72 + 50] = (byte) tempbit;
                }
                if (j == 5) {
                    String tempvalue = (String) tbModel.getValueAt(i, j);
                    int tempbit = 0;
                    if (tempvalue.equals("已共享")) {
                        tempbit = 0;
                    }
                    if (tempvalue.equals("未共享")) {
                        tempbit = 1;
                    }
                    infoBuff[i * 72 + 51] = (byte) tempbit;
                }
                if (j == 6) {
                    String tempvalue = (String) tbModel.getValueAt(i, j);
                    if (i < 10) {
                        System.out.println("i == " + i + "    j==" + j +
                                "    temp == " + tempvalue + "    len==" +
                                tempvalue.length());
                    }
                    tempvalue.getBytes(0, tempvalue.length(), infoBuff,
                                       i * 72 + 52);
                }
                // Columns past the seventh are ignored.
                if (j >= 7) {
                    break;
                }

            }

        }

        // The connection is opened only after the buffer is filled, so an exception while reading
        // the table sends nothing.
        openInfoSocket(serverName, service);
        os.write(infoBuff);

    }

    /**
     * Sends a command 0 request and leaves the connection open, so parseServerInfo can then read
     * the reply from is.
     */
    public static void readInfo(String serverName,
                         String service,
                         String panel) throws IOException, MidLayerAccessException {

        String p;
        p = (String) serverName;

        // Clearing bytes 1 to 5 first keeps a shorter name from leaving bytes of an earlier name
        // behind.
        Arrays.fill(infoBuff, 1, 6, (byte) 0);
        p.getBytes(0, p.length(), infoBuff, 1);
        infoBuff[0] = 14;
        infoBuff[6] = 0;

        openInfoSocket(serverName, service);
        os.write(infoBuff);

    }

    /**
     * Sends the same command 0 request as readInfo, from the same shared buffer.
     */
    public static void readType(String serverName,
                         String service,
                         String panel) throws IOException, MidLayerAccessException {
        String p;
        p = (String) serverName;

        Arrays.fill(infoBuff, 1, 6, (byte) 0);
        p.getBytes(0, p.length(), infoBuff, 1);
        infoBuff[0] = 14;
        infoBuff[6] = 0;

        openInfoSocket(serverName, service);
        os.write(infoBuff);
        // The link is closed after the request, so the next request connects afresh.
        closeInfoReceive();
    }

    /**
     * Reads one ctrl_center record and returns its fields as strings keyed by field name, except
     * that the four inte bytes come out combined under integrityinterval. Single-byte fields are
     * converted with Integer.toString. The stream must already be open from a send.
     */
    public static Hashtable parseLinkInfo(int value,
                                          String serverName,
                                          String service) throws IOException {

        Hashtable tele_link_info = new Hashtable();

        struct = CStruct.readFromStream("ctrl_center", is);
        System.out.println("read link info");

        int data = 0;
        String text = "";
        tele_link_info.put("local_name", struct.getString("local_name"));
        tele_link_info.put("localname", struct.getString("localname"));
        tele_link_info.put("remotename", struct.getString("remotename"));
        tele_link_info.put("iccpversion", struct.getString("iccpversion"));

        tele_link_info.put("bilateraltableid",
                           struct.getString("bilateraltableid"));
        tele_link_info.put("localdomainname",
                           struct.getString("localdomainname"));
        tele_link_info.put("remotedomainname",
                           struct.getString("remotedomainname"));

        data = struct.getByte("shortestinterval");
        text = Integer.toString(data);
        tele_link_info.put("shortestinterval", text);

        data = struct.getByte("requesttimeout");
        text = Integer.toString(data);
        tele_link_info.put("requesttimeout", text);

        data = struct.getByte("replytimeout");
        text = Integer.toString(data);
        tele_link_info.put("replytimeout", text);

        tele_link_info.put("linkname", struct.getString("linkname"));
        tele_link_info.put("localarname", struct.getString("localarname"));
        tele_link_info.put("remotearname1", struct.getString("remotearname1"));
        tele_link_info.put("remotearname2", struct.getString("remotearname2"));

        int client = (struct.getByte("client1") & 0xff) * 256 * 256 * 256 +
                (struct.getByte("client2") & 0xff) * 256 * 256 +
                (struct.getByte("client3") & 0xff) * 256 + (struct.getByte("client4") & 0xff);
        byte groupnum = struct.getByte("groupnum");

        data = struct.getByte("bufferinterval");
        text = Integer.toString(data);
        tele_link_info.put("bufferinterval", text);

        // inte1 is the most significant byte, and masking with 0xff keeps each byte unsigned.
        // Example: 0, 0, 1, 44 gives 300, the same order saveLink writes.
        int inte = (struct.getByte("inte1") & 0xff) * 256 * 256 * 256 +
                (struct.getByte("inte2") & 0xff) * 256 * 256 +
                (struct.getByte("inte3") & 0xff) * 256 + (struct.getByte("inte4") & 0xff);
        text = Integer.toString(inte);
        tele_link_info.put("integrityinterval", text);

        return tele_link_info;
    }

    /**
     * Sends command 2 from the static groupBuff; byte 7 still holds any group number left by an
     * earlier requestGroupData, and all 313 bytes go out.
     */
    public static void readGroupLink(String serverName,
                              String service,
                              String panel) throws IOException, MidLayerAccessException {
        String p;
        p = (String) serverName;

        Arrays.fill(groupBuff, 1, 6, (byte) 0);
        p.getBytes(0, p.length(), groupBuff, 1);
        groupBuff[0] = 14;
        groupBuff[6] = 2;

        openInfoSocket(serverName, service);
        os.write(groupBuff);

    }

    /**
     * Sends command 4 for group arg+1, so arg 0 asks for group 1. Byte.valueOf parses the number
     * as a byte, so an arg+1 above 127 throws NumberFormatException.
     */
    public static void requestGroupData(int arg,
                                        String serverName,
                                        String service,
                                        String panel) throws IOException, MidLayerAccessException {
        String p;
        p = (String) serverName;

        Arrays.fill(groupBuff, 1, 6, (byte) 0);
        p.getBytes(0, p.length(), groupBuff, 1);
        groupBuff[0] = 14;
        groupBuff[6] = 4;

        groupNo = Byte.valueOf(Integer.toString(arg + 1));
        groupBuff[7] = groupNo;

        openInfoSocket(serverName, service);
        os.write(groupBuff);

    }

    /**
     * Reads trangroup records until the number read equals the data_num of the latest record, and
     * collects each id as a one-element row while data_num is above 1. Example: data_num 3 reads
     * three records and returns three rows, while data_num 1 reads one record and returns none.
     * groupNo ends as the last record's group number, which saveGroupData sends.
     */
    public static Vector readGroupData(String panel, String service) throws
            IOException {
        Vector tele_group_info = new Vector();

        int i = 0;
        int data_num = 0;
        while (true) {
            struct = CStruct.readFromStream("trangroup", is);

            byte data_num1 = struct.getByte("data_num1");
            byte data_num2 = struct.getByte("data_num2");
            byte data_num3 = struct.getByte("data_num3");
            byte data_num4 = struct.getByte("data_num4");
            // data_num1 is the least significant byte here, the reverse of the inte order in
            // parseLinkInfo.
            data_num = (data_num4 & 0xff) * 256 * 256 * 256 + (data_num3 & 0xff) * 256 * 256 +
                    (data_num2 & 0xff) * 256 + (data_num1 & 0xff);

            groupNo = struct.getByte("groupno");

            Vector groupid = new Vector();
            groupid.addElement(struct.getString("id"));
            if (data_num > 1) {
                tele_group_info.addElement(groupid);
            }
            i++;
            if (data_num == i) {
                break;
            }

        }
        return tele_group_info;

    }

    /**
     * Sends command 5 with byte 7 set to the shared groupNo and each row's first column in a
     * 30-byte slot from offset 10; the 4500-byte local buffer holds at most 149 rows.
     */
    public static void saveGroupData(String serverName,
                              TableModel tabModel,
                              String service,
                              String panel) throws IOException, MidLayerAccessException {

        Vector tmp = new Vector();
        Object temp = new Object();
        byte groupBuff[] = new byte[4500];
        TableModel tbModel = tabModel;
        groupBuff[0] = 14;
        String tempstr = new String();
        tempstr = serverName;
        tempstr.getBytes(0, tempstr.length(), groupBuff, 1);
        groupBuff[6] = 5;
        groupBuff[7] = groupNo;

        int count = tbModel.getRowCount();
        // payload length, low byte then high byte. Example: 10 rows gives 300, so byte 8 is 44
        // and byte 9 is 1.
        byte tempone = (byte) ((count * 30) % 256);
        byte temptwo = (byte) ((count * 30) / 256);
        groupBuff[8] = tempone;
        groupBuff[9] = temptwo;

        for (int i = 0; i < count; i++) {

            String tempvalue = (String) tbModel.getValueAt(i, 0);
            tempvalue.getBytes(0, tempvalue.length(), groupBuff, i * 30 + 10);
        }

        openInfoSocket(serverName, service);
        os.write(groupBuff);

    }

    /**
     * Sends command 6 with linkNo in byte 7 and a payload length of zero; linkNo must lie in
     * -128..127 or Byte.valueOf throws.
     */
    public static void finishLink(int linkNo,
                           String serverName,
                           String service,
                           String panel) throws IOException, MidLayerAccessException {

        Vector tmp = new Vector();
        Object temp = new Object();
        byte groupBuff[] = new byte[313];
        groupBuff[0] = 14;
        String tempstr = new String();
        tempstr = serverName;
        tempstr.getBytes(0, tempstr.length(), groupBuff, 1);
        groupBuff[6] = 6;
        groupBuff[7] = Byte.valueOf(Integer.toString(linkNo));
        groupBuff[8] = 0;
        groupBuff[9] = 0;
        openInfoSocket(serverName, service);
        os.write(groupBuff);

    }

    /**
     * Packs text1 to text16 from the map into a 313-byte command 3 request whose payload follows
     * the ctrl_center layout that parseLinkInfo reads, from local_name at offset 10 to the
     * integrity interval at 309. Every key must be present, and text8, text9, text10 and text15
     * must parse as bytes.
     */
    public static void saveLink(Hashtable link,
                         String serverName,
                         String service,
                         String panel) throws IOException, MidLayerAccessException {

        Vector tmp = new Vector();
        Object temp = new Object();
        byte groupBuff[] = new byte[313];
        groupBuff[0] = 14;
        String tempstr = new String();
        tempstr = serverName;
        tempstr.getBytes(0, tempstr.length(), groupBuff, 1);
        groupBuff[6] = 3;

        // Payload length 47 + 1*256 = 303, which is the 313 bytes minus the 10-byte header.
        groupBuff[8] = 47;
        groupBuff[9] = 1;
        String tempa = (String) link.get("text1");
        tempa.getBytes(0, tempa.length(), groupBuff, 10);

        String tempb = (String) link.get("text2");
        tempb.getBytes(0, tempb.length(), groupBuff, 20);

        String tempc = (String) link.get("text3");
        tempc.getBytes(0, tempc.length(), groupBuff, 50);

        String tempd = (String) link.get("text4");
        tempd.getBytes(0, tempd.length(), groupBuff, 80);

        String tempe = (String) link.get("text5");
        tempe.getBytes(0, tempe.length(), groupBuff, 90);

        String tempf = (String) link.get("text6");
        tempf.getBytes(0, tempf.length(), groupBuff, 120);

        String tempg = (String) link.get("text7");
        tempg.getBytes(0, tempg.length(), groupBuff, 150);

        byte temph = Byte.valueOf((String) link.get("text8"));
        groupBuff[180] = temph;

        byte tempi = Byte.valueOf((String) link.get("text9"));
        groupBuff[181] = tempi;

        byte tempj = Byte.valueOf((String) link.get("text10"));
        groupBuff[182] = tempj;

        String tempk = (String) link.get("text11");
        tempk.getBytes(0, tempk.length(), groupBuff, 183);

        String templ = (String) link.get("text12");
        templ.getBytes(0, templ.length(), groupBuff, 213);

        String tempm = (String) link.get("text13");
        tempm.getBytes(0, tempm.length(), groupBuff, 243);

        String tempn = (String) link.get("text14");
        tempn.getBytes(0, tempn.length(), groupBuff, 273);
        int inte = 0;
        // Bytes 303 to 307 are the client1 to client4 and groupnum slots, sent as zero.
        groupBuff[303] = 0;
        groupBuff[304] = 0;
        groupBuff[305] = 0;
        groupBuff[306] = 0;
        groupBuff[307] = 0;

        byte tempp = Byte.valueOf((String) link.get("text15"));
        groupBuff[308] = tempp;

        inte = Integer.valueOf((String) link.get("text16"));

        // integrity interval, written most significant byte first
        byte temp1 = (byte) ((inte) % 256);
        byte temp2 = (byte) ((inte / 256) % 256);
        byte temp3 = (byte) ((inte / 256 / 256) % 256);
        byte temp4 = (byte) ((inte / 256 / 256 / 256) % 256);

        // Example: 300 gives temp4 0, temp3 0, temp2 1 and temp1 44, so bytes 309 to 312 are 0, 0,
        // 1, 44.
        groupBuff[309] = temp4;
        groupBuff[310] = temp3;
        groupBuff[311] = temp2;
        groupBuff[312] = temp1;

        openInfoSocket(serverName, service);
        os.write(groupBuff);

    }

    /**
     * Closes the streams before the socket and nulls each field, so the next send looks the server
     * up and connects again; a second call in a row does nothing.
     */
    public static void closeInfoReceive() throws IOException {
        if (is != null) {
            is.close();
            is = null;
        }
        if (os != null) {
            os.close();
            os = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;

        }

    }

    /**
     * Looks up server and service through ServLocator and connects only when no socket is open. An
     * empty lookup result, or a null from SocketOpener, returns quietly with socket still null. A
     * MidLayerAccessException from SocketOpener is logged when debugging and then rethrown.
     */
    public static void getSocket(String server, String service) throws MidLayerAccessException {

        // Debug output depends on the running-state setting being the string "true".
        boolean DBG = SystemConfig.getRunningState().equals("true");

        if (socket == null) {

            Vector temp = ServLocator.socketInformation(server, service);
            System.out.println("temp==============" + temp);
            if (temp.size() != 0) {
                long startTime = System.currentTimeMillis();
                // Element 1 of the lookup result is the host and element 2 is the port; a port
                // that is not a number throws NumberFormatException.
                serverName = temp.get(1).toString().trim();
                serverPort = Integer.parseInt(temp.get(2).toString());

                if (serverName != null) {
                    if (DBG) {
                        System.out.println(
                                "openServer - 第1次连接服务器 " + serverName + ":" + serverPort);
                    }
                    try {

                        socket = SocketOpener.openSocket(serverName, serverPort);

                        // On failure this returns with socket still null, and openInfoSocket
                        // reports the error.
                        if (socket == null) {
                            if (DBG) {
                                System.out.println("openServer - Connect server " +
                                                   serverName + ":" + serverPort +
                                                   " Error!!");
                            }
                            return;
                        }

                        if (DBG) {
                            System.out.println(server + ": 人机建立连接！" + serverName);
                        }

                        return;
                    } catch (MidLayerAccessException e) {
                        if (DBG) {
                            System.out.println("openServer - Connect server " +
                                               serverName + ":" + serverPort + " Error!!");
                        }
                        throw e;
                    } finally {
                        // Runs after success, after a null socket and after an exception alike,
                        // logging how long the connect took.
                        System.out.println("连接 " + serverName + ":" + serverPort +
                                           " 时间: " +
                                           (System.currentTimeMillis() -
                                            startTime) + "毫秒");

                    }
                }
            }
        }
    }

}
