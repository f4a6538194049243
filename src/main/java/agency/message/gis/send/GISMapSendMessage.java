/*
 * Builds the field list for a GIS map request in one of two layouts. The layout is chosen once per
 * instance from a flag in a properties file under the user's home directory. When the flag is set,
 * convertData packs four corner coordinates, fixed format and size values, and a run of NUL-ended
 * layer names read from a second properties file. Otherwise it wraps the config's layer names, the
 * corners, an image type, a transparency flag and the output size in DataUnit entries. Both files
 * are read by field initializers, and setGISConfig must be called before convertData because both
 * branches read the config.
 */
package agency.message.gis.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;
import agency.message.gis.GisConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

/**
 * Both flags below are filled by field initializers when the object is constructed. A missing or
 * unreadable file does not stop construction: it leaves isNariGis false and layerNames null.
 */
public class GISMapSendMessage extends SimpleMessage {

	/** 获取gis配置文件中的配置信息 */
	private GisConfig gisConfig;
	/** 标识是否为南瑞的gis，true:南瑞gis；false:另一种gis */
	private boolean isNariGis = isNariGIS();
	
	/** 南瑞gis中的图层名称，以","分隔 */
	private String layerNames = getNariGisLayerNames();


	/**
	 * 设定各种参数
	 *
	 * @param gisConfig
	 */
	public void setGISConfig(GisConfig gisConfig) {
		this.gisConfig = gisConfig;
	}
	
	
	/************************************************************
	 ************************** 南瑞 ***************************
	 ************************************************************/
	
	/**
	 * 标识是否南瑞GIS
	 * 	注意： true:南瑞GIS；false:另一种GIS
	 * @return
	 */
	private boolean isNariGIS() {
		Properties propties = new Properties();
		// The path is fixed relative to the user.home system property:
		// <home>/bin/mmiexec/conf/cfgfiles/alarmLight.properties.
		String filename = System.getProperty("user.home") + File.separator
				+ "bin" + File.separator + "mmiexec" + File.separator + "conf"
				+ File.separator + "cfgfiles" + File.separator
				+ "alarmLight.properties";
		FileInputStream f = null;
		try {
			// A missing file is only logged, and f stays null. The load is then skipped, so the
			// empty Properties make this method return false.
			f = new FileInputStream(filename);
		} catch (FileNotFoundException e) {
			System.err.println("缺少alarmLight.properties");
			e.printStackTrace();
		}
		try {
			if (f != null)
				propties.load(f);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed whether or not load succeeded.
			if (f != null)
				try { f.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		String str = propties.getProperty("isNariGis");
		// Only the exact string "1" selects the Nari layout; a missing key, "true" or " 1" all
		// give false.
		if ("1".equals(str)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 获取南瑞GIS图层名称
	 * @return
	 * 	图层名称，以","分隔
	 */
	private String getNariGisLayerNames() {
		// The second file sits in the same cfgfiles directory and is read the same way, with a
		// missing file only logged.
		String filename = System.getProperty("user.home") + File.separator
				+ "bin" + File.separator + "mmiexec" + File.separator + "conf"
				+ File.separator + "cfgfiles" + File.separator
				+ "nariGisLayerNames.properties";
		Properties properties = new Properties();
		FileInputStream f = null;
		try {
			f = new FileInputStream(filename);
		} catch (FileNotFoundException e) {
			System.err.println("缺少nariGisLayerNames.properties");
			e.printStackTrace();
		}
		try {
			if (f != null)
				properties.load(f);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (f != null)
				try { f.close(); } catch (IOException e) { e.printStackTrace(); }
		}
		String str = properties.getProperty("layerNames");
		// An absent or empty value is only reported on stderr, and that null or empty string is
		// still returned.
		if(str==null||str.length()==0)
			System.err.println("nariGisLayerNames.properties中图层名称错误");
			
		return str;
	}
	
	/************************************************************
	 ************************ 南瑞 结束 ************************
	 ************************************************************/

	/**
	 * 转换数据
	 */
	@Override
	public Vector convertData() {
		// The Nari branch fills the vector with boxed Double, Integer, Short and String values in
		// a fixed order, not with DataUnit entries.
		if(isNariGis) {
			String dataName = layerNames; 
			double left_buttomx = gisConfig.getLeft_buttom().getX(); 
			double left_buttomy = gisConfig.getLeft_buttom().getY(); 
			double right_topx = gisConfig.getRight_top().getX(); 
			double right_topy = gisConfig.getRight_top().getY(); 
			// These fixed values are sent unchanged; width, height and specLength are narrowed to
			// short when added.
			int dataEncodeFormat = 1; 
			int charSetCode = 0; 
			int width = 256; 
			int height = 256; 
			int specLength = 4; 
			int dataUnitNum = 1; 
			double viewRate = 1.0; 
			StringBuffer longDataId = new StringBuffer(); 
			// 每个图层名后以'\0'结尾
			String[] names = dataName.split(",");
			// Each comma-separated name is followed by a NUL char, so "a,b" becomes "a\0b\0" with
			// length 4. String.split drops trailing empty pieces, so "a,b," gives the same result.
			for (String name : names) {
				longDataId.append(name + (char) 0x00); 
			}
			
			// The length counts chars, not encoded bytes, and the cast to short wraps for more
			// than 32767 chars.
			short longDataIdLen = (short)longDataId.length();

			Vector message = new Vector();
			message.add(new Double(left_buttomx));
			message.add(new Double(left_buttomy));
			message.add(new Double(right_topx));
			message.add(new Double(right_topy));
			message.add(new Integer(dataEncodeFormat));
			message.add(new Integer(charSetCode));
			message.add(new Short((short)width));
			message.add(new Short((short)height));
			message.add(new Short((short)specLength));
			// The length is placed before the view rate and the name string it describes, which is
			// the last element.
			message.add(new Short((short)longDataIdLen));
			message.add(new Double(viewRate));
			message.add((Object)longDataId.toString());
			
			// The whole vector is printed to stdout on every call.
			System.out.println("NariGis" + message);
			return message;
		}
		
		// ==================== 以下是另一种GIS接口 ====================
		Vector v = new Vector();
		// 放入图层的个数
		v.add(new DataUnit((short) 4,
				gisConfig.getLayerNames().size()));
		// 放图层
		for (String layer : gisConfig.getLayerNames()) {
			// Each layer name gets its own DataUnit with data length 256. The count unit added
			// just before gives how many of these follow the count.
			DataUnit unit = new DataUnit(layer);
			unit.setDataLength(256);
			v.add(unit);
		}
		// 左下经度
		v.add(new DataUnit((short) 7, gisConfig.getLeft_buttom().getX()));
		// 左下纬度
		v.add(new DataUnit((short) 7, gisConfig.getLeft_buttom().getY()));
		// 右上经度
		v.add(new DataUnit((short) 7, gisConfig.getRight_top().getX()));
		// 右上纬度
		v.add(new DataUnit((short) 7, gisConfig.getRight_top().getY()));
		// PNG格式
		DataUnit unit = new DataUnit("image/PNG");
		// The image type string is given a fixed data length of 32.
		unit.setDataLength(32);
		v.add(unit);
		// 是否透明
		v.add(new DataUnit((short) 7, gisConfig.isTransParent() ? 1.0 : 0.0));
		// 宽
		v.add(new DataUnit((short) 3, (short) gisConfig
				.getOutPutSize().getWidth()));
		// 高
		v.add(new DataUnit((short) 3, (short) gisConfig
				.getOutPutSize().getHeight()));
		System.out.println(v);
		return v;
	}

}
