/*
 * Drives external card read and write programs: each operation runs a program through
 * ProcessBuilder, reads its merged output to end of stream, then reads a result file whose first
 * line is "1" on success and whose later lines carry the data. A static initializer loads
 * iccard.properties from the conf/mmifiles folder under the system working directory, creating it
 * with NEEDCARD = FALSE if absent, and sets the flag that isNeedICCard reports. Failures are
 * printed and turned into false, null or empty results rather than thrown.
 */
package support;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Properties;
import java.util.Vector;

/**
 * 描述：此类为驱动加密锁提供接口
 * 1.提供了加载和初始化iccard.properties配置文件的方法
 * 2.作为同iccard交互的模块调用加密锁的读写服务程序
 */

public class ICCardInterface {

    private static final String icCardPropertyFileName = "iccard.properties";

    private static final String NEEDCARD = "NEEDCARD";
    private static final String TRUE = "TRUE";
    private static final String FALSE = "FALSE";
    /**
     * Written as the whole file content when the properties file does not exist yet.
     */
    private static final String defaultPropertyString = NEEDCARD + " = " + FALSE;
    private static Properties icPropery = new Properties();
    private static boolean needIcCard = false;

    private static final String RESULTFILENAME = "/data/users/osa/adm/psbob/iccard.txt";
    private static final String CMD_WRITEICCARD = "/data/users/osa/bin/write_iccard";
    private static final String CMD_READICCARD = "/data/users/osa/bin/read_iccard";
    private static final String SUCCESS = "1";
    
    
    static {
    	// If loading throws, initNeedIcCard is skipped and needIcCard keeps its default of false.
    	try {
			initIcProperty();
			initNeedIcCard();
		} catch (Exception e) {
			System.err.println("load " + icCardPropertyFileName + " fail!"); 
		}
    }
    
    private static void initIcProperty() throws Exception {
    	InputStream in = getConfigFileInputStream(icCardPropertyFileName);
    	try {
    		icPropery.load(in);
    	} finally {
    		in.close();
    	}
    }
    
    private static InputStream getConfigFileInputStream(String filename) throws Exception {
    	InputStream in = null;
    	PrintStream ps = null;
    	File f = new File(SystemConfig.getSystemWorkingDir() + "conf" + "/" + "mmifiles/", filename);
    		
    	// createNewFile throws IOException if the folder is missing; that reaches the static
    	// initializer and is only logged.
    	if (!f.exists()) {
    		f.createNewFile();
    		ps = new PrintStream(new FileOutputStream(f));
    		ps.println(defaultPropertyString);
    		ps.flush();
    		ps.close();
    	}
    	in = new FileInputStream(f);
  	return in;
    }
    
    private static void initNeedIcCard() {
    	// A missing key counts as FALSE; trimming and upper-casing make a value such as " true "
    	// count as TRUE.
    	String value = icPropery.getProperty(NEEDCARD, FALSE).trim().toUpperCase();
    	needIcCard = value.equals(TRUE);
    }
    
    private static void excuteCommand(String commandString){
    	try {
    		// The single string is the program name; it is not split into arguments.
    		Process p = new ProcessBuilder(commandString).redirectErrorStream(true).start();
    		// Closing stdin gives the program end of input at once in case it reads from it.
    		p.getOutputStream().close();
    		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
    		String l = null;
    		// 读完命令输出，等待命令结束
    		while((l = in.readLine()) != null) {
           	} 
    		in.close();
    		p.getErrorStream().close();
    	}catch(Exception e) {	
    		e.printStackTrace();
    	}
    }
    
    private static void excuteCommand(String[] cmdarray){
    	try {
    		Process p = new ProcessBuilder(cmdarray).redirectErrorStream(true).start();
    		p.getOutputStream().close();
    		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
    		String l = null;
    		// 读完命令输出，等待命令结束
    		while((l = in.readLine()) != null) {
           	} 
    		in.close();
    		p.getErrorStream().close();
    	}catch(Exception e) {	
    		e.printStackTrace();
    		// Removing the result file on failure keeps readResultFile from returning lines left
    		// by an earlier run.
    		new File(RESULTFILENAME).delete();
    	}
    }
    
    /**
     * A missing or unreadable file yields an empty vector; the callers' get(0) then throws and is
     * caught, giving false or null.
     */
    private static Vector readResultFile(String resultFileName) {
    	Vector result = new Vector();
    	
    	try {
        	BufferedReader buff = new BufferedReader(new InputStreamReader(new FileInputStream(resultFileName)));
        	String line = null;
        	while((line = buff.readLine()) != null) {
        		result.add(line);
        	}
        	buff.close();
    	}catch(Exception e) {
    		e.printStackTrace();
    	}
    	return result;
    }
    
    public static boolean writeICcard(String oldPwd, String newPwd) {
    	boolean result = false;
    	
    	try {
        	// String.valueOf turns a null password into the text "null" instead of failing.
        	excuteCommand(new String[] {CMD_WRITEICCARD, String.valueOf(oldPwd), String.valueOf(newPwd)});
        	Vector v = readResultFile(RESULTFILENAME);
        	// Success needs the first line to be exactly "1", with no surrounding spaces.
        	if(v.get(0).toString().equals(SUCCESS)) {
        		result = true;
        	}
        }catch(Exception e) {
        	e.printStackTrace();
        }
    	return result;
    }
    
    //返回读卡结果的前两项,第一元素为用户名.读不成功返回空列表
    private static Vector readICcard() {
    	Vector result = new Vector();
    	
    	try {
        	excuteCommand(CMD_READICCARD);
        	Vector v = readResultFile(RESULTFILENAME);
           	// With only two lines, get(2) throws after the first add, so the returned list then
           	// holds just the user name.
           	if(v.get(0).toString().equals(SUCCESS)) {
        		result.add(v.get(1));
           		result.add(v.get(2));
           	}
        }catch(Exception e) {
    		e.printStackTrace();
    	}
    	return result;
    }
    
    public static String readICcardUserName() {
    	String result = null;
    	try {
        	excuteCommand(CMD_READICCARD);
        	Vector v = readResultFile(RESULTFILENAME);
           	if(v.get(0).toString().equals(SUCCESS)) {
           		// The second line of the result file is the user name; any failure leaves the
           		// result null.
           		result = v.get(1).toString();
           	}
        }catch(Exception e) {
    		e.printStackTrace();
    	}
    	return result;
    }
   
    public static boolean isNeedICCard() {
    	return needIcCard;
    }
}
