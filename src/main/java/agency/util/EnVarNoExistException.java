package agency.util;

/**<P>title: env environment variable exception</P>
 * <P>description: <P>
 *环境变量未找到  尤其是工作目录TCROOT
 */
public class EnVarNoExistException extends Exception {
	public EnVarNoExistException() {
	}

	public EnVarNoExistException(String msg) {
		super(msg);
	}

}
