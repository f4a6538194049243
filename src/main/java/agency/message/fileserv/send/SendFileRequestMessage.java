/*
 * Builds an outgoing message of two units: the XML text, then the whole content of the chosen file
 * as bytes. The XML and the file must both be set before convertData is called.
 */
package agency.message.fileserv.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

public class SendFileRequestMessage extends SimpleMessage {
	private String xml_msg;
	private File file;

	public Vector convertData() {
		Vector vector = new Vector();
		DataUnit unit0 = new DataUnit(getXml_msg());
		vector.add(unit0);

		FileInputStream fStream = null;
		try {
			fStream = new FileInputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A file that can't be opened ends convertData with an unchecked exception, so no
			// half-built message is returned.
			throw new RuntimeException(e);
		}
		// The buffer size comes from file.length(), cast to int.
		byte[] binFileContext = new byte[(int) file.length()];
		try {
			int offset = 0;
			// A single read may return fewer bytes than asked, so reading goes on until the buffer
			// is full or the stream ends; on an early end, or after a printed IOException, the
			// unread tail stays zero.
			while (offset < binFileContext.length) {
				int count = fStream.read(binFileContext, offset, binFileContext.length - offset);
				if (count < 0) {
					break;
				}
				offset += count;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				fStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		DataUnit unit1 = new DataUnit(binFileContext);
		vector.add(unit1);

		return vector;
	}

	public String getXml_msg() {
		return xml_msg;
	}

	public void setXml_msg(String xml_msg) {
		this.xml_msg = xml_msg;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
