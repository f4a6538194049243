/*
 * Reads every row of the electric_island table, in the public database of the realtime context,
 * once at construction. It keeps one IslandInfo per island type, looked up by the type written as
 * a decimal string. Values are read by position in the order of column_names, so the two lists
 * must change together.
 */
package support.custominfo;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;

import context.Context;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

import pictureeditor.fig.StaticFinals;

import support.DataClient;

public class IslandInfoSet extends InfoSet {
	
	private Hashtable<String, IslandInfo> type_isLandInfo = null;
	
	public IslandInfoSet(String domain, String contextName) {
		super(domain, contextName);
		initIsLandInfos();
	}
	
	private Hashtable<String, IslandInfo> initIsLandInfos() {
		type_isLandInfo = new Hashtable<String, IslandInfo>();
		try {
			Vector column_names = new Vector();
			column_names.add("type");
			column_names.add("line_color");
			column_names.add("fill_color");
			column_names.add("fill_mode");
			column_names.add("is_twinkling");
			column_names.add("frequency");
			column_names.add("priority");
			Vector result;
			result = DataClient.RTDBRead(domain + "," + Context.REALTIME + ",public,null",
					"electric_island",
					column_names);
			for (int i = 0; i < result.size(); i++) {
				DataUnit dataunitnumType;
				// 每一行
				Vector row = (Vector) result.get(i);
				IslandInfo islandInfo = new IslandInfo();
				dataunitnumType = (DataUnit) row.get(0);
				int type = (int) dataunitnumType.getLongData();
				islandInfo.setType(type);
				// A value equal to one of the three special constants is kept as the category with
				// no Color; any other is an RGB int for new Color, e.g. 0xFF0000 gives red 255,
				// green 0, blue 0, with category 3.
				int strokeColorValue = (int) ((DataUnit) row.get(1)).getLongData();
				// 特殊颜色值直接作为颜色类别，否则作为自定义颜色
				if (strokeColorValue == StaticFinals.DEFAULT_COLOR
						|| strokeColorValue == StaticFinals.VOLTAGE_COLOR
						|| strokeColorValue == StaticFinals.NO_PAINT) {
					islandInfo.setShowWhichStrokeColor(strokeColorValue);
				} else {
					Color strokeColor = new Color(strokeColorValue);
					islandInfo.setStrokeColor(strokeColor);

					islandInfo.setShowWhichStrokeColor(3);
				}
				// The fill color follows the same rule.
				int fillColorValue = (int) ((DataUnit) row.get(2)).getLongData();

				if (fillColorValue == StaticFinals.DEFAULT_COLOR
						|| fillColorValue == StaticFinals.VOLTAGE_COLOR
						|| fillColorValue == StaticFinals.NO_PAINT) {
					islandInfo.setShowWhichFillColor(fillColorValue);
				} else {
					Color fillColor = new Color(fillColorValue);
					islandInfo.setFillColor(fillColor);

					islandInfo.setShowWhichFillColor(3);
				}
				islandInfo.setBrushStyle((int) ((DataUnit) row.get(3)).getLongData());
				islandInfo.setBlink(((DataUnit) row.get(4)).getLongData() == 1);
				islandInfo.setBlinkFrequency(((DataUnit) row.get(5)).getLongData());
				islandInfo.setPriority((int) ((DataUnit) row.get(6)).getLongData());

				// A later row with the same type replaces the earlier one.
				type_isLandInfo.put(String.valueOf(type), islandInfo);
			}
		} catch (MidLayerAccessException e) {
			// On failure the trace is printed and the map stays empty, so every get returns null.
			e.printStackTrace();
		}
		
		return type_isLandInfo;
	}
	
	/**
	 * e.g. type 2 is found with get("2").
	 */
	@Override
	public IslandInfo get(String key) {
		return type_isLandInfo.get(key);
	}
}
