/*
 * Builds the request with type value 11, carrying user name, id and password, node name and node
 * value, table_name_eng, table id and a password flag, in a fixed order after the leading unit (2,
 * 1L). Every string field is null-guarded, and a null one is sent as length -1 and an empty
 * string. The numeric ids are written as they stand, without any sentinel check.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HasTabColSpeInfo extends SimpleMessage
{
	private int user_name_len = -1;
	private String user_name;
	/**
	 * user_id, node_id and table_id have no initializer, so any of them left unset is sent as 0.
	 */
	private int user_id;
	private int user_password_len = -1;
	private String user_password;
  private int node_name_len = -1;
	private String node_name;
  private long node_id;
  /**
   * Has no setter, so a null table_name_eng is always sent with length -1.
   */
  private int table_name_eng_len = -1;
	private String table_name_eng;
  private int table_id;
	/**
	 * Starts at 0 and only becomes 1 or 0 through setHas_password.
	 */
	private byte has_password = 0;
	
	
	@Override
	public Vector convertData()
    {
		Vector v = new Vector();
		v.add(new DataUnit((short) 2,1L));
		//type 
		v.add(new DataUnit((short) 4,11L));
		// user name
		if(user_name!=null)
		{
		 // The length is getBytes().length, a default-charset byte count, so "abc" sends 3.
		 v.add(new DataUnit((short) 2,user_name.getBytes().length));
		 v.add(new DataUnit(user_name));	
		}else{
		 v.add(new DataUnit((short) 2,user_name_len));
	     v.add(new DataUnit(""));	
		}
		//user id
		v.add(new DataUnit((short) 4,user_id));
		//user password
		if(user_password!=null)
		{
		 v.add(new DataUnit((short) 2,user_password.getBytes().length));
		 v.add(new DataUnit(user_password));	
		}else{
		 v.add(new DataUnit((short) 2,user_password_len));
	     v.add(new DataUnit(""));	
		}
		//node name
		if(node_name!=null)
		{
		 v.add(new DataUnit((short) 2,node_name.getBytes().length));
		 v.add(new DataUnit(node_name));	
		}else{
		 v.add(new DataUnit((short) 2,node_name_len));
	     v.add(new DataUnit(""));	
		}
		//node id
		v.add(new DataUnit((short) 15,node_id));
		//table name
		if(table_name_eng!=null)
		{
		 v.add(new DataUnit((short) 2,table_name_eng.getBytes().length));
		 v.add(new DataUnit(table_name_eng));	
		}else{
		 v.add(new DataUnit((short) 2,table_name_eng_len));
	     v.add(new DataUnit(""));	
		}
		//table id
		v.add(new DataUnit((short) 4,table_id));
		//flag 
		v.add(new DataUnit((short) 2,has_password));
		
		return v;
	}

	/**
	 * Turns the stored byte back into a boolean, where only 1 reads as true.
	 */
	public boolean getHas_password() {
		if(has_password==1)
			return true;
		else
			return false;
	}

	public void setHas_password(boolean has_password) {
		if(has_password){
			this.has_password = 1;
		}else{
			this.has_password = 0;
		}
	}

	public long getNode_id() {
		return node_id;
	}

	public void setNode_id(long node_id) {
		this.node_id = node_id;
	}

	public String getNode_name() {
		return node_name;
	}

	public void setNode_name(String node_name) {
		this.node_name = node_name;
	}

	public int getTable_id() {
		return table_id;
	}

	public void setTable_id(int table_id) {
		this.table_id = table_id;
	}

	public String getTable_name_eng() {
		return table_name_eng;
	}

	public void setTable_name_eng(String table_name_eng) {
		this.table_name_eng = table_name_eng;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_password() {
		return user_password;
	}

	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

}
