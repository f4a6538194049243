/*
 * Converts a MessageBusHead to and from an MDL stream, field by field. read and write use the same
 * field order, so changing one without the other would misalign every later field and the 16-byte
 * head that MessageBusBody expects.
 */
package agency.message.base.messagebus;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class MessageBusHeadHelper {

	public static MessageBusHead read(MDLInputStream _stream) {
		MessageBusHead s = new MessageBusHead();

		s.setLength(_stream.read_short());
		s.setServ(_stream.read_short());
		s.setSeq(_stream.read_short());
		s.setEvent(_stream.read_short());
		// Domain, context, verCoding and remain travel as unsigned chars, and the other fields as
		// shorts.
		s.setDomain(_stream.read_uchar());
		s.setContext(_stream.read_uchar());
		s.setStid(_stream.read_short());
		s.setDtid(_stream.read_short());
		s.setVerCoding(_stream.read_uchar());
		s.setRemain(_stream.read_uchar());

		return s;
	}

	public static void write(MDLOutputStream _stream, MessageBusHead s) {

		_stream.write_short(s.getLength());
		_stream.write_short(s.getServ());
		_stream.write_short(s.getSeq());
		_stream.write_short(s.getEvent());
		_stream.write_uchar(s.getDomain());
		_stream.write_uchar(s.getContext());
		_stream.write_short(s.getStid());
		_stream.write_short(s.getDtid());
		_stream.write_uchar(s.getVerCoding());
		_stream.write_uchar(s.getRemain());
	}
}
