package login;

/**
 * 登录控制：当前登录的人机界面用户。登录由界面程序完成，未登录时用户为null。
 */
public class LoginCtrl {

	private static final LoginCtrl instance = new LoginCtrl();

	private LoginMMIUser loginMMIUser = null;

	public static LoginCtrl getInstance() {
		return instance;
	}

	public LoginMMIUser getLoginMMIUser() {
		return loginMMIUser;
	}

	/**
	 * 登录用户，其指纹作为安全标签随跨域请求发送。
	 */
	public static class LoginMMIUser {

		private byte[] fingerPrint;

		public byte[] getFingerPrint() {
			return fingerPrint;
		}
	}
}
