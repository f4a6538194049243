package agency.message.locater;

/**
 * 资源定位常量类。 <br>
 * 定义定位时传递消息的常量。
 *
 */

public class LocatorStaticFinals {
	/** 通过名称更新。 */
	public static final byte LOCATE_BY_NAME = 2;
	/** 通过ID更新。 */
	public static final byte LOCATE_BY_ID = 3;
	/** 通过服务名和节点名称定位 */
	public static final byte LOCATE_BY_APPOINT = 7;
	/** 定位离线定位用IPLIST */
	public static final byte LOCATE_GET_IP = 4;
	/** 字符长度。 */
	public static final short STRING_LENGTH = 40;
	/** 业务服务IP长度。 */
	public static final short IP_LENGTH = 16;
}
