package agency.message.cmd;

/**
 * 
 * 专门用于cmd消息的常量定义类
 * 
 */
public class CmdStaticFinals
{
	/**
	 * 自定义的String长度
	 */
	public static final short STRING_LENGTH = 0x0028;

	/**
	 * 自定义的pricode
	 */
	public static final byte PRICODE_CMD = 0x10;

	/**
	 * 自定义的seccode
	 */
	public static final byte SECCODE_CMDSEND = 0x10;
}
