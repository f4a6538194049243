/*
 * Receives a fixed-layout struct and copies its four fields into this event: registerEvent
 * declares the layout under the name SCADA_FES_IMPORT, and genMidEvent later reads each field back
 * by the same names, so the two must be kept in step.
 */
package support.midEvent.eventdefine.receive;

import agency.CStruct;

import support.midEvent.DefaultMidEvent;
import support.midEvent.MidEvent;

public class SCADA_FES_IMPORT  extends DefaultMidEvent  {
    private String host_name;
    private String proc_name;
    private int    msg_type;
    private String msg_info;
    
    public SCADA_FES_IMPORT() {
        
    }

    /**
     * Overwrites all four fields from the struct and returns this same instance, not a new event.
     */
    public MidEvent genMidEvent(CStruct content) {  
        host_name = content.getString("host_name");
        proc_name = content.getString("proc_name");
        msg_type = content.getInt("msg_type");
        msg_info = content.getString("msg_info");
        return this;
    }
    public void registerEvent() {
        String content;
        content = "char host_name[32];";
        content += "char proc_name[32];";
        content += "int msg_type;";
        content += "char msg_info[1024];";
        CStruct.registerStructType("SCADA_FES_IMPORT", content);        
    }
	public String getHost_name()
	{
		return host_name;
	}
	public String getProc_name()
	{
		return proc_name;
	}
	public int getMsg_type()
	{
		return msg_type;
	}
	public String getMsg_info()
	{
		return msg_info;
	}
}
