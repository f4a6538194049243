/*
 * Models a control package as a header plus a content event. registerEvent registers, under
 * CtrlPkg, the header's five int declarations followed by a 4096-char mes array, and it reuses
 * AVC_MMI_CtrlPkgHead_Reply.getCStructStr so the two layouts cannot drift apart. genMidEvent fills
 * only the header from the CStruct, returns this, and leaves content unchanged.
 */
package mdl.emsavc;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class AVC_MMI_CtrlPkg_Reply extends DefaultMidEvent{
    AVC_MMI_CtrlPkgHead_Reply package_head=new AVC_MMI_CtrlPkgHead_Reply();
    DefaultMidEvent content=new DefaultMidEvent();
    
    public AVC_MMI_CtrlPkgHead_Reply getPackage_head(){
    	return this.package_head;
    }
    
    public MidEvent genMidEvent(CStruct cs){
    	package_head.setPackage_type(cs.getInt("package_type"));
		package_head.setData_num(cs.getInt("data_num"));
		package_head.setPara1(cs.getInt("para1"));
		package_head.setPara2(cs.getInt("para2"));
		package_head.setPara3(cs.getInt("para3"));
		return this;
    }
    
    public void registerEvent(){
		StringBuffer sb=new StringBuffer();
		sb.append(this.package_head.getCStructStr());
		sb.append("char mes[4096];");
		String structName="CtrlPkg";
        CStruct.registerStructType(structName, sb.toString());
    }

	public void setPackage_head(AVC_MMI_CtrlPkgHead_Reply package_head) {
		this.package_head = package_head;
	}

	public DefaultMidEvent getContent() {
		return content;
	}

	public void setContent(DefaultMidEvent content) {
		this.content = content;
	}
}
