package agency.message.fileadm.ClientInterface;

/**
 * 客户端接口
 *
 */
public class FileAdmin {
}
