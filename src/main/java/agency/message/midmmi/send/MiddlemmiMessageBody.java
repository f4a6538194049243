/*
 * Flattens a table-to-records subscription map and a name into the ordered DataUnit vector that
 * forms the send body. convertData walks the LinkedHashMap in insertion order. For each table it
 * writes the table id and record count, then for each record its id, its field count and every
 * field id, so a reader can parse the body from the counts alone. While walking, it tallies the
 * field ids into intIndexCount, and at the end it stores ByteTool's length of the vector in
 * intMessageLength. Both values are read back through getters, so they only mean something after
 * convertData has run.
 */
package agency.message.midmmi.send;

import agency.message.base.ByteTool;
import agency.message.base.DataUnit;
import agency.message.base.SendMessageBody;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import pictureeditor.dynamic.DBRecordlinkage;
import pictureeditor.dynamic.DBfieldlinkage;

public class MiddlemmiMessageBody extends SendMessageBody{
	
	 /**
	  * 接收MMI消息的Bob名称
	  */
	 private String bobName = null;
	 
	 /**
	  * Key=dbTableID,value=DBRecordlinkage
	  */
	 private LinkedHashMap<Short,Vector<DBRecordlinkage>>  
	 	tableName_recordLinkages = null;
	 
	 /**
	  * 订阅数据项的个数
	  */
	 private int intIndexCount = 0;
	 
	 /**
	  * 消息体长度
	  */
	 private int intMessageLength = 0;
	 
	 public MiddlemmiMessageBody(){
		 
	 }
	 

	/**
	 * 转化内部结构
	 */
	@Override
	public Vector convertData() {		
		
		/*
		 * 消息结构
		 * ----------------------------------消息BODY	
		 * (1)应用名称(40)	
		 * (2)表的数量
		 * (3)	表ID
		 * (4)	对应此表记录的个数：Vector.size()
		 * (5)	recordID(1)
		 * (6)	该记录下订阅的次数
		 * (7)	subIndexID(1)
		 * (8)	subIndexID(2)
		 * (9)	subIndexID(3)
		 * (10)	...
		 * (11)	...
		 * (12)	recordID(2)
		 * (13)	该记录下订阅的次数
		 * (14)	subIndexID(1)
		 * (15)	subIndexID(2)
		 * (16)	subIndexID(3)
		 * -------------------------------
		 */	
		
		Vector vector = new Vector();
		
		//应用名称
		vector.add(
			new DataUnit((short)3,1L));
		
		DataUnit tempUnit = new DataUnit(this.bobName);
		// Fixes the name field width at 40, matching the layout above.
		tempUnit.setDataLength(40);
		vector.add(tempUnit);
		
		//表的数量
		vector.add(
			new DataUnit((short)3,(long)this.tableName_recordLinkages.size()));
		
		// The map's insertion order is the order tables appear in the message. It must be set
		// before convertData, because it is dereferenced here without a null check.
		Iterator tableKeys = this.tableName_recordLinkages.keySet().iterator();
		Short tableName = null;
		while(tableKeys.hasNext()){
			tableName = (Short)tableKeys.next();
			vector.add(
				new DataUnit((short)3,(long)tableName.shortValue()));
			
			//对应此表的记录的个数
			List tableRecords = this.tableName_recordLinkages.get(tableName);
			// The record count comes before the records, so the receiver knows how many record
			// groups follow this table id.
			vector.add(new DataUnit((short)3,(long)tableRecords.size()));
			
			
			Iterator recordLinkages = tableRecords.iterator();
			DBRecordlinkage recordlinkage = null;
			Vector subIndexLinkages = null;
			while(recordLinkages.hasNext()){
				recordlinkage = (DBRecordlinkage)recordLinkages.next();				
				
				//RecordID
				vector.add(
					new DataUnit((short)4,recordlinkage.getRecordID()));
				
				//recordID对应的订阅次数
				subIndexLinkages = recordlinkage.getDbFieldLinkage();
				// The field count comes before the ids; for example, a record with fields 7 and 9
				// writes 2, 7, 9.
				vector.add(
					new DataUnit((short)3,(long)subIndexLinkages.size()));
				
				//记录下订阅的数据的id
				Iterator datas = subIndexLinkages.iterator();
				DBfieldlinkage linkage = null;
				while(datas.hasNext()){
					// Counts every field id across all tables and records; two records with 3 and
					// 2 fields add 5.
					intIndexCount++;
					linkage = (DBfieldlinkage)datas.next();
					vector.add(
						new DataUnit((short)3,(long)linkage.getFieldID()));
				}
				
			}
		}		
		
		// Measured only after the last unit is added, so the length covers the whole body.
		this.intMessageLength = ByteTool.getLength(vector);
		return vector;
	}




	/**
	 * @return the tableName_recordLinkages
	 */
	public LinkedHashMap<Short,Vector<DBRecordlinkage>> getHashtable() {
		return tableName_recordLinkages;
	}


	/**
	 * @param tableName_recordLinkages the tableName_recordLinkages to set
	 */
	public void setTableName_recordLinkages(
			LinkedHashMap<Short,Vector<DBRecordlinkage>> tableName_recordLinkages) {
		
		this.tableName_recordLinkages = tableName_recordLinkages;
	}




	/**
	 * @return the bobName
	 */
	public String getAppName() {
		return this.bobName;	
		
	}




	/**
	 * @param bobName the bobName to set
	 */
	public void setBobName(String bobName) {
		this.bobName = bobName;
	}




	/**
	 * @return the intIndexCount
	 */
	public int getIntIndexCount() {
		return intIndexCount;
	}




	/**
	 * @param intIndexCount the intIndexCount to set
	 */
	public void setIntIndexCount(int intIndexCount) {
		this.intIndexCount = intIndexCount;
	}




	/**
	 * @return the intMessageLength
	 */
	public int getIntMessageLength() {
		return intMessageLength;
	}




	/**
	 * @param intMessageLength the intMessageLength to set
	 */
	public void setIntMessageLength(int intMessageLength) {
		this.intMessageLength = intMessageLength;
	}
	
}
