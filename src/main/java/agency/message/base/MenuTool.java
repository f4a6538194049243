/*
 * Translates menu entries between stored actual values, display text, status values and bit
 * positions, using rows read from a realtime table for each domain. Static entry points route to
 * one MenuTool per domain tag, created on first request and kept in a static table; the overloads
 * without a domain use DomainManager.getLocalDomain(). Each instance fills three separate groups
 * of maps on first use, each group with its own RandomData.oodbReadTbMa call. When a read throws
 * MidLayerAccessException, an error dialog is shown and that group's maps are set back to null, so
 * the next lookup reads again.
 */
package agency.message.base;

import agency.MidLayerAccessException;
import agency.message.middledata.RandomData;

import context.Context;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import support.DBID;
import support.SystemConfig;

import uiframework.uiDialogs.errorDialog.UIErrorDialog;

public class MenuTool{

	/** 训练菜单 */
	public static final int MENU_WARN_LOGIN_TYPE = 1;
	/** 厂站信息 */
	public static final int MENU_FAC_TYPE = 2;
	/** 馈线分布信息 */
	public static final int MENU_FEEDER_DISTR_TYPE = 3;
	/** 所有厂站信息 */
	public static final int MENU_FAC_ALL_TYPE = 4;
	/** 历史模板 */
	public static final int MENU_HIS_TEMPLATE = 5;
	/** 多值遥测表格类型 */
	public static final int MENU_TABLE_TYPE_SHEET=20;
	/**
	 * init loads only rows whose availability value equals this constant; all other rows are
	 * skipped.
	 */
	private static int MENU_AVAILABLE = 0;

	/**
	 * One instance per domain tag, so each domain's maps are read once and then reused.
	 */
	private static Hashtable<String,MenuTool> domainTag_MenuTool = new Hashtable<String,MenuTool>();

	private String domainTag;
	
	/**
	 * Creates and stores an instance for an unseen tag; Hashtable throws NullPointerException for
	 * a null tag.
	 */
	private static MenuTool getMenuTool(String domainTag){
		if (domainTag_MenuTool.get(domainTag) !=null){
			return domainTag_MenuTool.get(domainTag);
		}
		MenuTool menuTool = new MenuTool(domainTag);
		domainTag_MenuTool.put(domainTag, menuTool);
		return menuTool;
	}
	
	private MenuTool(String domainTag){
		this.domainTag = domainTag;
	}
	
	/**
	 * 主要用于获取多值遥信。 根据多值遥信值和二进制位掩码，判断二进制位是否为1；
	 * 获取为1的菜单显示值。
	 * @param num 要判断的value
	 * @param pos 从低位起的第几位(从1开始)
	 */
	public static boolean maskTrue(long num,long pos) {
		boolean result = false;
		// pos counts from 1: for num 5 (binary 101), pos 3 shifts by 2 and finds 1 while pos 2
		// finds 0; pos must stay within 1-64 because a long shift uses only the low six bits of
		// its count.
		num = num>>((int)pos-1);
		if ((num&1) == 1){
			result = true;
		}
		return result;
	}
	
	/**
	 * 主要用于获取多值遥信。 根据多值遥信值和二进制位掩码，判断二进制位是否为1；
	 * 获取为1的菜单显示值。
	 * @param domain
	 * @param menuName
	 * @param value
	 */
	public static ArrayList<String> getMultiMenuDisplayValue(String domain,String menuName, long value) {
		ArrayList<String> arrDis = new ArrayList();
		//根据掩码先计算图元状态
		for(int i=0; i<64; i++){
			//每位掩码
			long pos = i;
			// Bit i+1 being set selects the entry whose actual value is i+1: a value of 5 sets
			// bits 1 and 3, giving the display texts for actual values 1 and 3 in that order.
			boolean isValid = MenuTool.maskTrue(value,pos+1);
			if(isValid)
				arrDis.add(getMenuTool(domain).calDisplayValue(menuName, i+1));
		}
		return arrDis;
	}
	/**
	 * @param menuName
	 * @param actualValue
	 * @return
	 */
	public static String getDisplayValue(String menuName,int actualValue){
		return getMenuTool(DomainManager.getLocalDomain()).calDisplayValue(menuName,actualValue);
	}
	/**
	 * @param domainTag 
	 * @param menuName 				：菜单名称
	 * @param actualValue           ：数据库中菜单实际值
	 * @return：                      根据输入的菜单名称和实际值，取得对应的显示值
	 */
	public static String getDisplayValue(String domainTag,String menuName,int actualValue){
		return getMenuTool(domainTag).calDisplayValue(menuName,actualValue);
	}

