/*
 * Describes a control package header of five ints as a DefaultMidEvent. registerEvent registers
 * the layout built by getCStructStr with CStruct under the name CtrlPkgHead. genMidEvent copies
 * the same named fields out of a CStruct into this object and returns it. The names in
 * getCStructStr have to match the keys genMidEvent looks up, or the lookups no longer line up with
 * the registered layout.
 */
package mdl.emsavc;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class AVC_MMI_CtrlPkgHead_Reply  extends DefaultMidEvent {
	
	int package_type;
	int data_num;
	int para1;
	int para2;
	int para3;
	
	public int getPackage_type() {
		return package_type;
	}
	/**
	 * Fills this instance in place rather than making a new one, so each call overwrites the
	 * values from earlier calls.
	 */
	public MidEvent genMidEvent(CStruct cs){
		setPackage_type(cs.getInt("package_type"));
		setData_num(cs.getInt("data_num"));
		setPara1(cs.getInt("para1"));
		setPara2(cs.getInt("para2"));
		setPara3(cs.getInt("para3"));
		return this;
	}
	
	public void registerEvent(){
		String structName="CtrlPkgHead";
        CStruct.registerStructType(structName, getCStructStr());
	}
	
	public String getCStructStr(){
		StringBuffer sb=new StringBuffer();
        sb.append("int package_type;");
        sb.append("int data_num;");
        sb.append("int para1;");
        sb.append("int para2;");
        sb.append("int para3;");
        return sb.toString();
	
	}
	public void setPackage_type(int package_type) {
		this.package_type = package_type;
	}
	public int getData_num() {
		return data_num;
	}
	public void setData_num(int data_num) {
		this.data_num = data_num;
	}
	public int getPara1() {
		return para1;
	}
	public void setPara1(int para1) {
		this.para1 = para1;
	}
	public int getPara2() {
		return para2;
	}
	public void setPara2(int para2) {
		this.para2 = para2;
	}
	public int getPara3() {
		return para3;
	}
	public void setPara3(int para3) {
		this.para3 = para3;
	}
}
