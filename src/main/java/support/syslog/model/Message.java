package support.syslog.model;

/**
 * 一条错误提示信息：标题、内容和优先级（ErrorReporter.ERROR 或 ErrorReporter.WARNING）
 */
public class Message {
	private String title;//标题
	private String content;//内容，可以是html
	private int pri;//优先级

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPri(int pri) {
		this.pri = pri;
	}
}