	/**
	 * @param menuName 为菜单的名称，允许外部模块扩展使用该接口。  displayValue  为菜单显示值,[运行状态] 按钮列表显示的中文
	 */
	public static int getActualValue(String menuName,String displayValue){
		return getMenuTool(DomainManager.getLocalDomain()).calActualValue(menuName, displayValue);
	}
	
	/**
	 * @param menuName 为菜单的名称，允许外部模块扩展使用该接口。  displayValue  为菜单显示值,[运行状态] 按钮列表显示的中文
	 */
	public static int getActualValue(String domainTag,String menuName,String displayValue){
		return getMenuTool(domainTag).calActualValue(menuName, displayValue);
	}
	
	/**
	 * 根据菜单名称获取对应的菜单显示值数据列表.<br>
	 * 详细描述：根据菜单名称获取对应的菜单显示值数据列表.<br>
	 * 。<br>
	 * @param menuName 为菜单的名称
	 */
	public static ArrayList<String> getDisplayValues(String menuName){
		return getMenuTool(DomainManager.getLocalDomain()).calDisplayValues(menuName);
	}
	
	public static ArrayList<String> getDisplayValues(String domainTag,String menuName){
		return getMenuTool(domainTag).calDisplayValues(menuName);
	}
	
	/**
	 * 根据菜单名称获取对应的菜单实际值数据列表.<br>
	 * 详细描述：根据菜单名称获取对应的菜单实际值数据列表.<br>
	 * 。<br>
	 * @param menuName 为菜单的名称
	 */
	public static ArrayList<Integer> getActualValues(String menuName){
		return getMenuTool(DomainManager.getLocalDomain()).calActualValues(menuName);
	}
	
	public static ArrayList<Integer> getActualValues(String domainTag,String menuName){
		return getMenuTool(domainTag).calActualValues(menuName);
	}
	
	/**
	 * @param menuName 为菜单的名称，允许外部模块扩展使用该接口。  displayValue  为菜单显示值,[运行状态] 按钮列表显示的中文
	 */
	private int calActualValue(String menuName,String displayValue){
		// Returns -1 both when the maps cannot be loaded and when the menu has no entry with this
		// display text.
		int result = -1;
		// Loads on first use; the second check catches a load that failed and reset the maps.
		if ((this.actualValue_displayValue == null)||(this.displayValue_actualValue == null))
			init();
		
		if ((this.actualValue_displayValue == null)||(this.displayValue_actualValue == null))
			return -1;
		
		// The key joins menu name and value with IDTool.SEP, the same form init stores entries
		// under.
		Object obj = this.displayValue_actualValue.get(menuName + IDTool.SEP + displayValue);
		if(obj != null)
			result = ((Integer)obj).intValue();
		
		return result;
	}

	/**
	 * 根据菜单名称和实际值取得对应的显示值，找不到时返回错误提示文字
	 * @param menuName 菜单名称
	 * @param actualValue 菜单实际值
	 */
	private String calDisplayValue(String menuName,int actualValue){
		String result = "";
		if ((this.actualValue_displayValue == null)||(this.displayValue_actualValue == null))
			init();
		
		if ((this.actualValue_displayValue == null)||(this.displayValue_actualValue == null))
			return null;
		
		Object obj = this.actualValue_displayValue.get(menuName + IDTool.SEP + actualValue);
		// A missing entry yields an error text naming the menu and value; null is returned only
		// when loading failed.
		if(obj == null)
			result = "'" + menuName + "'菜单'" + actualValue + "'错误";
		else
			result = (String)obj;
		
		return result;
	}

