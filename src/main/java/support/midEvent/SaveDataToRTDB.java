/*
 * Turns the modified rows of a plan batch panel into a PlanSavePkg message for plan management.
 * The constructor keeps the panel and its selected rows. getMessagedata walks those rows and asks
 * the panel for each row's recalculated curve. It keeps the samples whose column time falls
 * between the panel's start and end time. For a day-start point of data type "1" it also reads
 * matching rows from the real-time planvalue table. New curves go back into the panel's
 * selDataMap, and modified flags are cleared, only after the whole package is built.
 */
package support.midEvent;

import agency.message.base.DataUnit;

import context.Context;

import dts.uipanels.plan.PlanBatchDefinePanel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import mdl.plan_up_data.PlanPkgHead;
import mdl.plan_up_data.PlanSavePkg;
import mdl.plan_up_data.SEQFutSmpDataInfo;
import mdl.plan_up_data.SEQFutSmpDataValue;
import mdl.plan_up_data.TFutSmpDataInPara;
import mdl.plan_up_data.TFutSmpDataInfo;
import mdl.plan_up_data.TFutSmpDataValue;
import mdl.priv_public.TKeyID;

import support.DataClient;

public class SaveDataToRTDB {
	
	/**
	 * Database identifier passed to DataClient.RTDBRead, made by joining "local",
	 * Context.REALTIME, "scada" and "null" with commas.
	 */
	private static final String dbid = "local" + "," + Context.REALTIME + "," + "scada" + "," + "null";
	
	private static final String numberDotStr = "0.00";
	
	/**
	 * Shared formatter that rounds the day-start value to two decimals before it is parsed back to
	 * a float, e.g. 3.14159 becomes "3.14".
	 */
	private static final DecimalFormat numberFormat = new DecimalFormat(numberDotStr);					// 点数格式化
	
	private final int MT_TO_PLAN_MANAGE = 1035;															// 计划点数消息的编号
	
	/**
	 * Status stamped on every sample this class sends.
	 */
	private final int STATE_YC_NORMAL = 31;

	/**
	 * Row vectors taken from the panel once in the constructor; getMessagedata reads this
	 * reference rather than asking the panel again. Columns used: 0 id, 1 plan id, 2 name, 3 data
	 * type, 5 key into PlanBatchDefinePanel.colMap, 6 average, 7 Boolean modified flag.
	 */
	private Vector<Vector<String>> datas = null;
	
	private PlanBatchDefinePanel parentclass = null;
  
	
	public SaveDataToRTDB(PlanBatchDefinePanel parentclass) {
		
		this.parentclass = parentclass;
		this.datas = this.parentclass.getSelDataIRecods();
	}
	
