package context;

/**
 * 一个应用：应用号、名称（小写）、描述，所属应用族和当前占用的节点。
 */
public class App {

	private int appID;

	private String appName;

	private String appDescr;

	private AppFamily appFamily;

	private long occupiedNodeID;

	public App(int appID, String appName, String appDescr) {
		this.appID = appID;
		this.appName = appName;
		this.appDescr = appDescr;
	}

	public int getAppID() {
		return appID;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppDescr() {
		return appDescr;
	}

	public void setAppFamily(AppFamily appFamily) {
		this.appFamily = appFamily;
	}

	public void setOccupiedNodeID(long occupiedNodeID) {
		this.occupiedNodeID = occupiedNodeID;
	}
}
