package support;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;

public class PolicyWriter {

	public static String writeFile(){
		String strDirLocation = File.separator + ".java.policy";
	  StringBuilder strFileResult = new StringBuilder("");
	  String userhomepath = System.getProperty("user.home");
	  strDirLocation = userhomepath + strDirLocation;

	  try{
	    StringBuilder sbPolicy = new StringBuilder("");
	   
	    sbPolicy.append("grant { \n")
	        .append("permission java.security.AllPermission; \n")
	        .append("};");
	    String strPolicy = sbPolicy.toString();
	    PrintWriter pw = null;
	    pw = new PrintWriter(new DataOutputStream(new FileOutputStream(new File(strDirLocation),false)),true);
	    pw.print(strPolicy);
	    pw.close();
	  } catch (FileNotFoundException ex)
	   {
	   strFileResult.append("文件找不到错误;");
	   ex.printStackTrace();

	   } catch (SecurityException secExp){
	     strFileResult.append("安全性错误" + secExp.getMessage());
	   }
	   strFileResult.append("书写安全文件操作完毕,书写文件位置："+ strDirLocation);
	   return strFileResult.toString();
	}
}
