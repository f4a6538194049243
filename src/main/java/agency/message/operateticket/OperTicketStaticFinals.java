/*
 * Byte-order flags (big 1, little 0) and ticket command numbers: 1 opens a ticket, 2 deletes one.
 */
package agency.message.operateticket;

/**
 * 静态操作票常量类
 *
 */
public class OperTicketStaticFinals {
	public static final byte BIG_ENDIAN = 1;
	public static final byte LITTLE_ENDIAN = 0;
	
	/**
	 * 命令字-开票标识
	 */
	public static final int FUNC_NO_HASGIVENFUNC = 1;
	
	/**
	 * 命令字-删掉票标识 
	 */
	public static final int FUNC_NO_HASGIVENDELFUNC = 2;
	
}
