/*
 * Talks to a file server over sockets. Each server operation builds a tagged text message,
 * prefixes it with its byte length space-padded to 15 characters, and opens a fresh SocketClient.
 * It sends the message, plus file bytes for uploads, reads the reply, and scans the reply text for
 * tags such as result, reason_code, reason_string, size, version and File_Info. getFileAdm hands
 * out one of two lazily created instances, both aimed at the host and port that SocketConnectBase
 * reports for "fileadm". Calls return 1 or 0, and after a 0 the cause is read with getErrorCode
 * and showError. The outgoing message and both error fields are static and so shared by the two
 * instances; only the last reply text, receive_xml_msg, is kept per instance.
 */
package agency.message.fileadm.ClientInterface;

import agency.SocketConnectBase;
import agency.message.fileadm.DataModle.FileBuffer;
import agency.message.fileadm.DataModle.InfoFile;
import agency.message.fileadm.DataModle.IntegerHolder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/*===================================================
 -- OBJECT  :FTP(文件传输)
 --
 -- 失败原因编码：
 -- 1001         SOCKET未连接上
 -- 1002         发送操作消息给文件服务器出错
 -- 1003         没有接收到文件服务器的返回消息
 -- 1004         返回消息里无操作结果信息
 -- 1005         接收消息长度错误
 -- 1008         写文件内容给流失败
 */

public class File_Adminstrator
{
    /**
     * Returned by getFileAdm(true). It is created on the first such request and then reused.
     */
    private static File_Adminstrator fileAdmforBrowser = null;
    /**
     * Returned by getFileAdm(false). It is a separate object with its own receive_xml_msg, but it
     * reads and writes the same static send_xml_msg, reason_code and reason_string as the browser
     * instance.
     */
    private static File_Adminstrator fileAdmforEditor = null;

    /* 输入参数 */
    /* socket服务机器名 */
    private String Socket_MachineName;

    /* socket服务机器端口 */
    private int Socket_Port;

    /* 回收的消息缓冲区 */
    private String receive_xml_msg = null;

    /* 发送的消息缓冲区 */
    private static String send_xml_msg = null;

    /* 常量区 */
    /* 前面补长度字段的BIT数 */
    private static final int MAX_LENGTH_BIT = 15;

    /* 最大等待一包数据回收时间 */
    private final int MAX_WAIT_MSECOND = 30000;

    /* 消息的最大字节长度 */
    private final int MAX_MSG_LENGTH = 1024 * 1024;

    /* 最大的读文件缓冲区 */
    private final int BUFFER_MAX_SIZE = 1024 * 1024;

    /* 输出参数区 */
    private static int reason_code;

    /**
     * Text paired with reason_code. Each server operation clears both to 0 and "" first. They are
     * then set either by this client (codes 1001 to 1008) or from the reason_code and
     * reason_string tags of a reply whose result is not 1.
     */
    private static String reason_string;

    public static File_Adminstrator getFileAdm(boolean isBrowser)
    {
        // The flag only chooses which cached object is returned. Both are configured the same way
        // from SocketConnectBase, so the choice decides which instance holds the reply text, not
        // which server is used.
        if (isBrowser)
        {
            if (fileAdmforBrowser == null)
            {
                fileAdmforBrowser = new File_Adminstrator();
                // Replaces the empty host name and the port 1414 that the constructor sets, before
                // the instance is handed out.
                fileAdmforBrowser.setSocket( SocketConnectBase
                        .getServerIP("fileadm"), SocketConnectBase
                        .getPort("fileadm"));
            }
            return fileAdmforBrowser;
        }
        if (fileAdmforEditor == null)
        {
            // Same lazy creation as the browser branch; it runs only on the first request with a
            // false flag.
            fileAdmforEditor = new File_Adminstrator();
            fileAdmforEditor.setSocket(SocketConnectBase.getServerIP("fileadm"),
                    SocketConnectBase.getPort("fileadm"));
        }
        return fileAdmforEditor;
    }

    private File_Adminstrator()
    {
        // The error fields are static, so creating the second instance also clears an error that a
        // call on the first instance left behind.
        reason_code = 0;
        reason_string = "";
        this.Socket_MachineName = "";
        // Only a starting value; getFileAdm overwrites it through setSocket right after
        // construction.
        this.Socket_Port = 1414;
        this.receive_xml_msg = null;
        File_Adminstrator.send_xml_msg = null;

    }

    // /////////////////////////////////////////////////////////////////////////
    /* 功能描述 : 构造函数 */
    // /////////////////////////////////////////////////////////////////////////

    private File_Adminstrator(String MachineName, int Port)
    {
        // Same resets as the no-argument constructor, except that host and port are taken from the
        // arguments instead of waiting for setSocket.
        reason_code = 0;
        reason_string = "";
        this.Socket_MachineName = MachineName;
        this.Socket_Port = Port;
        this.receive_xml_msg = null;
        File_Adminstrator.send_xml_msg = null;

    }

    // /////////////////////////////////////////////////////////////////////////
    /* 函数名 : setSocket */
    /* 功能描述 : 设定服务器的IP及端口 */
    /* 返回类型: 1: OK */
    // /////////////////////////////////////////////////////////////////////////

    public int setSocket(String MachineName, int Port)
    {

        // Only stores the address and makes no connection. Every exchange builds its own
        // SocketClient from these two fields, so a change takes effect on the next call.
        this.Socket_MachineName = MachineName;
        this.Socket_Port = Port;

        // Returns 1 whatever arguments are given.
        return 1;

    }

    // /////////////////////////////////////////////////////////////////////////
    /* 函数名 : showError */
    /* 功能描述 : 获取错误原因 */
    /* 返回类型: String */
    // /////////////////////////////////////////////////////////////////////////

    public String showError()
    {
        // Holds what the most recent failing call on either instance stored, or "" if the latest
        // call succeeded, because each operation clears it before doing anything else.
        return File_Adminstrator.reason_string;
    }

    // /////////////////////////////////////////////////////////////////////////
    /* 函数名 : getErrorCode */
    /* 功能描述 : 获取错误原因代码 */
    /* 返回类型: int */
    // /////////////////////////////////////////////////////////////////////////

    public int getErrorCode()
    {
        // 1001 to 1008 come from this client, as listed in the table at the top. Other values are
        // copied from the reply's reason_code tag. A 0 can mean success or a failed reply that
        // carried no reason_code.
        return File_Adminstrator.reason_code;
    }

