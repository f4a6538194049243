/*
 * Builds the outgoing unit list for a request identified by a mode id, an application number and a
 * case id. convertData always yields five units: a 2-width leading unit of 1, the constant 2, then
 * mode_id, app_no and case_id in that order.
 */
package agency.message.operateticket.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENDELCASE extends SimpleMessage {
	private int endian=1;
	public int getFunc_no() {
		return func_no;
	}
	public void setFunc_no(int func_no) {
		this.func_no = func_no;
	}
	private int func_no=2;
	private int mode_id;
	private int app_no;
	private int case_id;
    public Vector convertData() {
       Vector v=new Vector();
       v.add(new DataUnit((short)2,(long)1));  //endian
	   // The literal 2 is written here, so setFunc_no has no effect on the output.
	   v.add(new DataUnit((short)4,(long)2));//func_no
	   v.add(new DataUnit((short)4,mode_id));
	   v.add(new DataUnit((short)4,app_no));
	   v.add(new DataUnit((short)4,case_id));
        return v;
         
    }
	public int getApp_no() {
		return app_no;
	}
	public void setApp_no(int app_no) {
		this.app_no = app_no;
	}
	public int getCase_id() {
		return case_id;
	}
	public void setCase_id(int case_id) {
		this.case_id = case_id;
	}
	public int getEndian() {
		return endian;
	}
	public void setEndian(int endian) {
		this.endian = endian;
	}
	public int getMode_id() {
		return mode_id;
	}
	public void setMode_id(int mode_id) {
		this.mode_id = mode_id;
	}
    
}
