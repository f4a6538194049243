/*
 * Wraps one MessageBusHead so it can be filled from a stream by read and fetched afterwards with
 * getValue. value stays null until read, the constructor or setValue supplies it, and write passes
 * it on as it is.
 */
package agency.message.base.messagebus;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class MessageBusHeadHolder {

	private MessageBusHead value = null;

	public MessageBusHeadHolder() {
	}

	public MessageBusHeadHolder(MessageBusHead value) {
		this.value = value;
	}

	public void read(MDLInputStream _stream) {
		this.value = MessageBusHeadHelper.read(_stream);
	}

	public void write(MDLOutputStream _stream) {
		MessageBusHeadHelper.write(_stream,this.value);
	}

	public MessageBusHead getValue() {
		return value;
	}

	public void setValue(MessageBusHead value) {
		this.value = value;
	}

}