    // ==========================================================================
    // == 函数名:getFile == 功能描述:从文件服务器获取文件内容写入缓冲区
    // == 输入参数: String : FileName(文件名) == int : version(文件版本)
    // == int : option(0: 原样写出, 其它: 将单独的LF写为CRLF)
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int getFile(String FileName, int version, FileBuffer fileBuffer,
            int option)
    {
        int result_code = 0;
        // Clearing first means a failure path that sets no code of its own still reports 0 rather
        // than a stale earlier code.
        reason_code = 0;
        reason_string = "";

        IntegerHolder FileVersion = new IntegerHolder(version);
        // Operate type 3 puts the requested version in the create_date tag and sends option 0. The
        // caller's option is not sent; msg_send_receive1 applies it locally while writing the
        // content.
        File_Adminstrator.send_xml_msg = File_Adminstrator.create_send_msg_xml(
                3, FileName, FileVersion, 0);
        // The reply is not just parsed here: after its header, the file content is streamed
        // straight into the FileBuffer's output stream. A result of 1 means at least the announced
        // size in bytes arrived.
        result_code = msg_send_receive1(File_Adminstrator.send_xml_msg, fileBuffer
                .getOutputStream(), option);

        return result_code;
    }

    // ==========================================================================
    // == 函数名 : listFile == 功能描述 : 查询文件的信息 == 输入参数 : == String : FileName(查询的文件名) == int :
    // version(对应文件的版本)
    // == 输出参数 :
    // == InfoFile : info(从文件服务器获取文件的属性信息) 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int listFile(String FileName, int version, InfoFile info)
    {
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        IntegerHolder FileVersion = new IntegerHolder(version);
        // Operate type 5 carries the version to query.
        File_Adminstrator.send_xml_msg = File_Adminstrator.create_send_msg_xml(
                5, FileName, FileVersion, 0);
        result_code = msg_send_receive(5,
                File_Adminstrator.send_xml_msg, null);
        // On a connect, send or empty-reply failure the reply is not parsed; info is left
        // untouched and reason_code is 1001, 1002 or 1003.
        if (result_code == 0) { return 0; }

        // Passing true makes the resolver call info.init() before filling it, so fields missing
        // from the reply come back at their initial values.
        result_code = File_Adminstrator.resolve_return_file_msg(
                this.receive_xml_msg, info, true);

        return result_code;
    }

    // ==========================================================================
    // == 函数名 : listAllHistoryFile == 功能描述 : 查询文件的所有历史信息 == 输入参数 : == String : FileName(查询的文件名)
    // == 输出参数 : == Vector : fileList(从文件服务器获取的各版本文件属性信息) 返回类型: 1: OK 0:
    // ERROR
    // ==========================================================================

    public int listAllHistoryFile(String FileName, Vector fileList)
    {
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        // The version field is sent as -1, as in every other call here that has no version
        // argument.
        IntegerHolder FileVersion = new IntegerHolder( -1);
        File_Adminstrator.send_xml_msg = File_Adminstrator.create_send_msg_xml(
                6, FileName, FileVersion, 0);
        result_code = msg_send_receive(6,
                File_Adminstrator.send_xml_msg, null);
        if (result_code == 0) { return 0; }

        // The reply's File_Info blocks become the entries of fileList. That list is cleared inside
        // the resolver even when the reply reports a failure.
        result_code = resolve_return_history_file_msg(this.receive_xml_msg,
                fileList);
        return result_code;
    }

    // ==========================================================================
    // == 函数名 : createFile == 功能描述 : 将本地文件拷贝到文件服务器上 == 输入参数 : == String : FileName(传送的文件名) ==
    // == FileBuffer: 发送内容的输入流 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int createFile(String FileName, FileBuffer fileBuffer)
    {
        // Operate type 7 is one of the two types, with 14, for which msg_send_receive streams the
        // input stream after the header. Any version tag in the reply is written into the
        // temporary holder, which is then dropped.
        return common_handle(7, FileName, fileBuffer
                .getInputStream(), new IntegerHolder( -1), 0);
    }

    // ==========================================================================
    // == 函数名 : deleteFile == 功能描述 : 删除文件服务器上的文件 == 输入参数 : == String : FileName(删除的文件名) ==
    // == int : version(对应文件的版本)
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int deleteFile(String FileName, int version)
    {
        // Sent as operate type 8 with the given version. Only the result decides the return value;
        // a returned version is written into a holder nobody keeps.
        return common_handle(8, FileName, null,
                new IntegerHolder(version), 0);
    }

    // ==========================================================================
    // == 函数名 : deleteAllFile == 功能描述 : 删除文件服务器上的文件 == 输入参数 : == String : FileName(删除的文件名) ==
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int deleteAllFile(String FileName)
    {
        // Operate type 9 with version -1. The request differs from deleteFile only in its type and
        // the version sent.
        return common_handle(9, FileName, null,
                new IntegerHolder( -1), 0);
    }

    // ==========================================================================
    // == 函数名 : isFileLocked == 功能描述 : 文件是否锁住的判断 == 输入参数 : == String : filename(查询的文件名)
    // == 输出参数 : == InfoFile : info(从文件服务器获取文件属性信息) 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int isFileLocked(String filename, InfoFile info)
    {
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        IntegerHolder FileVersion = new IntegerHolder( -1);
        // Operate type 10 uses the standard message with version -1; the answer is read as a
        // single file record.
        File_Adminstrator.send_xml_msg = File_Adminstrator.create_send_msg_xml(
                10, filename, FileVersion, 0);
        result_code = msg_send_receive(10,
                File_Adminstrator.send_xml_msg, null);
        if (result_code == 0) { return 0; }

        // Passing false keeps the caller's existing values in info. Only tags present in the reply
        // overwrite fields, so a reply without is_locked leaves the previous lock flag in place.
        result_code = File_Adminstrator.resolve_return_file_msg(
                this.receive_xml_msg, info, false);

        info.setLocked(info.isLocked());

        return result_code;
    }

