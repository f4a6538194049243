package support.custominfo;

/**
 * One sys_domain_info row, built by DomainInfoSet.
 */
public class DomainInfo extends Info {
	//域ID
	private long id = -1;
	//域编码
	private String code = null;
	//域名称
	private String name = null;
	//上级域名称
	private String father_name = null;
	//描述
	private String describe = null;

	public static String getInfoName(){
		return "DomainInfo";
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setFather_name(String father_name) {
		this.father_name = father_name;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
