package dts.uipanels.plan;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * 计划值批量定义面板：按选定时段把计划值点的各时刻值改为给定的平均值。
 */
public class PlanBatchDefinePanel extends JPanel {

	/** 曲线类型 -> 该类型各时刻的列名，以";"分隔，各列均分一天 */
	public static Map<String, String> colMap = new HashMap<String, String>();

	/** 计划值点ID -> 该点各时刻(HH:mm)的值 */
	public Map<String, Map<String, Double>> selDataMap = new HashMap<String, Map<String, Double>>();

	/** 选中的计划值点：0 ID，1 计划值ID，2 名称，3 数据类型，5 曲线类型，6 平均值(Double)，7 是否修改(Boolean) */
	private Vector selDataIRecods = new Vector();

	private MmiUser mmiuser = new MmiUser();

	/** 修改时段，HH:mm，含两端 */
	private String startTime = "00:00";

	private String endTime = "23:59";

	public Vector<Vector<String>> getSelDataIRecods() {
		return selDataIRecods;
	}

	public MmiUser getMmiuser() {
		return mmiuser;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	/**
	 * 第index列（共count列）的时刻HH:mm：列序号乘以一天均分的间隔
	 */
	public String columnTime(int index, int count) {
		int minutes = index * 1440 / count;
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}

	/**
	 * 该点修改后的数据：原有各时刻的值，修改时段内的时刻取平均值
	 */
	public Map<String, Double> createNewData(String id, double average) {
		Map<String, Double> values = new HashMap<String, Double>();
		if (selDataMap.get(id) != null)
			values.putAll(selDataMap.get(id));
		Vector row = getRecord(id);
		if (row != null) {
			String[] names = colMap.get(row.get(5)).split(";");
			for (int i = 0; i < names.length; i++) {
				String time = columnTime(i, names.length);
				if (time.compareTo(startTime) >= 0 && time.compareTo(endTime) <= 0)
					values.put(time, average);
			}
		}
		return values;
	}

	/**
	 * 清除该点的修改标记
	 */
	public void clearModify(String id) {
		Vector row = getRecord(id);
		if (row != null)
			row.set(7, Boolean.FALSE);
	}

	private Vector getRecord(String id) {
		for (int i = 0; i < selDataIRecods.size(); i++) {
			Vector row = (Vector) selDataIRecods.get(i);
			if (id.equals(row.get(0)))
				return row;
		}
		return null;
	}

	/**
	 * 当前登录的人机用户
	 */
	public static class MmiUser {

		private String userName;

		public String getUserName() {
			return userName;
		}
	}
}
