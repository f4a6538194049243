/*
 * Builds a Vector of name and flag pairs from an array of "name=value" strings. The flag must be
 * set first: true adds a header pair of linkid with "e", and false adds "head" with "y". After the
 * header pair, each non-null array entry adds its name with width 32 and its value with width 1.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * <p>
 * Title: RECORD
 * </p>
 * <p>
 * Description: NET模块RECORD发送中间事件
 * </p>
 */
public class RECORD extends DefaultMidEvent {

	private String dev_name;
	private String select;
	private String[] vector;
	private Boolean flag;
	private String linkid;

	/**
	 * 获得所有参数信息
	 * 
	 * @return Vector
	 */
	public Vector toSendContent() {
		Vector eventContent = new Vector();

		// getFlag returns a Boolean that is unboxed here, so a flag left null throws
		// NullPointerException.
		if (getFlag()) {
			eventContent.add(fillStringWithBlank(getLinkid(), 32));
			eventContent.add(fillStringWithBlank("e", 1));
		} else {
			eventContent.add(fillStringWithBlank("head", 32));
			eventContent.add(fillStringWithBlank("y", 1));
		}
		// 每个元素形如 name=value，空元素跳过
		for (int i = 0; i < getVector().length; i++) {
			if (getVector()[i] != null) {
				// For example, "k1=1" gives "k1" and "1". An entry with no "=" gives a one-element
				// array, and vc[1] then throws ArrayIndexOutOfBoundsException. For "a=b=c", only
				// "a" and "b" are sent.
				String[] vc = getVector()[i].split("=");
				eventContent.add(fillStringWithBlank(vc[0], 32));
				eventContent.add(fillStringWithBlank(vc[1], 1));
			}
		}

		return eventContent;
	}

	public String getDev_name() {
		return dev_name;
	}

	public void setDev_name(String dev_name) {
		this.dev_name = dev_name;

	}

	public String getSelect() {
		return select;
	}

	public String getLinkid() {
		return linkid;
	}

	public void setLinkid(String linkid) {
		this.linkid = linkid;
	}

	public Boolean getFlag() {
		return flag;
	}

	public void setFlag(Boolean flag) {
		this.flag = flag;
	}

	public String[] getVector() {
		return vector;
	}

	public void setVector(String[] vector) {
		this.vector = vector;
	}

	public void setSelect(String select) {
		this.select = select;
	}
}
