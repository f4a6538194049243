/*
 * Send body that holds a struct name and its DataUnit fields and passes both to CStruct.toStruct
 * when converted; both stay null until their setters run, so set them before convertData.
 */
package agency.message.midbrow.send;

import agency.message.base.DataUnit;
import agency.message.base.SendMessageBody;
import agency.message.midbrow.CStruct;

import java.util.Vector;

public class SendStructMessage extends SendMessageBody {

	private Vector<DataUnit> toStruct;

	private String structName;
	
	public SendStructMessage() {

	}

	public Vector convertData() {
		return CStruct.toStruct(structName, toStruct);
	}


	public Vector <DataUnit>getToStruct() {
		return toStruct;
	}


	public void setToStruct(Vector <DataUnit>toStruct) {
		this.toStruct = toStruct;
	}

	public String getStructName() {
		return structName;
	}

	public void setStructName(String structName) {
		this.structName = structName;
	}

	

}
