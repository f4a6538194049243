/*
 * Event received as a struct holding a reply flag, a table name and a user name; registerEvent
 * declares the layout, and genMidEvent fills the fields by matching names and returns the same
 * instance.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class SCADA_INSPECTION_SEND extends DefaultMidEvent {

	
	/**
	 * Stays -1 until genMidEvent or setReplyFlag assigns it.
	 */
	private int replyFlag=-1;    /*通采回复标志*/
	private String tableName=null;  
	private String userName=null;

	
	public SCADA_INSPECTION_SEND()
	{
	}
	public MidEvent genMidEvent(CStruct content) {
		setReplyFlag(content.getInt("replyFlag"));
		tableName=content.getString("tableName");
		userName=content.getString("userName");
        return this;
    }
	
	public void registerEvent() {
		// The field names here must match the keys genMidEvent reads; tableName and userName are
		// declared as 60- and 16-char arrays.
		CStruct.registerStructType("SCADA_INSPECTION_SEND",
		                           "int replyFlag; char tableName[60]; char userName[16]");	
		
	}
	public int getReplyFlag() {
		return replyFlag;
	}
	public void setReplyFlag(int replyFlag) {
		this.replyFlag = replyFlag;
	}
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
}