	private ArrayList<String> calDisplayValues(String menuName){
		ArrayList<String> displayValues = new ArrayList<String>();
		if (this.menuName_displayValue == null)
			init();
		if (this.menuName_displayValue == null)
			return displayValues;
		// The empty list is returned only on load failure; an unknown menu gives null here, and a
		// known one returns the stored list itself, so changes made by callers alter the cache.
		displayValues = this.menuName_displayValue.get(menuName);
		return displayValues;
	}

	private ArrayList<Integer> calActualValues(String menuName){
		ArrayList<Integer> actualValues = new ArrayList<Integer>();
		if (this.menuName_actualValue == null)
			init();
		if (this.menuName_actualValue == null)
			return actualValues;
		// Same rules as calDisplayValues: null for an unknown menu, the stored list itself
		// otherwise.
		actualValues = this.menuName_actualValue.get(menuName);
		return actualValues;
	}
	
	/**
	 * @param menuname 
	 * 				为菜单的名称，允许外部模块扩展使用该接口。
	 * @param displayValue 
	 * 				displayValue  为菜单显示值,[运行状态]按钮列表显示的中文值
	 */
	//获取bit值
	public static int getActualValueBit(String menuname, String displayValue) {
		return MenuTool.getMenuTool(DomainManager.getLocalDomain()).calActualValueBit(menuname, displayValue);
	}
	
	/**
	 * @param menuname 
	 * 				为菜单的名称，允许外部模块扩展使用该接口。
	 * @param name 
	 * 				为菜单显示值,[运行状态]按钮列表显示的中文值
	 */
	public static int nariActualValueBit(String menuname, String name) {
		return MenuTool.getMenuTool(DomainManager.getLocalDomain()).naricalActualValueBit(menuname, name);
	}
	
	/**
	 * Subtracts one from the stored value instead of searching for a bit: a stored 4 gives 3 here,
	 * while calActualValueBit gives 2.
	 */
	public int naricalActualValueBit(String menuname, String name) {
		int result = -1;
		if (defineValue_actualValue == null)
			initdefineValue_actualValue();

		if (defineValue_actualValue == null)
			return -1;

		Object obj = this.defineValue_actualValue.get(menuname + IDTool.SEP + name);
		if (obj != null)
		{
			result = ((Integer) obj).intValue();
			result= result-1;
		}
			
		return result;

	}
	
	/**
	 * @param menuName
	 *            为菜单的名称，允许外部模块扩展使用该接口。 displayValue 为菜单显示值,[运行状态] 按钮列表显示的中文
	 * @param displayValue 
	 */
	public static String getMenuStatusValue(String menuName,String displayValue){
		return getMenuTool(DomainManager.getLocalDomain()).calMenuStatusValue(menuName, displayValue);
	}
	
	/**
	 * @param menuName
	 * @param displayValue
	 * @return
	 */
	public String calMenuStatusValue(String menuName,String displayValue){
		String result = null;
		if ((this.menuname_statusValue == null))
			initmenuname_statusValue();
		
		if ((this.menuname_statusValue == null))
			return null;
		
		Object obj = this.menuname_statusValue.get(menuName + IDTool.SEP + displayValue);
		// Status text is trimmed; null means no entry or a failed load.
		if(obj != null)
			result = obj.toString().trim();
		return result;
	}

