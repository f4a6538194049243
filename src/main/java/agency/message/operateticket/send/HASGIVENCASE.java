/*
 * Builds the outgoing unit list for a request that carries an application number, a count, an
 * array of numbers and a family value. convertData emits them in a fixed order after two leading
 * units.
 */
package agency.message.operateticket.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENCASE extends SimpleMessage {
	private int endian=1;
	private int func_no=1;
	private int app_no;
	private int appnum;
	private int appno[];
	private int app_fam;
	
    public Vector convertData() {
       Vector v=new Vector();
       // Both leading units are the literal 1, not the endian or func_no fields, so their setters
       // do not change the output.
       v.add(new DataUnit((short)2,(long)1));  //endian
	    v.add(new DataUnit((short)4,(long)1));//func_no
	    v.add(new DataUnit((short)4,app_no));
	    v.add(new DataUnit((short)4,appnum));
	    // appno must be set before this runs. With {5,7} the list is 1, 1, app_no, appnum, 5, 7,
	    // app_fam, which is seven units, and appnum is written as given, not taken from the array
	    // length.
	    for (int ii=0;ii<appno.length;ii++){
		v.add(new DataUnit((short)4,appno[ii]));	      
	    	
        }	
	    
	    v.add(new DataUnit((short)4,app_fam));
         return v;
         
    }

	public int getFunc_no() {
		return func_no;
	}

	public void setFunc_no(int func_no) {
		this.func_no = func_no;
	}
	public int getApp_fam() {
		return app_fam;
	}
	public void setApp_fam(int app_fam) {
		this.app_fam = app_fam;
	}
	public int getApp_no() {
		return app_no;
	}
	public void setApp_no(int app_no) {
		this.app_no = app_no;
	}
	public int[] getAppno() {
		return appno;
	}
	public void setAppno(int[] appno) {
		this.appno = appno;
	}
	public int getAppnum() {
		return appnum;
	}
	public void setAppnum(int appnum) {
		this.appnum = appnum;
	}
	public int getEndian() {
		return endian;
	}
	public void setEndian(int endian) {
		this.endian = endian;
	}
    
}
