package pictureeditor.dynamic;

/**
 * 画面关联的记录下订阅的一个域。
 */
public class DBfieldlinkage {

	private short fieldID;

	public DBfieldlinkage(short fieldID) {
		this.fieldID = fieldID;
	}

	public short getFieldID() {
		return fieldID;
	}
}
