/*
 * Resolves a status type and index, or a status type and a bit mask, to the StatusInfo that says
 * how to draw that status. The data comes from the color_config table, read once per status type
 * and cached per instance as a table of tables keyed by type and then by status_index. A mask
 * lookup tests each bit position and treats every set position as a status_index. Among those
 * positions it keeps the StatusInfo with the smallest priority value. Each color column is decoded
 * into a code plus an optional java.awt.Color.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.message.base.MenuTool;

import context.Context;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

import pictureeditor.fig.StaticFinals;

import support.DataClient;

public class StatusInfoSet  extends InfoSet{	
	/**
	 * Maps an Integer status type to a Hashtable from Integer status_index to StatusInfo, filled
	 * one type at a time.
	 */
	private Hashtable statusType_statusInfos;
	public StatusInfoSet(String name,String contextname){
		super(name,contextname);
		statusType_statusInfos = new Hashtable();
	}


	/**
	 *@param statusType 状态类型
	 *@param statusIndex 状态索引
	 *@return StatusInfo 根据状态类型statusType和索引statusIndex取得StatusInfo
	 */
	public StatusInfo getStatusInfo(int statusType,int statusIndex){
		return calStatusInfo(statusType,statusIndex);
	}
	
	/**
	 * Loads a type only when it has no entry yet. A failed read still returns an empty table,
	 * which is cached, so this instance does not read that type again. Example: getStatusInfo(2,5)
	 * reads the status_type 2 rows once, then returns the row whose status_index is 5, or null.
	 */
	private StatusInfo calStatusInfo(int statusType,int statusIndex){	
		if(statusType_statusInfos.get(statusType)==null){
			Hashtable infos = initStatusInfos(statusType);
			statusType_statusInfos.put(statusType,infos);
		}
		return (StatusInfo)((Hashtable)statusType_statusInfos.get(statusType)).get(statusIndex);
	}
	
	/**
	 *@param statusBitMask 状态类型 * 32 的掩码
	 *@return StatusInfo 返回优先级高的StatusInfo
	 */
	public StatusInfo getPriorityStatusInfo(int statusType,int statusBitMask){
		return calPriorityStatusInfo(statusType,statusBitMask);
	}
	/**
	 *@param statusBitMask 状态类型 * 64 的掩码
	 *@return StatusInfo 返回优先级高的StatusInfo
	 */
	public StatusInfo getPriorityStatusInfo(int statusType,long statusBitMask){
		return calPriorityStatusInfo(statusType,statusBitMask);
	}
	
	/**
	 * elementId is not used; this behaves the same as the int-mask overload.
	 */
	public StatusInfo getPriorityStatusInfo(String elementId,int statusType,int statusMask){
		return calPriorityStatusInfo(statusType,statusMask);
	}
	/**
	 * Tests positions 1 to 33 with MenuTool.maskTrue, using each set position as a status_index; a
	 * set position with no StatusInfo is skipped.
	 */
	private StatusInfo calPriorityStatusInfo(int statusType,int statusBitMask){
		StatusInfo returnValue = null;
		/*循环遍历掩码的所有状态*/
		for(int i=0;i<=32;i++){			
			if(MenuTool.maskTrue(statusBitMask,i+1)){
				StatusInfo statusInfo =  getStatusInfo(statusType,i+1);
				// A set position with no StatusInfo is skipped and the scan goes on.
				if(statusInfo==null)continue;
				// With >=, a candidate replaces the current pick when its priority value is lower
				// or equal, so the smallest value wins and a tie goes to the later position.
				// Example: positions 2 and 5 set with priorities 3 and 3 give position 5's entry;
				// with 1 and 3 they give position 2's.
				int priority = statusInfo.getPriority();
				//一定要是大于等于
				if(returnValue==null||returnValue.getPriority()>=priority)
					returnValue = statusInfo;
			}
		}		
		// Null when no set position has a StatusInfo, which includes a zero mask.
		return returnValue;		
	}
	/**
	 * Same scan over a long mask, positions 1 to 64.
	 */
	private StatusInfo calPriorityStatusInfo(int statusType,long statusBitMask){
		StatusInfo returnValue = null;
		/*循环遍历掩码的所有状态*/
		for(int i=0;i<=63;i++){			
			if(MenuTool.maskTrue(statusBitMask,i+1)){
				StatusInfo statusInfo =  getStatusInfo(statusType,i+1);
				if(statusInfo==null)continue;
				int priority = statusInfo.getPriority();
				//一定要是大于等于
				if(returnValue==null||returnValue.getPriority()>=priority)
					returnValue = statusInfo;
			}
		}		
		return returnValue;		
	}	
	private Hashtable initStatusInfos(int statusType){
		Hashtable returnValue = new Hashtable();
		try {
			 
			// domain comes from InfoSet; the root is domain, the REALTIME context, public and the
			// literal null.
			String root = domain+ ","+Context.REALTIME +",public,null";
			String table = "color_config";
			Vector  col = new Vector();		
			col.add("status_index");
			col.add("line_color");
			col.add("fill_color");
			col.add("fill_mode");
			col.add("is_twinkling");
			col.add("frequency");
			col.add("priority");//优先级
			/*双闪烁颜色*/
			col.add("freq_on_color");
			col.add("freq_down_color");
			
			// Reads only rows whose status_type equals the requested type; columns arrive in the
			// order added above, and the indexes 0 to 8 below rely on it.
			Vector res = DataClient.RTDBRead(root,table,col,"status_type",Integer.valueOf(statusType));
			for(int i=0;i<res.size();i++){
				Vector row = (Vector)res.get(i);
				StatusInfo statusInfo = new StatusInfo();
				int statusIndex = (int)((DataUnit)row.get(0)).getLongData();
				statusInfo.setStatusIndex(statusIndex);
				int line_color = (int)((DataUnit)row.get(1)).getLongData();
				// A value equal to one of the three StaticFinals markers is stored as the code
				// with no Color. Any other value is taken as an RGB int, whose low 24 bits give an
				// opaque color, and the code becomes 3.
				if(line_color == StaticFinals.DEFAULT_COLOR||
						line_color == StaticFinals.VOLTAGE_COLOR||line_color == StaticFinals.NO_PAINT){
					statusInfo.setShowWhichStrokeColor(line_color);
				}else{
					Color strokeColor = new Color(line_color);
					statusInfo.setStrokeColor(strokeColor);
					statusInfo.setShowWhichStrokeColor(3);
				}
				int fill_color = (int)((DataUnit)row.get(2)).getLongData();
				if(fill_color == StaticFinals.DEFAULT_COLOR||
						fill_color == StaticFinals.VOLTAGE_COLOR||fill_color == StaticFinals.NO_PAINT){
					statusInfo.setShowWhichFillColor(fill_color);
				}else{
					Color fillColor = new Color(fill_color);
					statusInfo.setFillColor(fillColor);
					statusInfo.setShowWhichFillColor(3);
				}
				statusInfo.setBrushStyle((int)((DataUnit)row.get(3)).getLongData());
				// Only a stored 1 turns blinking on; 0, 2 or any other value leaves it off.
				statusInfo.setBlink(((DataUnit)row.get(4)).getLongData()==1);
				statusInfo.setBlinkFrequency(((DataUnit)row.get(5)).getLongData());
				statusInfo.setPriority((int)((DataUnit)row.get(6)).getLongData());
				/*双闪烁颜色*/
				int freq_on_color = (int)((DataUnit)row.get(7)).getLongData();
				// The blink colors use the same decoding, with codes 4 and 5 where the stroke and
				// fill use 3.
				if(freq_on_color == StaticFinals.DEFAULT_COLOR||
						freq_on_color == StaticFinals.VOLTAGE_COLOR||freq_on_color == StaticFinals.NO_PAINT){
					statusInfo.setBlinkUpWhichColor(freq_on_color);
				}else{
					Color blinkUpColor = new Color(freq_on_color);
					statusInfo.setBlinkUpWhichColor(4);
					statusInfo.setBlinkUpColor(blinkUpColor);
				}
				int freq_down_color = (int)((DataUnit)row.get(8)).getLongData();
				if(freq_down_color == StaticFinals.DEFAULT_COLOR||
						freq_down_color == StaticFinals.VOLTAGE_COLOR||freq_down_color == StaticFinals.NO_PAINT){
					statusInfo.setBlinkDownWhichColor(freq_down_color);
				}else{
					Color blinkDownColor = new Color(freq_down_color);
					statusInfo.setBlinkDownWhichColor(5);
					statusInfo.setBlinkDownColor(blinkDownColor);
				}
				
				// A repeated status_index replaces the earlier row's entry.
				returnValue.put(statusIndex, statusInfo);				
			}

		}
		catch (MidLayerAccessException ex) {
			// The exception is printed, and whatever entries were added before it are returned.
			ex.printStackTrace();
		}
		return returnValue;		
	}
	
}
