/*
 * Reads startup arguments for two kinds of entries: one naming the screen device to use, and any
 * number of DEBUG: entries that switch public boolean fields on through reflection. Neither method
 * changes the array, so they can be called in either order on the same arguments.
 */
package support.version;

import agency.Debug;

import java.awt.GraphicsDevice;
import java.lang.reflect.Field;

import support.GraphicsDeviceUtility;

/**
 * 该类用于解析传进来的应用程序启动参数，如果规定的格式的话，就进行处理，譬如当前要显示的窗体的屏幕
 *
 */
public class PreDefinedDynamicParams {
	public static final String separator="%";  //用来分隔是不是动态参数
	public static final String GraphicsDeviceID="%graphicsdeviceid%";
	public static final String DefaultGraphicsDeviceID="%defaultgraphicsdeviceid%";
	//调试标识和参数
 	public static final String DEBUGFLAG="DEBUG:";  //例如DEBUG:AFC_CTRL，打开Debug类中的AFC_CTRL的调试开关；也可写成DEBUG:类名.字段名
	
	/**
	 * 从动态参数中分析GraphicsDevice的id
	 */
	public static GraphicsDevice analyseGraphicsDeviceID(String[] args) {
		GraphicsDevice graphicsDevice=null;
		if(args!=null&&args.length>0){
			//不知道设备的id
			String graphicsDeviceID=null;
			// Stripping the percent signs and appending a colon gives the prefix
			// graphicsdeviceid:, so the argument graphicsdeviceid:1 yields the id 1.
			String iden=GraphicsDeviceID.replaceAll(separator, ""); //得到不带分隔符的id
			iden+=":";
			//遍历输入的参数
			for(int i=0;i<args.length;i++){
				// The loop does not stop at a match, so when several arguments carry the prefix
				// the last one wins; the match is case-sensitive.
				if(args[i].startsWith(iden)){
					graphicsDeviceID=args[i].substring(iden.length());
				}
			}
			if(graphicsDeviceID!=null){
				//找到这个设备
				graphicsDevice=GraphicsDeviceUtility.getGraphicsDevice(graphicsDeviceID);
			}
		}
		return graphicsDevice;
	}
	/**
	 * 用于处理是有debug开关的传入参数DEBUG:
	 */
	public static void dealWithDebugParams(String[] args){
		for(int i=0;i<args.length;i++){
			if(args[i]!=null&&args[i].startsWith(DEBUGFLAG)){
				
				// A failure prints its stack trace and affects only this argument; the loop goes
				// on with the next one.
				try {
					String debugStr = args[i];
					 Class debugclass = Debug.class; // 默认处理Debug类
						Object targetobject=null;
					 Field field;
					debugStr=debugStr.substring( DEBUGFLAG.length() ).trim();  //谨记出去多余空格
					// The text is split at its last dot, so DEBUG:a.b.C.FLAG loads class a.b.C and
					// looks up the field FLAG; without a dot the field is looked up on Debug.
					if(debugStr.indexOf(".")>=0){
						String classname=debugStr.substring(0, debugStr.lastIndexOf('.')); //classname
						String fieldname=debugStr.substring(debugStr.lastIndexOf('.')+1);
						debugclass = Class.forName(classname);
						field = debugclass.getField(fieldname);
					}else{
						field=debugclass.getField(debugStr);
					}
					// Reading the field first means a non-boolean field fails here, before
					// anything is changed.
					boolean self_debug=field.getBoolean(Debug.class);
					
					//在调试是，设置为开
					field.setBoolean(debugclass,true);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	

}
