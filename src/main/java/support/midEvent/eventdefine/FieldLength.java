package support.midEvent.eventdefine;

/*
 * 字段赋值时的字符长度
 */
public class FieldLength {
	
	/** 业务对象BOB的ID长度 */
	public static final int BOB_ID_LEN = 5;
	
	/**  ID长度 */
	public static final int ID_LEN = 21;
	
	/**  用户名长度 */
	public static final int USER_NAME_LEN = 15;
	
	/**  主机名长度 */
	public static final int HOST_NAME_LEN = 10;
	
	/**  名字（15至31字符）的最大长度 */
	public static final int MAX_NAME = 15;
	
	/**  名字（30字符以内）的最大长度 */
	public static final int MAX_CHAR = 31;
	
	/**  NOTE长度 */
	public static final int NOTE_LEN = 250;
}
