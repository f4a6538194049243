/*
 * Sends an integer flag followed by a file name given to fillStringWithBlank with width 255; an
 * unset flag goes out as -1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class UI_TO_ALERT_EVENT extends DefaultMidEvent {
	private int flag = -1;
	private String fileName = null;

	/**
	 * 获得所有参数信息
	 * 
	 * @return 整型flag字符串fileName
	 */
	public Vector toSendContent() {
		Vector eventContent = new Vector();
		eventContent.add(new Integer(this.getFlag()));
		eventContent.add(fillStringWithBlank(this.getFileName(), 255));
		return eventContent;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getFlag() {
		return flag;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

}