	/**
	 * 初始化菜单显示值与菜单状态值的对应关系.<br>
	 */
	private void initmenuname_statusValue(){
		// Debug printing for one menu is on only when the running state is the string "true".
		boolean debug = SystemConfig.getRunningState().equals("true");
		try {
			
			if (menuname_statusValue == null){
				menuname_statusValue = new Hashtable();
				
				Vector struIDs = new Vector();
				//菜单名称
				struIDs.add(new Integer(1));
				//菜单显示值
				struIDs.add(new Integer(4));
				//菜单状态值
				struIDs.add(new Integer(5));
				
				// Same table read as init but with ids 1, 4 and 5; each row's values come back in
				// struIDs order, which the vec.get indices below rely on.
				Vector data = RandomData.oodbReadTbMa(this.domainTag, 1, 1600000, null, 5, struIDs);
				String menuName = null;
				String displayValue = null;
				String statusValue = null;
				for (int i = 0;i < data.size(); i++){
					Vector vec = (Vector)data.get(i);
					
					menuName = ((DataUnit)vec.get(0)).getStringData();
					displayValue = ((DataUnit)vec.get(1)).getStringData();
					// The status uses DataUnit.toString rather than getStringData;
					// calMenuStatusValue trims it later.
					statusValue = ((DataUnit)vec.get(2)).toString();
					//debug
					if(menuName.equalsIgnoreCase("AGC控制模式") && debug)
						System.out.println(menuName + "  " + displayValue+"  "+statusValue); 
					// A later row with the same menu and display text overwrites the earlier
					// status.
					menuname_statusValue.put(menuName + IDTool.SEP + displayValue, statusValue);
				}
			}
		} catch (MidLayerAccessException e) {
			UIErrorDialog.showDialog(null, "MidLayerAccessException", "初始化显示值对应菜单状态值关系失败", e);
			// Resetting to null makes the next calMenuStatusValue retry the read.
			this.menuname_statusValue = null;
			e.printStackTrace();
		}
	}

	/**
	 * Both maps are keyed by menu name + IDTool.SEP + value; the first maps an actual value to
	 * display text, the second the reverse.
	 */
	private Hashtable<String,String> actualValue_displayValue = null;
	private Hashtable<String,Integer> displayValue_actualValue = null;
	//设置菜单列表的显示值存储
	private Hashtable<String,ArrayList<String>> menuName_displayValue=null;
	//设置菜单列表的实际值存储
	private Hashtable<String,ArrayList<Integer>> menuName_actualValue=null;
	
	/**
	 * 初始化显示值对应和菜单实际值关系.<br>
	 */
	private void init(){
		try {
			
			// All four maps are created together, so checking one is enough to know whether this
			// group has loaded.
			if (actualValue_displayValue == null){
				actualValue_displayValue = new Hashtable<String,String>();
				displayValue_actualValue = new Hashtable<String,Integer>();
				menuName_displayValue=new Hashtable<String,ArrayList<String>>();
				menuName_actualValue=new Hashtable<String,ArrayList<Integer>>();

				Vector struIDs = new Vector();
				//菜单名称
				struIDs.add(Integer.valueOf(1));
				//菜单实际值
				struIDs.add(Integer.valueOf(3));
				//菜单显示值
				struIDs.add(Integer.valueOf(4));
				// 菜单是否可用
				struIDs.add(Integer.valueOf(5));
				
				Vector data = RandomData.oodbReadTbMa(this.domainTag, 1, 1600000, null, 5, struIDs);
				String menuName = null;
				int actualValue = -1;
				String displayValue = null;
				for (int i = 0;i < data.size(); i++){
					Vector vec = (Vector)data.get(i);
					// The fourth value is the availability flag; only rows equal to MENU_AVAILABLE
					// enter any of the four maps.
					if((int)((DataUnit)vec.get(3)).getLongData() != MENU_AVAILABLE){
						continue;
					}
					menuName = ((DataUnit)vec.get(0)).getStringData();
					actualValue = (int)((DataUnit)vec.get(1)).getLongData();
					displayValue = ((DataUnit)vec.get(2)).getStringData();
					// For duplicate menu and display pairs the last actual value wins, while the
					// per-menu lists below keep every row in read order.
					displayValue_actualValue.put(menuName + IDTool.SEP + displayValue, Integer.valueOf(actualValue));
					actualValue_displayValue.put(menuName + IDTool.SEP + actualValue,displayValue);
					
					ArrayList<Integer> actualValues=(ArrayList<Integer>) menuName_actualValue.get(menuName);
					if(actualValues==null){
						actualValues=new ArrayList<Integer>();
						menuName_actualValue.put(menuName, actualValues);
					}
					actualValues.add(actualValue);
					
					ArrayList<String> displayValues= (ArrayList<String>) menuName_displayValue.get(menuName);
					if(displayValues==null){
						displayValues=new ArrayList<String>();
						menuName_displayValue.put(menuName, displayValues);
					}
					displayValues.add(displayValue);
				}
			}
		} catch (MidLayerAccessException e) {
			UIErrorDialog.showDialog(null, "MidLayerAccessException", "初始化显示值对应和菜单实际值关系失败", e);
			// All four maps are reset together, so no lookup uses a partial load and the next one
			// reads again.
			this.displayValue_actualValue = null;
			this.actualValue_displayValue = null;
			this.menuName_displayValue=null;
			this.menuName_actualValue=null;
			e.printStackTrace();
		}
	}

