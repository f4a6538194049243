/*
 * Small event with a map id and a status, both shorts. registerEvent declares the AVCE_MMI_USR1
 * struct, and genMidEvent copies the two fields into this instance and returns it.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class AVCE_MMI_USR1 extends DefaultMidEvent {
	/**
	 * Package-private, so classes in this package can read them without the getters.
	 */
	short		mapid;
	short		status;
	

	@Override
	public MidEvent genMidEvent(CStruct ifcStructData) {
		this.setMapID(ifcStructData.getShort("mapid"));
		this.setStatus(ifcStructData.getShort("status"));
		return this;
	}

	@Override
	public void registerEvent() {
		String structDesc = "";
		structDesc +=
					"short mapid;"+
					"short status;";
		
		CStruct.registerStructType("AVCE_MMI_USR1" , structDesc);
		

	}
	
	public short getMapID() {
		return mapid;
	}
	
	public short getStatus(){
		return status;
	}
	
	public void setMapID(short mapid) {
		this.mapid=mapid;
	}
	
	public void setStatus(short status){
		this.status=status;
	}
}
