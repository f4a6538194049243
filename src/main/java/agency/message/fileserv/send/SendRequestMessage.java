/*
 * Sends only the XML text, as a single string unit in the returned Vector; setXml_msg must be
 * called before convertData.
 */
package agency.message.fileserv.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

/**
 * 用文件打包后的xml文件作为输入流向后台发送消息
 *
 */
public class SendRequestMessage extends SimpleMessage {

	private String xml_msg;

	public Vector convertData() {
		Vector vector = new Vector();
		DataUnit unit0 = new DataUnit(getXml_msg());
		vector.add(unit0);
		return vector;
	}

	public String getXml_msg() {
		return xml_msg;
	}

	public void setXml_msg(String xml_msg) {
		this.xml_msg = xml_msg;
	}

}
