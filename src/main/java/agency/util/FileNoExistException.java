package agency.util;

/**<P>title: 文件名操作异常类</P>
 * <P>description: 支援网络传输的文件异常操作类<P>
 *文件(缺省)不存在的异常类 主要传输目录
 */
public class FileNoExistException extends Exception {
	public FileNoExistException() {
	}

	public FileNoExistException(String msg) {
		super(msg);
	}

}
