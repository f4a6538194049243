/*
 * Holds four strings describing one record (tab_name, record_chn, field, record_eng), set together
 * by the constructor and changed one at a time through synchronized accessors. getDescStrings and
 * toString read them in that same order.
 */
package agency.reserve.model;

public class DescInfo {

	private String tab_name;
	private String record_chn;
	private String field;
	private String record_eng;
	
	public DescInfo(String tab_name,String record_chn,String field,String record_eng){
		this.tab_name=tab_name;
		this.record_chn=record_chn;
		this.field=field;
		this.record_eng=record_eng;
	}
	
	public synchronized String getField() {
		return field;
	}
	public synchronized void setField(String field) {
		this.field = field;
	}
	public synchronized String getRecord_chn() {
		return record_chn;
	}
	public synchronized void setRecord_chn(String record_chn) {
		this.record_chn = record_chn;
	}
	public synchronized String getRecord_eng() {
		return record_eng;
	}
	public synchronized void setRecord_eng(String record_eng) {
		this.record_eng = record_eng;
	}
	public synchronized String getTab_name() {
		return tab_name;
	}
	public synchronized void setTab_name(String tab_name) {
		this.tab_name = tab_name;
	}
	
	/**
	 * Builds a new array on each call, with indexes 0 to 3 in constructor order.
	 */
	public String [] getDescStrings(){
		String [] strings=new String[4];
		strings[0]=tab_name;
		
		strings[1]=record_chn;
		
		strings[2]=field;
		
		strings[3]=record_eng;
		
		return strings;
	}
	
	public String toString(){
		// Fields are separated by two spaces and a null field prints as null, so ("T", null, "f",
		// "E") gives "T  null  f  E".
		StringBuffer strBuffer=new StringBuffer();
		strBuffer.append(tab_name).append("  ");
		
		strBuffer.append(record_chn).append("  ");
		
		strBuffer.append(field).append("  ");
		
		strBuffer.append(record_eng);
		
		return strBuffer.toString();
	}
}
