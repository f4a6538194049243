/*
 * Builds the body of an SQL command message as an ordered Vector of DataUnit fields: operation
 * code, application id, a reserved block, the command's byte length, then the command text.
 */
package agency.message.midhs.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;
import agency.message.midhs.MidhsSQLStaticFinals;

import java.util.Vector;

/**
 * 历史库SQL命令消息类, 用于向历史库发送SQL命令
 */
public class SQLCommandMessage extends SimpleMessage {
	private int code_id = -1;
	private int appsid = -1;
	private String sqlCommand = null;
	
	public SQLCommandMessage(){}
	
	public Vector convertData(){
		// The order of adds is the order sent. sqlCommand must be set before this runs, because
		// its length is measured with getBytes(), which uses the platform default charset, so
		// multibyte characters count for more than one.
		Vector idVector = new Vector();
		
		//操作类型
		idVector.add(new DataUnit((short) 4, code_id));
		
		//APPSID
		idVector.add(new DataUnit((short) 4, appsid));
		
		//保留字段
		DataUnit reserveMsg = new DataUnit("");
		reserveMsg.setDataLength(MidhsSQLStaticFinals.reserveMsgLength);
		idVector.add(reserveMsg);
		
		//数据长度
		idVector.add(new DataUnit((short) 4, sqlCommand.getBytes().length));
		
		//数据
		idVector.add(new DataUnit(sqlCommand));
		return idVector;
	}

	public int getCode_id(){
		return this.code_id;
	}

	public void setCode_id(int code_id){
		this.code_id = code_id;
	}

	public int getAppsid(){
		return this.appsid;
	}

	public void setAppsid(int appsid){
		this.appsid = appsid;
	}

	public String getSqlCommand(){
		return this.sqlCommand;
	}

	public void setSqlCommand(String sqlCommand){
		this.sqlCommand = sqlCommand;
	}

}
