package agency.message.midhs;

/**
 * 发送、接收SQL命令common region定义。
 */
public class MidhsSQLStaticFinals {

	// 文件名的长度
	public static final int ERR_INFO_FILE_NAME_LENGTH = 300;

	// 列名称长度
	public static final int MAX_NAME_LEN = 128;

	// 错误内容的长度
	public static final int ERROR_INFO_LEN = 1023;

	// 保留长度
	public static int reserveMsgLength = 32;

}
