/*
 * Declares event number 497 and the name HIS_PDR_PAUSE, with no payload fields or toSendContent of
 * its own.
 */
package support.midEvent.eventdefine.sendevent;

import support.midEvent.DefaultMidEvent;

/**
 * 历史告警再现定义：暂停历史告警
 * 中间层事件id:HIS_PDR_PAUSE
 * */
public class HIS_PDR_PAUSE extends DefaultMidEvent
{
	public static int HIS_PDR_PAUSE_NUM=497;

	public static String getEventDescr() {
		return "HIS_PDR_PAUSE";
	}
}
