/*
 * Encodes an event as one line of text: a command prefix with user, server, event ID and channel,
 * then one type-code/value pair for each value the MidEvent supplies, all joined by "$^#$" and
 * ended by a newline. The whole line becomes a single string DataUnit. midEvent must be set before
 * convertData runs.
 */
package agency.message.midbrow.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageBody;
import agency.util.TimeT;

import java.util.Vector;

import support.SystemConfig;
import support.midEvent.MidEvent;

public class SendTextMessage extends SendMessageBody {

	private MidEvent  midEvent = null;
	
	private String userName = null;

	private String serverName = null;

	private int eventID;
	
	private int messageChangel;

	public SendTextMessage() {

	}
	
	public Vector <DataUnit> convertData() {
		// Debug printing is on only when SystemConfig's running state equals the string "true".
		boolean SEVITY = (SystemConfig.getRunningState().equals("true")?true:false);

        // 1、取用户名，服务器名和事件ID从本地作为入口参数传入赋值
		StringBuilder sb = new StringBuilder();
		sb.append("@COMDEXEC@SENDEVENT$^#$" + userName + "$^#$" + serverName
				+ "$^#$" + eventID + "$^#$" + messageChangel);

		// A null content vector adds no pairs, so the line holds only the header fields and the
		// newline.
		Vector content = midEvent.toSendContent();
		Object[] data = content == null ? new Object[0] : content.toArray();
		for (int i = 0; i < data.length; i++) {
			if (data[i] == null) {
				if(SEVITY) System.out.println("sendEvent - data is null");
				continue;
			}
			// Classes are matched exactly, so a subclass of TimeT falls through to the unknown
			// branch. Long and TimeT share code 15. For example, Integer 7 adds "$^#$4$^#$7", and
			// a null or unknown value adds nothing.
			if (data[i].getClass() == String.class) {
				sb.append("$^#$" + "1" + "$^#$" + data[i].toString());
			}
			
			else if (data[i].getClass() == Long.class) {
				sb.append("$^#$" + "15" + "$^#$" + data[i].toString());
			}
			else if (data[i].getClass() == TimeT.class) {
				sb.append("$^#$" + "15" + "$^#$" + data[i].toString());
			}
			else if (data[i].getClass() == Float.class) {
				sb.append("$^#$" + "6" + "$^#$" + data[i].toString());
			}
			else if (data[i].getClass() == Double.class) {
				sb.append("$^#$" + "7" + "$^#$" + data[i].toString());
			}
			else if (data[i].getClass() == Integer.class) {
				sb.append("$^#$" + "4" + "$^#$" + data[i].toString());
			} else if (data[i].getClass() == Short.class) {
				sb.append("$^#$" + "3" + "$^#$" + data[i].toString());
			} else if (data[i].getClass() == Byte.class) {
				sb.append("$^#$" + "2" + "$^#$" + data[i].toString());
			}else {
				if(SEVITY) System.out.println("sendEvent - unknown data type");
			}
		}
		sb.append("\n");

		DataUnit uint = new DataUnit(sb.toString());
		// The length is the character count of the built line, newline included.
		uint.setDataLength(sb.length());
		Vector<DataUnit> result = new Vector<DataUnit>();
		result.add(uint);
		return result;

	}

	public void setMidEvent(MidEvent midEvent) {
		this.midEvent = midEvent;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setEventID(int eventID) {
		this.eventID = eventID;
	}

	public void setMessageChangel(int messageChangel) {
		this.messageChangel = messageChangel;
	}

}