	/**
	 * Returns null when there are no rows. For each modified row it stores the new values in
	 * selDataMap and clears the modified flag, so a second call skips those rows. This is done only
	 * after every row is built; an exception leaves all modified flags as they were.
	 */
	public PlanSavePkg  getMessagedata() throws Exception {
		
		if(datas == null || datas.size() == 0)
			return null;
		
		PlanSavePkg planSavePkg = new PlanSavePkg();
		PlanPkgHead packageHead = new PlanPkgHead();
		TFutSmpDataInPara dataPara = new TFutSmpDataInPara();
		String userName = parentclass.getMmiuser().getUserName();
		String nodeName = DataClient.getLocalHostName();
		
		packageHead.setPackage_type(MT_TO_PLAN_MANAGE);
		// Send time is in whole seconds since the epoch.
		packageHead.setSend_time(System.currentTimeMillis() / 1000);
		packageHead.setUser_name(userName);
		packageHead.setNode_name(nodeName);
		planSavePkg.setPackage_head(packageHead);
		planSavePkg.setData_para(dataPara);
		SEQFutSmpDataInfo seqfutData = new SEQFutSmpDataInfo();
		dataPara.setSeq_sample_data(seqfutData);
		List<TFutSmpDataInfo> dataInfoList = new ArrayList<TFutSmpDataInfo>(); //搜集所有修改过的点
		Map<String,Map<String,Double>> modifiedMap = new LinkedHashMap<String,Map<String,Double>>();
		for (int i = 0; i < datas.size(); i++) {
			Vector line = null;
			line = datas.get(i);
			boolean isModify = (Boolean)line.get(7);
			if (isModify) { // 该条计划值已经被修改
				TFutSmpDataInfo dataInfo = new TFutSmpDataInfo();
				TKeyID keyid = new TKeyID();
				SEQFutSmpDataValue seqvalue = new SEQFutSmpDataValue();								// 该根据选择数据计算
				List<TFutSmpDataValue> valueList = new ArrayList<TFutSmpDataValue>();
				String name = "";
				String id = (String)line.get(0);
				String plan_id = (String)line.get(1);
				name = (String)line.get(2);
				String data_type = String.valueOf(line.get(3));
				double average = (Double)(line.get(6));
				// values maps a column time string to its new value. It must hold a key for every
				// column time inside the range, and "00:00" when the day-start branch runs, or
				// unboxing the missing entry throws.
				Map<String,Double> values = parentclass.createNewData(id, average);					// 该条数据修改后产生的新数据
				keyid.setValue(Long.parseLong(id));
				dataInfo.setKey_id(keyid);
				dataInfo.setSeq_sample_value(seqvalue);
				// The colMap entry for column 5 is a semicolon-separated list of column names, and
				// its count sets the number of samples per day.
				String[] colnames = ((String)PlanBatchDefinePanel.colMap.get(line.get(5))).split(";");
				
				if (colnames != null && colnames.length > 0) {
					
					// Integer seconds between samples, e.g. 96 columns give 900 s, so column 4
					// sits at 3600 s.
					long sample_time = 86400 / (colnames.length); //间隔多少时间取一个值,单位：秒
					for (int valueID = 0; valueID < colnames.length; valueID++) {
						String stime = parentclass.columnTime(valueID, colnames.length);
						// Start and end are inclusive. They are compared as strings, so they must
						// use the same fixed-width format as columnTime.
						if (stime.compareTo(parentclass.getStartTime()) >= 0 && stime.compareTo(parentclass.getEndTime()) <= 0) {
							long time = sample_time * valueID; //将时间转化为秒
							float sample_value = Float.parseFloat(String.valueOf(((Double)values.get(stime)).doubleValue()));
							int sample_status = STATE_YC_NORMAL;
							TFutSmpDataValue dataValue = new TFutSmpDataValue(time, sample_value, sample_status);
							valueList.add(dataValue);
						}
					}
					

					// Taken only for data type "1" when the time range begins at column 0, so the
					// first collected sample has time 0.
					if ("1".equals(data_type) && valueList.size() > 0 	//如果是计划值点的0点点
							&& ((TFutSmpDataValue)valueList.get(0)).getSample_time() == 0)
					{
						Vector<String> colNames = new Vector<String>();
						colNames.add("id");
						Vector<String> byNames = new Vector<String>();
						byNames.add("plan_id");
						byNames.add("data_type");
						Vector<String> byValues = new Vector<String>();
						byValues.add(plan_id);
						byValues.add("0");
						// Reads the id column of planvalue rows that share this row's plan_id and
						// have data_type "0".
						Vector<Vector<DataUnit>> byRtids =
							DataClient.RTDBRead(dbid, "planvalue", colNames, byNames, byValues);
						if (byRtids.size() > 0)
						{ //如果该表存在带有计划值ID的计划值点

							String average_value2 = numberFormat.format(((Double)values.get("00:00")).doubleValue());
							
							for (int j=0; j<byRtids.size();j++)
							{
								Vector columns = (Vector) byRtids.get(j);
								Long rtid = ((DataUnit) columns.get(0)).getLongData();
								// Each matched row gets its own record with one sample, holding
								// this row's "00:00" value rounded to two decimals.
								TFutSmpDataInfo dataInfo2 = new TFutSmpDataInfo();
								TKeyID keyid2 = new TKeyID();
								SEQFutSmpDataValue seqvalue2 = new SEQFutSmpDataValue();
								keyid2.setValue(rtid);
								dataInfo2.setKey_id(keyid2);
								dataInfo2.setSeq_sample_value(seqvalue2);
								List<TFutSmpDataValue> valueList2 = new ArrayList<TFutSmpDataValue>();
								TFutSmpDataValue dataValue2 = new TFutSmpDataValue();
								dataValue2.setSample_time(24 * 60 * 60); //点值的时间固定为24 * 60 * 60 
								dataValue2.setSample_value(Float.valueOf(average_value2));
								dataValue2.setSample_status(STATE_YC_NORMAL);
								valueList2.add(dataValue2);
								seqvalue2.setValue((TFutSmpDataValue[])valueList2.toArray(new TFutSmpDataValue[valueList2.size()]));
								dataInfoList.add(dataInfo2);
							}
						}
						else
						{
							// Throwing here also drops every record collected earlier in this
							// call, since the list and package are local.
							throw new Exception("查询计划值点\"" + name+"\"的今日数据行为空！"); 
						}
					}
				}
				// The row's own record is appended after any planvalue records it produced, so
				// those come first in the message. A row with no column in range still adds a
				// record with an empty sample array.
				seqvalue.setValue((TFutSmpDataValue[])valueList.toArray(new TFutSmpDataValue[valueList.size()]));	// 曲线
				dataInfoList.add(dataInfo);
				// LinkedHashMap keeps row order; if two rows share an id, the later row's values
				// win.
				modifiedMap.put(id, values);
			}
		}
		for (Map.Entry<String,Map<String,Double>> entry : modifiedMap.entrySet()) {
			parentclass.selDataMap.put(entry.getKey(), entry.getValue());	// 将new data放入已选择数据中，将被修改标记清除
			parentclass.clearModify(entry.getKey());
		}
		seqfutData.setValue((TFutSmpDataInfo[])dataInfoList.toArray(new TFutSmpDataInfo[dataInfoList.size()]));
		return planSavePkg;
	}
}
