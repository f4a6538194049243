/*
 * Loads every token_define row of the scada schema into TagInfo objects. They are kept per
 * instance in a table keyed by the point id written as a decimal string. The constructor does the
 * load, and getTagInfos and get read from that table. calTagInfos reloads only if the table
 * reference is null.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import java.util.Hashtable;
import java.util.Vector;

import support.DataClient;

public class TagInfoSet extends InfoSet {
	/*token_define表中的所有测点，以token_no字符串为键*/
	private Hashtable<String,TagInfo> type_tagInfo = null;
	
	/**
	 * The database read happens while the set is being built, using the domain and contextName
	 * that the super constructor stored.
	 */
	public TagInfoSet(String name,String contextname){
		super(name,contextname);
		initTagInfos();
	}
	/**
	 * @param name_type 测点类型的名字（未使用）
	 * @return Hashtable<String,TagInfo> 返回所有测点
	 */
	public Hashtable<String,TagInfo> getTagInfos(String name_type){
		// name_type is not used. Both overloads return the instance's own table object, so changes
		// made by one caller are seen by all.
		return calTagInfos();
	}	
	/**
	 * @return Hashtable<String,TagInfo> 返回所有测点
	 */
	public Hashtable<String,TagInfo> getTagInfos(){
		return calTagInfos();
	}

	private TagInfo calTagInfo(long id){
		if(type_tagInfo==null)
			type_tagInfo = initTagInfos();
		return type_tagInfo.get(id);
	}

	private Hashtable<String,TagInfo> calTagInfos(){
		if(type_tagInfo==null)
			type_tagInfo = initTagInfos();
		return type_tagInfo;
	}
	
	/**
	 * Assigns the field before reading, so after a failure the set keeps whatever rows were added,
	 * possibly none.
	 */
	private Hashtable initTagInfos(){
		type_tagInfo = new Hashtable<String,TagInfo>();
		try {			
			String root = domain+ ","+contextName +",scada,null";
			String table = "token_define";
			Vector  col = new Vector();		
			col.add("token_no");
			col.add("name");
			col.add("icon_name");
			col.add("token_type");
			col.add("flag6");
			col.add("dev_type");
			col.add("flag8");
			col.add("flag9");

			Vector res = DataClient.RTDBRead(root,table,col);
			for(int i=0;i<res.size();i++){
				Vector row = (Vector)res.get(i);
				TagInfo tagInfo = new TagInfo();
				long tag_id = ((DataUnit)row.get(0)).getLongData();
				tagInfo.setId(tag_id);
				tagInfo.setName(((DataUnit)row.get(1)).getStringData());
				tagInfo.setIconName(((DataUnit)row.get(2)).getStringData());
				// Values are narrowed by casts: a token_type of 70000 becomes the short 4464, and
				// a flag6 of 300 becomes the byte 44.
				tagInfo.setTagType((short)((DataUnit)row.get(3)).getLongData());
				tagInfo.setGroupName((byte)((DataUnit)row.get(4)).getLongData());
				tagInfo.setDevType((int)((DataUnit)row.get(5)).getLongData());
				tagInfo.setIsMutex((byte)((DataUnit)row.get(6)).getLongData());
				tagInfo.setIsBayDouble((byte)((DataUnit)row.get(7)).getLongData());
				// Keys are String.valueOf of the id, so 1024 becomes "1024"; a repeated id
				// replaces the earlier entry.
				type_tagInfo.put(String.valueOf(tag_id),tagInfo);
			}

		}
		catch (MidLayerAccessException ex) {
			ex.printStackTrace();
		}	
		return type_tagInfo;
	}

	/**
	 * Null for an unknown key; pass the id as a decimal string.
	 */
	public TagInfo get(String key){
		return type_tagInfo.get(key);
	}
}