    // ==========================================================================
    // == 函数名: lockFile == 功能描述: 对文件服务器上文件加锁 == 输入参数: == String : FileName(要加锁的文件名) ==
    // String : Host(要加锁的计算机名) == String : User(要加锁的操作者) == int : expire_time(加锁的时间) ==
    // 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int lockFile(String FileName, String Host, String User,
            int expire_time)
    {
        // Lock-type requests carry host_name, user_name and lock_time instead of a version, and
        // the reply is checked only for its result and reason tags.
        return common_handle1(11, FileName, Host, User, expire_time);
    }

    // ==========================================================================
    // == 函数名: unlockFile == 功能描述: 对文件服务器上文件解锁 == 输入参数: == String : FileName(要解锁的文件名) ==
    // String : Host(要解锁的计算机名) == String : User(要解锁的操作者) == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int unlockFile(String FileName, String Host, String User)
    {
        // Uses the same fields as lockFile with lock_time 0. unlockFile and forceReleaseLockedFile
        // differ only in operate type, 12 versus 13.
        return common_handle1(12, FileName, Host, User,
                0);
    }

    // ==========================================================================
    // == 函数名: forceReleaseLockedFile == 功能描述: 强制解锁锁住的文件 == 输入参数: == String : FileName(要解锁的文件名)
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int forceReleaseLockedFile(String FileName, String Host, String User)
    {
        return common_handle1(13, FileName, Host,
                User, 0);
    }

    // ==========================================================================
    // == 函数名 : saveFile == 功能描述 : 将更新文件保存到文件服务器上 == 输入参数 : == String : FileName(传送的文件名) ==
    // == FileBuffer: 发送内容的输入流 == int : backup_mode(选项)
    // == 输出参数 : == IntegerHolder : file_new_version(生成的文件版本)
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int saveFile(String FileName, FileBuffer fileBuffer, int backup_mode,
            IntegerHolder file_new_version)
    {
        // backup_mode travels in the option tag. file_new_version is also sent, as create_date, so
        // its incoming value matters. On success it is overwritten with the reply's version tag if
        // there is one.
        return common_handle(14, FileName, fileBuffer
                .getInputStream(), file_new_version, backup_mode);
    }

    // ==========================================================================
    // == 函数名 : commitFile == 功能描述 : 将可运行文件提交 == 输入参数 : == String : FileName(传送的文件名) ==
    // == IntegerHolder : file_version(文件的版本)
    // 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int commitFile(String FileName, IntegerHolder file_version)
    {
        // file_version is both sent and, on success, overwritten by any version tag in the reply.
        // When the reply has none, it keeps the value that was sent.
        return common_handle(15, FileName, null,
                file_version, 0);
    }

    // ==========================================================================
    // == 函数名 : listDir == 功能描述 : 获取文件服务器上目录的信息 == 输入参数 : == String : dirname(查询的目录名) == 返回类型: 1:
    // OK 0: ERROR == 输出参数 : == InfoFile : info(从文件服务器获取文件属性信息)
    // ==========================================================================

    public int listDir(String dirname, InfoFile info)
    {
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        IntegerHolder FileVersion = new IntegerHolder( -1);
        // Operate type 16 sends the directory name in the file_name tag.
        File_Adminstrator.send_xml_msg = File_Adminstrator.create_send_msg_xml(
                16, dirname, FileVersion, 0);
        result_code = msg_send_receive(16,
                File_Adminstrator.send_xml_msg, null);
        if (result_code == 0) { return 0; }

        // On success info is reset and gets one child InfoFile per File_Info block in its file
        // list. The directory's own fields stay at their init values because only the blocks are
        // parsed.
        result_code = File_Adminstrator
                .resolve_return_dir_msg(this.receive_xml_msg, info);

        return result_code;
    }

    // ==========================================================================
    // == 函数名 : deleteDir == 功能描述 : 删除目录 == 输入参数 : == String : dirname(需要删除的目录名) ==
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int deleteDir(String dirname)
    {
        // Operate type 17, answered like the other result-and-version calls.
        return common_handle(17, dirname, null,
                new IntegerHolder( -1), 0);
    }

    // ==========================================================================
    // == 函数名 : createDir == 功能描述 : 在文件服务器的机器上创建目录 == 输入参数 : == String : dirname(要创建的目录名) ==
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int createDir(String dirname)
    {
        // Operate type 18, answered the same way as deleteDir.
        return common_handle(18, dirname, null,
                new IntegerHolder( -1), 0);
    }

    // ==========================================================================
    // == 函数名 : copyFile == 功能描述 : 拷贝文件 == 输入参数 : == String : old_filename(老文件名) ==
    // String : new_filename(新文件名) == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int copyFile(String old_filename, String new_filename)
    {
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        // Sends the source as file_name and the target as new_file_name. Only the result and
        // reason tags of the reply are read.
        File_Adminstrator.send_xml_msg = create_send_msg_xml_2(
                19, old_filename, new_filename);
        result_code = msg_send_receive(19,
                File_Adminstrator.send_xml_msg, null);
        if (result_code == 0) { return 0; }

        result_code = File_Adminstrator.resolve_return_msg(this.receive_xml_msg);

        return result_code;
    }

    // ==========================================================================
    // == 函数名 : publishFiles == 功能描述 : 推送多个文件 == 输入参数 : == Vector : file_list(文件名列表) ==
    // == 返回类型: 1: OK 0: ERROR
    // ==========================================================================

    public int publishFiles(Vector file_list)
    {
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        // One file_name tag is added per Vector element, in order. An empty Vector still sends a
        // framed message holding only the operate type.
        File_Adminstrator.send_xml_msg = create_send_msg_xml_3(
                20, file_list);
        result_code = msg_send_receive(20,
                File_Adminstrator.send_xml_msg, null);
        if (result_code == 0) { return 0; }

        result_code = File_Adminstrator.resolve_return_msg(this.receive_xml_msg);

        return result_code;
    }

    // //////////////////内部函数///////////

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : send_socketmsg */
    // -- 描述 : 发送消息 */
    // -- 参数 : xml数据 */
    // -- 返回 : 1 or 0 ok or Fail*/
    // //////////////////////////////////////////////////////////////////////////

    private int send_socketmsg(SocketClient mysocket, byte[] xml_msg)
    {

        // Any non-zero result from send is treated as success and reduced to 1.
        int result_code = mysocket.send(xml_msg);
        if (result_code == 0) { return 0; }

        return 1;

    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : send_socketmsg1 */
    // -- 描述 : 发送消息 */
    // -- 参数 : 1. 文件内容缓冲区 */
    // 2. 缓冲区大小 */
    // -- 返回 : 1 or 0 ok or Fail*/
    // //////////////////////////////////////////////////////////////////////////

    private int send_socketmsg1(SocketClient mysocket, byte[] file_buf, int m)
    {
        // Only the first m bytes of the buffer are passed on, which lets the upload loop reuse one
        // buffer for a short final read.
        int result_code = mysocket.send(file_buf, m);
        if (result_code == 0) { return 0; }

        return 1;

    }

    /**
     * Copies each known tag from value into info, taking the first occurrence of each tag anywhere
     * in the text. The text fields (file_name, dir_name, host_name, user_name) are set even when
     * empty. Numeric fields are set only when their text is non-empty, and are parsed with
     * parseInt or parseLong, which need plain digits. A missing tag leaves the existing field
     * alone, which is why callers wanting a fresh record call init first.
     */
    private static void assignFileInfo(String value, InfoFile info)
    {
        /* 传入输入信息,返回状态码 */
        String temp_value = File_Adminstrator.resolve_xml_value(value,
                "<file_name>", "</file_name>");
        if (temp_value != null){
            info.setFileName(temp_value);
        }
        
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<dir_name>", "</dir_name>");
        if (temp_value != null)
            info.setPathName(temp_value);

        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<is_dir>", "</is_dir>");
        // is_dir and is_locked treat exactly 1 as true and any other number as false; for example
        // "0" and "2" both give false.
        if (temp_value != null && !temp_value.equals(""))
            if (Integer.parseInt(temp_value) == 1) info.setIsDir( true);
            else
                info.setIsDir( false);
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<create_date>", "</create_date>");
        if (temp_value != null && !temp_value.equals(""))
            info.setCreateDate(Integer.parseInt(temp_value));
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<version>", "</version>");
        if (temp_value != null && !temp_value.equals(""))
            info.setVersion(Integer.parseInt(temp_value));
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<size>", "</size>");
        if (temp_value != null && !temp_value.equals(""))
            info.setSize(Long.parseLong(temp_value));
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<is_locked>", "</is_locked>");
        if (temp_value != null && !temp_value.equals(""))
            if (Integer.parseInt(temp_value) == 1) info.setLocked( true);
            else
                info.setLocked( false);
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<host_name>", "</host_name>");
        // Lock holder details go into the nested object from getLockInfo rather than onto info
        // itself.
        if (temp_value != null) info.getLockInfo().setLockHost(
                temp_value);
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<user_name>", "</user_name>");
        if (temp_value != null) info.getLockInfo().setLockUser(
                temp_value);
        temp_value = File_Adminstrator.resolve_xml_value(value,
                "<lock_time>", "</lock_time>");
        if (temp_value != null && !temp_value.equals(""))
            info.getLockInfo().setLockTime(Integer.parseInt(temp_value));

    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : create_send_msg_xml_4 */
    // -- 描述 : 生成发出的消息(含文件大小) */
    // -- 参数 : 1. UM_opera: 操作类型 */
    // 2. file_name: 传入文件名 */
    // 3. file_version: 传入文件版本号 */
    // 4. option: 选项 */
    // 5. file_size: 传入文件大小 */
    // -- 返回 : 前补长度字段的消息 */
    // //////////////////////////////////////////////////////////////////////////

    public static String create_send_msg_xml_4(int UM_opera, String file_name,
            IntegerHolder file_version, int option, long file_size)
    {
        // Same framing as create_send_msg_xml with an extra size tag after option. The built
        // string is also stored into the shared send_xml_msg before being returned.
        int i = 0;
        String xml_msg = "";
        xml_msg = "<XML>" + "<operate_type>"
                + UM_opera + "</operate_type>"
                + "<file_name>" + file_name
                + "</file_name>" + "<create_date>"
                + file_version.getVersion() + "</create_date>"
                + "<option>" + option + "</option>"
                + "<size>" + file_size + "</size>"
                + "</XML>";
        // The prefix counts bytes in the platform default charset, not characters. The senders
        // also call getBytes() with the default charset, so the counted bytes match the bytes that
        // go out.
        int len_xml = xml_msg.getBytes().length;
        String str = len_xml + "";
        int len_str = str.length();
        // Left-pads the decimal length with spaces to MAX_LENGTH_BIT (15) characters. For example,
        // a 120-byte body gives twelve spaces and then "120", and the whole string is those 15
        // characters followed by the body.
        for (i = len_str; i < File_Adminstrator.MAX_LENGTH_BIT; i++)
            str = " " + str;
        File_Adminstrator.send_xml_msg = str + xml_msg;

        return File_Adminstrator.send_xml_msg;
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : create_send_msg_xml */
    // -- 描述 : 生成发出的消息 */
    // -- 参数 : 1. UM_opera: 操作类型 */
    // 2. file_name: 传入文件名 */
    // 3. file_version: 传入文件版本号 */
    // 4. option: 选项 */
    // -- 返回 : 前补长度字段的消息 */
    // //////////////////////////////////////////////////////////////////////////

    public static String create_send_msg_xml(int UM_opera, String file_name,
            IntegerHolder file_version, int option)
    {
        int i = 0;
        String xml_msg = "";
        // The create_date tag carries the holder's version number. A null file_name becomes the
        // text "null" through string concatenation.
        xml_msg = "<XML>" + "<operate_type>"
                + UM_opera + "</operate_type>"
                + "<file_name>" + file_name
                + "</file_name>" + "<create_date>"
                + file_version.getVersion() + "</create_date>"
                + "<option>" + option + "</option>"
                + "</XML>";
        int len_xml = xml_msg.getBytes().length;
        String str = len_xml + "";
        int len_str = str.length();
        for (i = len_str; i < File_Adminstrator.MAX_LENGTH_BIT; i++)
            str = " " + str;
        File_Adminstrator.send_xml_msg = str + xml_msg;

        return File_Adminstrator.send_xml_msg;
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : create_send_msg_xml_1 */
    // -- 描述 : 生成发出的加锁类消息 */
    // -- 参数 : 1. UM_opera: 操作类型 */
    // 2. file_name: 传入文件名 */
    // 3. lock_host: 加锁的计算机 */
    // 4. lock_user: 加锁的用户 */
    // 5. lock_time: 加锁的时间 */
    // -- 返回 : 前补长度字段的消息 */
    // //////////////////////////////////////////////////////////////////////////

    private String create_send_msg_xml_1(int UM_opera, String file_name,
            String lock_host, String lock_user, int lock_time)
    {
        // Called only from common_handle1. It uses the same 15-character length framing, with
        // host_name, user_name and lock_time in place of version and option.
        int i = 0;
        String xml_msg = "";
        xml_msg = "<XML>" + "<operate_type>"
                + UM_opera + "</operate_type>"
                + "<file_name>" + file_name
                + "</file_name>" + "<host_name>"
                + lock_host + "</host_name>"
                + "<user_name>" + lock_user
                + "</user_name>" + "<lock_time>"
                + lock_time + "</lock_time>"
                + "</XML>";
        int len_xml = xml_msg.getBytes().length;
        String str = len_xml + "";
        int len_str = str.length();
        for (i = len_str; i < File_Adminstrator.MAX_LENGTH_BIT; i++)
            str = " " + str;
        File_Adminstrator.send_xml_msg = str + xml_msg;

        return File_Adminstrator.send_xml_msg;
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : create_send_msg_xml_2 */
    // -- 描述 : 生成发出的拷贝消息 */
    // -- 参数 : 1. UM_opera: 操作类型 */
    // 2. old_filename: 源文件名 */
    // 3. new_filename: 新文件名 */
    // -- 返回 : 前补长度字段的消息 */
    // //////////////////////////////////////////////////////////////////////////

    private String create_send_msg_xml_2(int UM_opera, String old_filename,
            String new_filename)
    {
        int i = 0;
        String xml_msg = "";
        // Framed like the other builders; the source goes in file_name and the target in
        // new_file_name.
        xml_msg = "<XML>" + "<operate_type>"
                + UM_opera + "</operate_type>"
                + "<file_name>" + old_filename
                + "</file_name>" + "<new_file_name>"
                + new_filename + "</new_file_name>"
                + "</XML>";
        int len_xml = xml_msg.getBytes().length;
        String str = len_xml + "";
        int len_str = str.length();
        for (i = len_str; i < File_Adminstrator.MAX_LENGTH_BIT; i++)
            str = " " + str;
        File_Adminstrator.send_xml_msg = str + xml_msg;

        return File_Adminstrator.send_xml_msg;
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : create_send_msg_xml_3 */
    // -- 描述 : 生成发出的多文件消息 */
    // -- 参数 : 1. UM_opera: 操作类型 */
    // 2. file_name_v: 文件名列表 */
    // -- 返回 : 前补长度字段的消息 */
    // //////////////////////////////////////////////////////////////////////////

    private String create_send_msg_xml_3(int UM_opera, Vector file_name_v)
    {

        int i = 0;
        String xml_msg = "";

        xml_msg = "<XML>" + "<operate_type>"
                + UM_opera + "</operate_type>";
        // Each element is joined in through string concatenation, so its toString text becomes the
        // tag content.
        for (i = 0; i < file_name_v.size(); ++i)
        {
            xml_msg += "<file_name>"
                    + file_name_v.elementAt(i)
                    + "</file_name>";
        }
        xml_msg += "</XML>";
        int len_xml = xml_msg.getBytes().length;
        String str = len_xml + "";
        int len_str = str.length();
        for (i = len_str; i < File_Adminstrator.MAX_LENGTH_BIT; i++)
            str = " " + str;
        File_Adminstrator.send_xml_msg = str + xml_msg;

        return File_Adminstrator.send_xml_msg;
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : msg_send_receive */
    // -- 描述 : 通信发送消息函数 */
    // -- 参数 : 1. UM_opera */
    // 2. 消息内容 */
    // 3. fileBuffer: 文件内容输入流 */
    // -- 返回 :1: 成功 0: 失败 */
    // //////////////////////////////////////////////////////////////////////////

    private int msg_send_receive(int UM_opera, String send_xml_msg,
            InputStream fileBuffer)
    {
        // Each call opens its own connection and runs in a fixed order: header, then file content
        // for operate types 7 and 14, then the reply. Every return after a successful connect
        // disconnects first.
        int receive_count = 0;
        int n = 0;

        SocketClient mysocket = new SocketClient(this.Socket_MachineName,
                this.Socket_Port);

        // A connect result of 0 is the only failure checked; the method returns with code 1001
        // without calling disconnect.
        int result_code = mysocket.connect();
        if (result_code == 0)
        {
            File_Adminstrator.reason_code = 1001;
            File_Adminstrator.reason_string = "SOCKET未连接上";
            return 0;
        }

        result_code = send_socketmsg(mysocket, send_xml_msg.getBytes());
        if (result_code == 0)
        {
            File_Adminstrator.reason_code = 1002;
            File_Adminstrator.reason_string = "发送操作消息给文件服务器出错";
            mysocket.disconnect();
            return 0;
        }

        /* 新建和保存文件时发送文件内容 */
        if ((UM_opera == 7)
                || (UM_opera == 14))
        {
            // One BUFFER_MAX_SIZE (1 MiB) buffer is reused, and each send carries only the n bytes
            // the last read filled. For example, a 2.5 MiB stream whose reads fill the buffer goes
            // out as 1 MiB, 1 MiB and 0.5 MiB chunks.
            byte[] file_buf = new byte[BUFFER_MAX_SIZE];
            try
            {
                do
                {
                    n = fileBuffer.read(file_buf);

                    // read returns -1 at end of stream, which leaves the loop before any send. The
                    // while condition repeats the same test.
                    if (n <= -1) break;

                    result_code = send_socketmsg1(mysocket, file_buf, n);
                    if (result_code == 0)
                    {
                        File_Adminstrator.reason_code = 1002;
                        File_Adminstrator.reason_string = "发送文件内容消息给文件服务器出错";
                        mysocket.disconnect();
                        return 0;
                    }

                } while (n > -1);
            } catch (Exception exc)
            {
                // An exception from reading the input stream is reported with the same code, 1002,
                // as a failed send.
                File_Adminstrator.reason_code = 1002;
                File_Adminstrator.reason_string = "发送文件内容消息给文件服务器出错";
                mysocket.disconnect();
                return 0;
            }
        }

        /* 消息接收部分 */
        byte[] temp_receive = new byte[MAX_MSG_LENGTH];
        // The reply is gathered until receive returns zero or less. The collected bytes are decoded
        // once with the platform default charset. Unlike msg_send_receive1, no length prefix is
        // read or stripped here; the resolvers search the whole text for tags.
        this.receive_xml_msg = "";
        ByteArrayOutputStream receive_bytes = new ByteArrayOutputStream();
        // Each receive is passed MAX_WAIT_MSECOND (30000) as its wait. The loop stops at the first
        // result of 0 or less, so the reply is whatever arrived before that.
        while (true)
        {
            result_code = mysocket.receive(temp_receive,
                    MAX_MSG_LENGTH,
                    MAX_WAIT_MSECOND);
            if (result_code <= 0) break;

            receive_count += result_code;

            receive_bytes.write(temp_receive, 0, result_code);
        }
        this.receive_xml_msg = receive_bytes.toString();

        // Only an empty reply fails here. Whether it holds a result tag is checked afterwards by
        // the caller's resolver.
        if (receive_count == 0)
        {
            File_Adminstrator.reason_code = 1003;
            File_Adminstrator.reason_string = "没有接收到文件服务器的返回消息";
            mysocket.disconnect();
            return 0;
        }

        mysocket.disconnect();

        return 1;

    }

    /* ########################################################### */
    /* 函数名 : resolve_return_dir_msg */
    /* 功能描述 :从返回信息中解析目录下各文件的信息 */
    /* 输入参数 : String : xml_msg(服务器传送的返回消息) */
    /* 输出参数 : InfoFile : info(目录下的文件信息列表) */
    /* == 返回类型: 1: OK 0: ERROR */
    /* ########################################################### */
    public static int resolve_return_dir_msg(String xml_msg, InfoFile info)
    {
        /* 传入输入信息,返回状态码 */
        String temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                "<result>", "</result>");
        // A reply with no result tag is reported as 1004. The result text itself goes through
        // parseInt, so it must be plain digits, as in "<result>1</result>".
        if (temp_value == null)
        {
            File_Adminstrator.reason_code = 1004;
            File_Adminstrator.reason_string = "返回消息里无操作结果信息";
            return 0;
        }

        if (Integer.parseInt(temp_value) == 1)
        {
            info.init();
            // Each pass takes the first File_Info block still in xml_msg, then drops everything up
            // to the end of that block's closing tag. With blocks A and B, the first pass parses A
            // and the second parses B; the third finds no block and stops.
            while ((temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<File_Info>", "</File_Info>")) != null)
            {

                InfoFile info1 = new InfoFile();
                info1.init();
                assignFileInfo(temp_value, info1);

                xml_msg = xml_msg.substring((xml_msg
                        .indexOf("</File_Info>") + "</File_Info>"
                        .length()));
                info.getFileInfoList().add(info1);
            }

            return 1;
        }
        else
        {
            /* 读取错误原因 */
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_code>", "</reason_code>");
            // A missing or empty reason_code tag sets the code to 0, so a failed reply can leave
            // getErrorCode at 0 with only the text set.
            if (temp_value != null && !temp_value.equals(""))
                File_Adminstrator.reason_code = Integer
                        .parseInt(temp_value);
            else
                File_Adminstrator.reason_code = 0;
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_string>", "</reason_string>");
            if (temp_value == null)
                File_Adminstrator.reason_string = "";
            else
                File_Adminstrator.reason_string = temp_value;
            return 0;
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : msg_send_receive1 */
    // -- 描述 : 通信发送消息并接收文件内容 */
    // -- 参数 : 1. 消息内容 */
    // 2. fileBuffer: 文件内容输出流 */
    // 3. option: 0 原样写出, 其它 将单独的LF写为CRLF */
    // -- 返回 :1: 成功 0: 失败 */
    // //////////////////////////////////////////////////////////////////////////

    private int msg_send_receive1(String send_xml_msg, OutputStream fileBuffer,
            int option)
    {
        // The download exchange has four steps: the request, then a 15-byte length prefix, then a
        // header of that many bytes carrying result and size, then the raw content. The content is
        // counted until size bytes have arrived.
        SocketClient mysocket = new SocketClient(this.Socket_MachineName,
                this.Socket_Port);

        int result_code = mysocket.connect();
        if (result_code == 0)
        {
            File_Adminstrator.reason_code = 1001;
            File_Adminstrator.reason_string = "SOCKET未连接上";
            return 0;
        }

        result_code = send_socketmsg(mysocket, send_xml_msg.getBytes());
        if (result_code == 0)
        {
            File_Adminstrator.reason_code = 1002;
            File_Adminstrator.reason_string = "发送操作消息给文件服务器出错";
            mysocket.disconnect();
            return 0;
        }

        /* 读取消息长度 */
        int len1 = 0;
        // The whole 15-byte prefix is expected from a single receive. Any other count, including a
        // short read, fails with 1005.
        byte[] temp_receive_remain = new byte[File_Adminstrator.MAX_LENGTH_BIT];

        result_code = mysocket.receive(temp_receive_remain,
                File_Adminstrator.MAX_LENGTH_BIT,
                MAX_WAIT_MSECOND);
        if ((result_code) != File_Adminstrator.MAX_LENGTH_BIT)
        {
            File_Adminstrator.reason_code = 1005;
            File_Adminstrator.reason_string = "接收消息长度错误";
            mysocket.disconnect();
            return 0;
        }

        String tmp = new String(temp_receive_remain);

        // Strips the left padding; for example, twelve spaces followed by "120" becomes "120".
        // Only leading spaces are removed, so parseInt needs the rest to be plain digits.
        while (tmp.startsWith(" "))
            tmp = tmp.substring(1);

        len1 = Integer.parseInt(tmp);

        // Accepts 0 to MAX_MSG_LENGTH (1 MiB), and refuses a larger length before allocating a
        // buffer of that size.
        if (len1 < 0 || len1 > MAX_MSG_LENGTH)
        {
            File_Adminstrator.reason_code = 1005;
            File_Adminstrator.reason_string = "接收消息长度错误";
            mysocket.disconnect();
            return 0;
        }

        temp_receive_remain = new byte[len1];

        // A result of 0 or less counts as no reply. The decoded text is cut to the bytes
        // actually received.
        result_code = mysocket.receive(temp_receive_remain, len1,
                MAX_WAIT_MSECOND);
        if (result_code <= 0)
        {
            File_Adminstrator.reason_code = 1003;
            File_Adminstrator.reason_string = "没有接收到文件服务器的返回消息";
            mysocket.disconnect();
            return 0;
        }

        this.receive_xml_msg = new String(temp_receive_remain, 0, result_code);

        // The size tag gives the number of content bytes to expect. A failed result, a missing
        // size tag and a size of 0 all yield 0 and end the call with 0; only the failed-result
        // case copies the server's reason into the error fields.
        long len_msg_file = resolve_return_msg_len(this.receive_xml_msg);

        int myresult = (len_msg_file == 0) ? 0 : 1;

        if (myresult == 0)
        {
            mysocket.disconnect();
            return 0;
        }

        // only_rn_flg records whether the last byte seen was CR (13). It is kept outside the loop
        // so that a CR ending one chunk still pairs with an LF starting the next.
        byte[] temp_receive = new byte[BUFFER_MAX_SIZE];
        long wri_file_count = 0;
        int only_rn_flg = 0;
        try
        {
            do
            {
                result_code = mysocket.receive(temp_receive,
                        BUFFER_MAX_SIZE,
                        MAX_WAIT_MSECOND);
                if (result_code <= 0) break;

                if (option == 0)
                {

                    // With option 0 the received bytes are written unchanged.
                    fileBuffer.write(temp_receive, 0, result_code);
                }
                else
                {
                    int cur = 0, i = 0;
                    for (i = 0; i < result_code; i++)
                    {
                        // For a lone LF, the bytes before it are written, then a CR, and cur moves
                        // to the LF so it goes out with the next segment. For "a\nb" in one chunk:
                        // at i=1 it writes "a" and 13, sets cur=1, and the final write adds "\nb",
                        // giving "a\r\nb". For "a\r\nb" the CR sets the flag, the LF clears it,
                        // and nothing is inserted.
                        if (temp_receive[i] == 10)
                        {
                            if (only_rn_flg == 0)
                            {
                                fileBuffer.write(temp_receive, cur, i - cur);
                                fileBuffer.write(13);
                                cur = i;
                            }
                            else
                            {
                                only_rn_flg = 0;
                            }
                        }
                        else if (temp_receive[i] == 13)
                        {
                            only_rn_flg = 1;
                        }
                        else
                        {
                            only_rn_flg = 0;
                        }
                    }
                    // Writes whatever follows the last lone LF, or the whole chunk if there was
                    // none.
                    fileBuffer.write(temp_receive, cur, result_code - cur);
                }

                // Counts received bytes, not written ones, so inserted CRs do not affect the stop
                // test against the announced size. The loop also ends when a receive returns 0 or
                // less.
                wri_file_count += result_code;

            } while (wri_file_count < len_msg_file);

        } catch (Exception e)
        {
            File_Adminstrator.reason_code = 1008;
            File_Adminstrator.reason_string = "写文件内容给流失败";
            mysocket.disconnect();
            return 0;
        }

        // Fewer bytes than announced is reported as 1005; the part already received has been
        // written to the stream by then.
        if (wri_file_count < len_msg_file)
        {
            File_Adminstrator.reason_code = 1005;
            File_Adminstrator.reason_string = "接收消息长度错误";
            mysocket.disconnect();
            return 0;
        }

        mysocket.disconnect();
        return 1;
    }

    /* ########################################################### */
    /* 函数名 : resolve_xml_value */
    /* 功能描述 : 从Xml格式的文本信息里找出指定的Tag项的属性 */
    /* 输入参数 : 1. xml格式的文本信息 */
    /* 2. Tag的开始项 */
    /* 3. Tag的结束项 */
    /* == 输出参数: 属性值 */
    /* 返回类型: String 形式, 如果找不到Tag项则返回NULL */
    /* ########################################################### */
    private static String resolve_xml_value(String xml_msg, String tag_s,
            String tag_e)
    {

        // Finds the first start tag, then the first end tag after it, and returns the text
        // between. For example, tags "<size>" and "</size>" on "<x><size>42</size></x>" give "42",
        // and "<size></size>" gives "". It returns null when either tag is absent, and only the
        // first occurrence is used.
        int tag_s_l = tag_s.length();
        int tag_s_pos = 0, tag_e_pos = 0;
        String msg = xml_msg;
        String tmp = "";

        if ((tag_s_pos = msg.indexOf(tag_s)) == -1) return null;
        // Cutting the text after the start tag makes the end-tag search begin there, so an earlier
        // end tag is not picked up.
        msg = msg.substring((tag_s_pos + tag_s_l));

        if ((tag_e_pos = msg.indexOf(tag_e)) == -1) return null;
        tmp = msg.substring(0, tag_e_pos);

        return tmp;

    }

    // ///////////////////////////////////////////////////////////////////////////
    /* 函数名 : resolve_return_msg */
    /* 功能描述 : 从返回信息中解析主信息 */
    /* 如果是错误信息,则打印错误信息并放入内部变量reason_code和reason_string */
    /* 输入参数 : 1. xml格式的文本信息 */
    /* == 返回类型: 1: OK 0: ERROR */
    // ///////////////////////////////////////////////////////////////////////////

    public static int resolve_return_msg(String xml_msg)
    {
        /* 传入输入信息,返回状态码 */
        String temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                "<result>", "</result>");
        // Unlike the other resolvers, this one also prints the missing-result error, and any
        // server reason text, to standard error.
        if (temp_value == null)
        {
            File_Adminstrator.reason_code = 1004;
            File_Adminstrator.reason_string = "返回消息里无操作结果信息";
            System.err.println("ftp_serv============="
                    + File_Adminstrator.reason_string);
            return 0;
        }

        // Success is exactly the number 1; any other value goes on to read the reason tags.
        if (Integer.parseInt(temp_value) == 1) return 1;
        else
        {
            /* 读取错误原因 */
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_code>", "</reason_code>");
            if (temp_value != null && !temp_value.equals(""))
                File_Adminstrator.reason_code = Integer
                        .parseInt(temp_value);
            else
                File_Adminstrator.reason_code = 0;
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_string>", "</reason_string>");
            if (temp_value == null)
                File_Adminstrator.reason_string = "";
            else
            {
                File_Adminstrator.reason_string = temp_value;
                System.err.println("ftp_serv============="
                        + File_Adminstrator.reason_string);
            }
            return 0;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    /* 函数名 : resolve_return_msg_len */
    /* 功能描述 : 从返回信息中判断主信息,并返回其传输的长度信息 */
    /* 如果是错误信息,则放入内部变量reason_code和reason_string */
    /* 输入参数 : 1. xml格式的文本信息 */
    /* == 返回类型: size, 0 表示失败或无长度 */
    // ///////////////////////////////////////////////////////////////////////////

    public static long resolve_return_msg_len(String xml_msg)
    {
        /* 传入输入信息,返回状态码 */
        String temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                "<result>", "</result>");
        // Returns 0 for a failed result and also for a successful reply without a size tag. In the
        // second case the error fields stay cleared.
        if (temp_value == null)
        {
            File_Adminstrator.reason_code = 1004;
            File_Adminstrator.reason_string = "返回消息里无操作结果信息";
            return 0;
        }

        if (Integer.parseInt(temp_value) == 1)
        {
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<size>", "</size>");
            // The size is parsed as a long, so content larger than an int can be announced.
            if (temp_value != null) return Long.parseLong(temp_value);
            else return 0;
        }
        else
        {
            /* 读取错误原因 */
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_code>", "</reason_code>");
            if (temp_value != null && !temp_value.equals(""))
                File_Adminstrator.reason_code = Integer
                        .parseInt(temp_value);
            else
                File_Adminstrator.reason_code = 0;
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_string>", "</reason_string>");
            if (temp_value == null)
                File_Adminstrator.reason_string = "";
            else
                File_Adminstrator.reason_string = temp_value;
            return 0;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////
    /* 函数名 : resolve_return_msg_version */
    /* 功能描述 : 从返回信息中解析主信息,返回版本号相关信息 */
    /* 如果是错误信息,则放入内部变量reason_code和reason_string */
    /* 输入参数 : 1. xml格式的文本信息 */
    /* == 输出参数: version */
    // ///////////////////////////////////////////////////////////////////////////

    private int resolve_return_msg_version(String xml_msg, IntegerHolder version)
    {
        /* 传入输入信息,返回状态码 */
        String temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                "<result>", "</result>");
        // Used by common_handle to read both the outcome and any new version from a single reply.
        if (temp_value == null)
        {
            File_Adminstrator.reason_code = 1004;
            File_Adminstrator.reason_string = "返回消息里无操作结果信息";
            return 0;
        }

        if (Integer.parseInt(temp_value) == 1)
        {
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<version>", "</version>");
            // The holder is updated only when a version tag is present; otherwise it keeps the
            // value the caller sent.
            if (temp_value != null)
                version.setVersion(Integer.parseInt(temp_value));

            return 1;
        }
        else
        {
            /* 读取错误原因 */
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_code>", "</reason_code>");
            if (temp_value != null && !temp_value.equals(""))
                File_Adminstrator.reason_code = Integer
                        .parseInt(temp_value);
            else
                File_Adminstrator.reason_code = 0;
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_string>", "</reason_string>");
            if (temp_value == null)
                File_Adminstrator.reason_string = "";
            else
                File_Adminstrator.reason_string = temp_value;

            return 0;
        }
    }

    // //////////////////////////////////////////////////////////////////////////|
    // -- 函数名 : resolve_return_file_msg */
    // -- 描述 : 解析返回信息的内容 */
    // -- 参数 : 1. 消息内容 */
    // 2. info: 文件信息 */
    // 3. flag: true, 清空原有信息填空 */
    // false, 不清空原有信息填空 */
    // -- 返回 :1: OK 0: ERROR */
    // //////////////////////////////////////////////////////////////////////////|

    public static int resolve_return_file_msg(String xml_msg, InfoFile info,
            boolean flag)
    {
        /* 传入输入信息,返回状态码 */
        String temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                "<result>", "</result>");
        if (temp_value == null)
        {
            File_Adminstrator.reason_code = 1004;
            File_Adminstrator.reason_string = "返回消息里无操作结果信息";
            return 0;
        }

        if (Integer.parseInt(temp_value) == 1)
        {
            // true resets info first so that absent tags leave init defaults. false lays the reply
            // over the existing values, which is how isFileLocked uses it.
            if (flag) info.init();

            // Passes the whole reply, so assignFileInfo takes the first occurrence of each tag
            // anywhere in it.
            assignFileInfo(xml_msg, info);

            return 1;
        }
        else
        {
            /* 读取错误原因 */
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_code>", "</reason_code>");
            if (temp_value != null && !temp_value.equals(""))
                File_Adminstrator.reason_code = Integer
                        .parseInt(temp_value);
            else
                File_Adminstrator.reason_code = 0;
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_string>", "</reason_string>");
            if (temp_value == null)
                File_Adminstrator.reason_string = "";
            else
                File_Adminstrator.reason_string = temp_value;

            return 0;
        }
    }

    /* ########################################################### */
    /* 函数名 : resolve_return_history_file_msg */
    /* 功能描述 : 解析返回历史信息,返回多个文件信息 */
    /* 输入参数 : 1. xml格式的文本信息 */
    /* == 输出参数: 2. Vector型的文件信息 */
    /* 返回类型: 1: OK 0: ERROR */
    /* ########################################################### */
    private int resolve_return_history_file_msg(String xml_msg, Vector fileList)
    {
        // The list is cleared before the result is checked, so it is empty after any failure that
        // reaches this method.
        fileList.clear();

        /* 传入输入信息,返回状态码 */
        String temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                "<result>", "</result>");
        if (temp_value == null)
        {
            File_Adminstrator.reason_code = 1004;
            File_Adminstrator.reason_string = "返回消息里无操作结果信息";
            return 0;
        }

        if (Integer.parseInt(temp_value) == 1)
        {
            // Same block-walking loop as resolve_return_dir_msg, but each InfoFile is appended to
            // the caller's Vector, in reply order.
            while ((temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<File_Info>", "</File_Info>")) != null)
            {
                InfoFile info = new InfoFile();

                info.init();

                assignFileInfo(temp_value, info);

                xml_msg = xml_msg.substring((xml_msg
                        .indexOf("</File_Info>") + "</File_Info>"
                        .length()));

                fileList.add(info);
            }

            return 1;
        }
        else
        {
            /* 读取错误原因 */
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_code>", "</reason_code>");
            if (temp_value != null && !temp_value.equals(""))
                File_Adminstrator.reason_code = Integer
                        .parseInt(temp_value);
            else
                File_Adminstrator.reason_code = 0;
            temp_value = File_Adminstrator.resolve_xml_value(xml_msg,
                    "<reason_string>", "</reason_string>");
            if (temp_value == null)
                File_Adminstrator.reason_string = "";
            else
                File_Adminstrator.reason_string = temp_value;

            return 0;
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : common_handle */
    // -- 描述 : 一些共同的处理 */
    // -- 参数 : 1. UM_opera: 操作类型 */
    // 2. file_name: 传入文件名 */
    // 3. fileBuffer: 文件内容输入流 */
    // 4. file_version: 版本号 */
    // 5. option: 选项 */
    // -- 返回 : 1: OK 0: ERROR */
    // //////////////////////////////////////////////////////////////////////////

    private int common_handle(int UM_opera, String file_name,
            InputStream fileBuffer, IntegerHolder file_version, int option)
    {
        // Shared path for replies that carry a result and an optional version. It builds the
        // standard message, exchanges it (only types 7 and 14 read fileBuffer), then copies any
        // returned version into file_version.
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        File_Adminstrator.send_xml_msg = File_Adminstrator.create_send_msg_xml(
                UM_opera, file_name, file_version, option);
        result_code = msg_send_receive(UM_opera,
                File_Adminstrator.send_xml_msg, fileBuffer);
        if (result_code == 0) { return 0; }

        result_code = resolve_return_msg_version(this.receive_xml_msg,
                file_version);

        return result_code;
    }

    // //////////////////////////////////////////////////////////////////////////
    // -- 函数名 : common_handle1 */
    // -- 描述 : 一些共同的处理 */
    // -- 参数 : 1. UM_opera: 操作类型 */
    // 2. file_name: 传入文件名 */
    // 3. host_info: 传入host信息 */
    // 4. user_name: 传入user名 */
    // 5. lock_time: 加锁的时间 */
    // -- 返回 : 1: OK 0: ERROR */
    // //////////////////////////////////////////////////////////////////////////

    private int common_handle1(int UM_opera, String file_name,
            String host_info, String user_name, int lock_time)
    {
        // Shared path for the lock-type calls. It builds the host/user/time message, sends it with
        // no content stream, and reads only the result and reason tags.
        int result_code = 0;
        reason_code = 0;
        reason_string = "";

        File_Adminstrator.send_xml_msg = create_send_msg_xml_1(UM_opera,
                file_name, host_info, user_name, lock_time);
        result_code = msg_send_receive(UM_opera,
                File_Adminstrator.send_xml_msg, null);
        if (result_code == 0) { return 0; }

        result_code = File_Adminstrator.resolve_return_msg(this.receive_xml_msg);

        return result_code;
    }

    /**
     * 生成发往变电站的FTP命令消息
     * 
     * @param strFtpCommandFilename
     *            FTP命令请求操作的文件名,比如 SG.系统概貌.sys.pic.g
     * @param timeFilestat
     *            时间戳值
     * @return 生成的命令消息,文件名为空时返回空串
     */
    public static String subStationCreateSendMsg(String strFtpCommandFilename,
            long timeFilestat)
    {
        String strCmdMsg = "";

        if (strFtpCommandFilename == null
                || strFtpCommandFilename.length() == 0)
        // 如果ftp命令文件名为空,则直接返回
        { return strCmdMsg; }

        strCmdMsg = "SOA://ftp(gfilename=" + strFtpCommandFilename
                + ",update_mode=1,time=" + timeFilestat + ")";

        // The built command is echoed to standard error before being returned.
        System.err.println("Substation ======== " + strCmdMsg);

        return strCmdMsg;
    }

    public static void main(String[] args)
    {
        String s = "data/graph/SG/display/sys/SG.国调－调度运行－系统目录.sys.pic.g";
        // Prints the text after the last '/' of the sample path; nothing here touches the file
        // server.
        int pos = s.lastIndexOf("/");
        System.out.println(s.substring(pos + 1));
    }

}
