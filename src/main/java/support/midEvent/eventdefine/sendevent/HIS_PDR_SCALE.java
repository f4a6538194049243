/*
 * Declares event number 499 and sends two Integer values in order: the gear type, then the step.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

/**
 * 历史告警再现定义：重放历史告警换档-包括快进、慢放、倍数放
 * 中间层事件id:HIS_PDR_SCALE
 * */
public class HIS_PDR_SCALE extends DefaultMidEvent
{
	public static int HIS_PDR_SCALE_NUM=499;
	
	//	档位 1 - 快进 2 - 慢放 3 - 回放设定倍数
	public static int SCALE_SPEED_UP=1;
	public static int SCALE_SLOW_DOWN=2;
	public static int SCALE_DEFINE_SPEED =3;
	
	//步长
	private int step=3000;
	
	//档位
	private int type=-1;
	
	
	/**
	 * Type comes first and step second. With no setters called, this sends -1 and 3000.
	 */
	public Vector toSendContent()
	{
		Vector ret = new Vector();	
		ret.add(new Integer(getType()));	
		
		ret.add(new Integer(getStep()));
		return ret;
	}
	
	public void setStep(int step)
	{
		this.step=step;
	}
	public int getStep()
	{
		return this.step;
	}
	
	public void setType(int type)
	{
		this.type=type;
	}
	public int getType()
	{
		return this.type;
	}
	
	public static String getEventDescr() {
		return "HIS_PDR_SCALE";	
	}
	

}
