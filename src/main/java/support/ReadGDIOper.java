package support;

import support.version.VersionConfigure;
import support.version.VersionInfo;

public class ReadGDIOper {
	//The methods are used for reading GDI_Oper field in registry configuration file.
	//if GDI_Oper field is 0,then the return condition string in the readCondition() method is
	//"NOT (oper = 'delete')" 
	//if GDI_Oper field is 1,then the return condition string in the readCondition() method is
	//"NOT (operflag = 'delete')"

	public static String readCondition(){
		// A single space is returned when the entry is missing, when its value is neither 0 nor 1,
		// or when it is not a number, in which case the stack trace is printed.
		String condiction = " ";
		String operTemp = "";
		VersionInfo entry = VersionConfigure.getInstance().getVersionInfo("GDI_Oper");
       		if (VersionConfigure.getInstance().contains("GDI_Oper")){
			String value = (String)entry.getValue();
			try{
				int number = Integer.parseInt(value);
				if (number == 0){
					operTemp = "oper";
				}else if(number == 1){
					operTemp = "operflag";
				}
			}
			catch(NumberFormatException e){
				e.printStackTrace();
			}
		}
		
		
		if (operTemp.equals("oper")){
			condiction ="NOT (oper = 'delete')";
		}
		else if(operTemp.equals("operflag")){
			condiction = "NOT (operflag = 'delete')";
		}
		return condiction;
	}
	//this method is used for returning GDI_BGROUP field.
	public static String getBgroup(){
		String temp = "";

		VersionInfo entry = VersionConfigure.getInstance().getVersionInfo("GDI_BGROUP");
		if (VersionConfigure.getInstance().contains("GDI_BGROUP")){
			String value = (String) entry.getValue();
			// Any value of the entry gives bgroup; only a missing entry gives an empty string.
			temp = "bgroup";
		}

		return temp;
	}
	//this method returns GDI_GROUPID field.
	//if this field's value is 0,then return "groupid"
	//otherwise,return "teamid".
	public static String getGroupId(){
		// A missing entry gives an empty string.
		String groupId = "";
		VersionInfo entry = VersionConfigure.getInstance().getVersionInfo("GDI_GROUPID");
		if (VersionConfigure.getInstance().contains("GDI_GROUPID")){
			String value =(String)entry.getValue();
			if(value.equals("0")){
				groupId = "groupid";
			}else{
				groupId = "teamid";
			}
		}
		return groupId;
	}

	public static void main(String[] args){
		ReadGDIOper.readCondition();

		System.out.println(readCondition());
	}


}
