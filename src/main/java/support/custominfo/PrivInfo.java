package support.custominfo;

/**
 * One privilege function definition, a row of sys_priv_func_def or perm_operate, built by
 * PrivInfoSet.
 */
public class PrivInfo extends Info {
	//功能序号
	private int funcID = -1;
	//功能名称，可与通讯服务规约中做权限比较的名称
	private String funcName = null;
	//功能定义，与权限名称前3位相同即为一组
	private String funcDefine = null;
	//功能描述
	private String funcDescr = null;

	public static String getInfoName(){
		return "PrivInfo";
	}

	public void setFuncID(int funcID) {
		this.funcID = funcID;
	}

	public String getFuncName() {
		return funcName;
	}

	public void setFuncName(String funcName) {
		this.funcName = funcName;
	}

	public void setFuncDefine(String funcDefine) {
		this.funcDefine = funcDefine;
	}

	public void setFuncDescr(String funcDescr) {
		this.funcDescr = funcDescr;
	}
}
