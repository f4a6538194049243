/*
 * Static helpers that read and write plain-text configuration and table files. Each reader opens
 * its stream through SystemConfig, parses line by line, and logs or prints an IOException instead
 * of throwing it, so the caller gets whatever rows were parsed before the failure. readPortFile
 * and readLocatorInfosFromFile split each line on "---" into typed beans, while readFile and
 * readFile2 split it on spaces and tabs into String vectors. fileCache is consulted by
 * readPortFile before it reads its file.
 */
package agency;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

import support.SystemConfig;

public class PrintW {

    public static boolean PRINT_W = false;

    private static Map<String, Vector<? extends Object>> fileCache = new HashMap<String, Vector<? extends Object>>();

    private static final Logger log = Logger.getLogger(PrintW.class);

    /**
     * Every row must itself be a Vector; each cell is written trimmed and followed by five spaces,
     * with one output line per row. A missing directory only prints the FileNotFoundException.
     */
    public static void printWriter(Vector v, File file) {
        try {
            PrintWriter out = new PrintWriter(new FileOutputStream(file));

            for (int iRow = 0; iRow < v.size(); iRow++) {
                for (int iCol = 0; iCol < ((Vector) v.get(iRow)).size();
                     iCol++) {
                    String value = ((Vector) v.get(iRow)).get(iCol).toString().
                                   trim();
                    out.print(value);
                    out.print("     ");
                }
                out.println();
            }

            out.close();
        }
        catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
    }


    public static Vector<PortInfo> readPortFile() {

    	String strFile = "port.properties";
    	// Returns the stored Vector itself, so changes a caller makes to it are seen by later
    	// callers.
    	Vector<PortInfo> vReturnInfo = (Vector<PortInfo>) fileCache.get(strFile);
         
        if(null != vReturnInfo){
        	return vReturnInfo; 
        }
        
        vReturnInfo = new Vector<PortInfo>();
         
        InputStream in = SystemConfig.getMMiFileInputStream(strFile);
        InputStreamReader reader = new InputStreamReader(in);
        BufferedReader bufReader = new BufferedReader(reader);
        String content = null;
        try{
            try{
            content = bufReader.readLine();
            while ( content != null ) {
            	 PortInfo portInfo = new PortInfo();
                 // A line such as "name---8000---host---30" gives service name, port, IP and
                 // timeout in that order; fewer than four fields, a non-numeric port or timeout,
                 // or a blank line throws an unchecked exception that is not caught here.
                 String[] infos = content.split("---");
                 portInfo.setServiceName(infos[0]);
                 portInfo.setPort(Integer.parseInt(infos[1]));
                 portInfo.setIP(infos[2]);
                 portInfo.setTimeOut(Integer.parseInt(infos[3]));
                 //可选的第5个字段为客户端信息类的名称
                 if(infos.length == 5) {
                	 portInfo.setSocketInfoClassName(infos[4]);
                 }
                 vReturnInfo.add(portInfo);
                 
                 content = bufReader.readLine();
            }
            } finally {
            bufReader.close();
            reader.close();
            in.close();
            }
        } catch(IOException e){
        	// The log message is fixed and does not include the exception.
        	log.error("\u8bfb\u53d6port.properties\u6587\u4ef6\u9047\u5230\u95ee\u9898\uff01");
        }

        return vReturnInfo;
    }


