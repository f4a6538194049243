package agency.util;

/**<P>title: 数据库操作异常</P>
 * <P>description: <P>
 *RDBFacade(RDBDataAccess)未找到
 */
public class DataBaseException extends Exception {
	public DataBaseException() {
	}

	public DataBaseException(String msg) {
		super(msg);
	}

}
