package pictureeditor.dynamic;

import java.util.Vector;

/**
 * 画面关联的一条数据库记录及其下订阅的域。
 */
public class DBRecordlinkage {

	private int recordID;

	private Vector<DBfieldlinkage> dbFieldLinkage = new Vector<DBfieldlinkage>();

	public DBRecordlinkage(int recordID) {
		this.recordID = recordID;
	}

	public int getRecordID() {
		return recordID;
	}

	public Vector<DBfieldlinkage> getDbFieldLinkage() {
		return dbFieldLinkage;
	}
}