    /**
     *读取文件函数
     *strFile:文件名
     *返回Vector,其中每个元素是文件中一个非空行按空格或制表符拆分得到的字符串Vector
     */
    public static Vector<Vector<String>> readFile(String strFile) throws MidLayerAccessException {
        Vector<Vector<String>> vRow = new Vector<Vector<String>>();

        InputStream in = SystemConfig.getMMiFileInputStream(strFile);
        BufferedReader bufReader = new BufferedReader(new InputStreamReader(in));

        String strLine = null;
        try
        {
            try
            {
            while((strLine = bufReader.readLine()) != null)
            {
                Vector<String> vLine = new Vector<String>();
                if(!strLine.trim().equals(""))//跳过空行
                {
                    // For example "a  b\tc" becomes ["a","b","c"], because runs of separators
                    // count as one.
                    StringTokenizer tokenizer = new StringTokenizer(strLine.trim(), " \t");
                    while (tokenizer.hasMoreTokens())
                    {
						  vLine.addElement(tokenizer.nextToken());
                    }
                    vRow.add(vLine);
                }//end of if
        }//end of while(... readLine ...)
            } finally {
        bufReader.close();
        in.close();
            }

         }//end of try
         catch(IOException e)
            {
            	// The IOException is logged, not rethrown as MidLayerAccessException, so callers
            	// receive the rows read so far.
            	log.error("\u8bfb\u53d6"+strFile+"\u6587\u4ef6\u9047\u5230\u95ee\u9898\uff01");
            }

           return vRow;
    }

    /**
     *读取文件函数
     *strFile:文件名
     *返回Vector,其中每个元素是文件中一行按空格或制表符拆分得到的字符串Vector
     */
    public static Vector readFile2(String strFile) {
        // Unlike readFile, this reads from the config location and keeps a blank line as an empty
        // Vector, so row index always matches line index.
        Vector<Vector<String>> vRow= new Vector<Vector<String>>();
        try{

    	InputStream in = SystemConfig.getConfigFileInputStream(strFile);

    	InputStreamReader inreader = new InputStreamReader(in);
        BufferedReader bufReader =new BufferedReader(inreader);

        try{
        String strLine = null;
        while( (strLine = bufReader.readLine() ) != null )
        {
          Vector<String> vLine = new Vector<String>();
          StringTokenizer tokenizer = new StringTokenizer(strLine.trim(), " \t");
        while (tokenizer.hasMoreTokens()) {
            vLine.addElement(tokenizer.nextToken());
        }
        vRow.add(vLine);

        }

        } finally {
        bufReader.close();
        inreader.close();
        in.close();
        }
} catch(IOException e)
                          {
                              log.error("\u8bfb\u53d6"+strFile+"\u6587\u4ef6\u9047\u5230\u95ee\u9898\uff01");
                          }

    return vRow;
}

    public static Vector<LocatorInfo> readLocatorInfosFromFile() {
        Vector vLoactorInfos = new Vector();
        String strFile = "locator.properties";
    	InputStream in = SystemConfig.getMMiFileInputStream(strFile);
    	InputStreamReader inreader = new InputStreamReader(in);
        BufferedReader bufReader =new BufferedReader(inreader);
        try {
        	try {
        	String strLine = bufReader.readLine();
	        while ( strLine != null ) {
	            // Only lines that begin with '#' or are exactly empty are skipped; a line holding
	            // only spaces goes on to parsing and fails at the second field.
	            if (strLine.startsWith("#")||strLine.equals("")) {
	                strLine = bufReader.readLine();
	                continue;
	            }
	            LocatorInfo loactorInfo = new LocatorInfo();
	            // Fields in order: service name, system ID, application ID, server IP and port,
	            // all three numbers parsed as decimal ints.
	            String[] infos = strLine.split("---");
	            loactorInfo.setServiceName(infos[0]);
	            loactorInfo.setSysID(Integer.parseInt(infos[1]));
	            loactorInfo.setAppID(Integer.parseInt(infos[2]));
	            loactorInfo.setServerIP(infos[3]);
	            loactorInfo.setPort(Integer.parseInt(infos[4]));
	            vLoactorInfos.add(loactorInfo);
	            strLine = bufReader.readLine();
	        }

        	} finally {
	        bufReader.close();
	        inreader.close();
            in.close();
        	}
        } catch(IOException e) {
            e.printStackTrace();
        }
        return vLoactorInfos;
    }
}