	/**
	 * Prints the display texts for the set bits of a sample value under one menu.
	 */
	public static void main(String[] args) {
    	DBID id=new DBID("local",Context.REALTIME,"public",null);
    	ArrayList<String> arrDis = getMultiMenuDisplayValue(id.getDomain(), "遥测状态", 1075838976L);
    	System.err.println(arrDis);
	}
	
	/**
	 * 定值
	 * <菜单名称+菜单值, 菜单实际值>
	 */
	private Hashtable defineValue_actualValue = null;

	/**
	 * 菜单状态值
	 * <菜单名称+菜单显示值, 菜单状态值>
	 */
	private Hashtable menuname_statusValue = null;
	
	/**
	 * <br>
   * 详细描述：调用该接口触发一遍菜单初始化动作。<br>
   * 。<br>
	 * 
	 */
	private void initdefineValue_actualValue(){
		boolean debug = SystemConfig.getRunningState().equals("true");
		try {
			
			if (defineValue_actualValue == null){
				defineValue_actualValue = new Hashtable();
				
				Vector struIDs = new Vector();
				//菜单名称
				struIDs.add(new Integer(1));
				//菜单实际值
				struIDs.add(new Integer(3));
				//菜单值
				struIDs.add(new Integer(6));
				
				// Reads ids 1, 3 and 6; unlike init, rows are not filtered by availability.
				Vector data = RandomData.oodbReadTbMa(this.domainTag, 1, 1600000, null, 5, struIDs);
				String menuName = null;
				int actualValue = -1;
				String displayValue = null;
				for (int i = 0;i < data.size(); i++){
					Vector vec = (Vector)data.get(i);
					
					menuName = ((DataUnit)vec.get(0)).getStringData();
					actualValue = (int)((DataUnit)vec.get(1)).getLongData();
					displayValue = ((DataUnit)vec.get(2)).getStringData();
					//debug
					if(menuName.equalsIgnoreCase("遥信状态") && debug)
						System.out.println(menuName + "  " + actualValue+"  "+displayValue); 
					// Keyed by menu name and the id-6 value, mapping to the actual value; later
					// duplicates overwrite earlier ones.
					defineValue_actualValue.put(menuName + IDTool.SEP + displayValue,  Integer.valueOf(actualValue));
				}
			}
		} catch (MidLayerAccessException e) {
			UIErrorDialog.showDialog(null, "MidLayerAccessException", "初始化显示值对应和菜单实际值关系失败", e);
			// Null forces a fresh read on the next bit lookup.
			this.defineValue_actualValue = null;
			e.printStackTrace();
		}
	}
	
	/**
	 * @category 为定值接口添加的函数。 根据菜单名称和菜单值获取对应菜单实际值的最低置位位序。
	 * @param menuName
	 *            为菜单的名称，允许外部模块扩展使用该接口。
	 * @param displayValue
	 *            displayValue 为菜单显示值,[运行状态]按钮列表显示的中文值
	 */
	public int calActualValueBit(String menuName,String displayValue){
		int result = -1;
		if (defineValue_actualValue == null)
			initdefineValue_actualValue();
			
		if (defineValue_actualValue == null)
			return -1;
		
		Object obj = this.defineValue_actualValue.get(menuName + IDTool.SEP + displayValue);
		if (obj != null)
		{
			result = ((Integer) obj).intValue();
			// Finds the lowest set bit: a stored 4 (binary 100) gives 2 and a stored 6 gives 1; a
			// stored 0 has no set bit and is returned as 0.
			for (int i = 0; i < 64; i++)
				// 取最低的置位位序
				if (( result>>i & 1) == 1) {
					result = i;
					break;
				}
		}
		return result;

	}
}
