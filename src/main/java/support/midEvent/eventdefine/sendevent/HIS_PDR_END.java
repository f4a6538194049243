/*
 * Declares event number 498 and the name HIS_PDR_END, with no payload fields or toSendContent of
 * its own.
 */
package support.midEvent.eventdefine.sendevent;

import support.midEvent.DefaultMidEvent;

/**
 * 历史告警再现定义：停止历史告警
 * 中间层事件id:HIS_PDR_END
 * */
public class HIS_PDR_END extends DefaultMidEvent
{
	public static int HIS_PDR_END_NUM=498;

	public static String getEventDescr() {
		return "HIS_PDR_END";	
	}
}
