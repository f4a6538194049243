/*
 * Exercises the permission client from the command line: main runs test1, which sends a series of
 * PermAgency queries with fixed sample arguments and prints each reply. Every query returns a
 * Vector with the return code at element 0, followed by flags, records or arrays in an order set
 * by each query, so the casts here show which type each index holds. A MidLayerAccessException
 * from any call jumps to the single catch at the end, so the remaining queries are skipped.
 */
package agency.message.perm;

import agency.MidLayerAccessException;
import agency.message.base.DataUnit;
import agency.message.perm.receive.TUserDefaultInfo;

import java.util.Vector;

import mdl.priv_server.TColSpeInfo2;
import mdl.priv_server.TFuncPriv;
import mdl.priv_server.TUserName;

public class Test {
	public Test ()
	{}
	
	/**
	 * Only test1 runs from here.
	 */
	public static void main (String[] args)
	{
		test1();
	}
		
		private static void test2(){
			String org_name = "acme";
			String net_name = "net1-1";
			String max_num = "10";
			String type = "4";
			String param1 = "";
			String param2 = "";
			String param3 = "";
			int ret = 0;
		}

	/**
	 * These shared sample inputs feed every call below; user_id is passed as a decimal string, and
	 * func_ids lists the three function ids whose privileges hasGivenFuncsWithFlag reports.
	 */
	private static void test1()
	{
	String db_name = "d5000";
    String user_name = "user_1";
    String scd_name ="scd1";
    String ver ="0";
    int sub_eff = 1;
    String password = "";
    String user_id = "45035996273704967";
    String domain ="";
    boolean checkTG = true;
    int[] func_ids = {1, 2, 3};
		try {

	// Element 0 of every reply is a DataUnit that prints through its string form. The checks below
	// treat a code whose string form is "0" as the signal that the extra elements are present.
	Vector retcode_1 = PermAgency.isUserValid(user_name,"12",db_name,scd_name,ver,checkTG);
	System.out.println("retcode= " + ((DataUnit) retcode_1.get(0)));

	Vector retcode_2 = PermAgency.getUserAliasByName(user_name);
	System.out.println("retcode= " + ((DataUnit) retcode_2.get(0)));
	// getUserAliasByName puts the alias at index 1.
	System.out.println("Alias=  " + retcode_2.get(1));

	Vector retcode_3 = PermAgency.hasGivenFunc(user_name, null, db_name,"", scd_name,ver,checkTG,sub_eff);
	System.out.println("retcode= " +retcode_3.get(0));

	// The empty Vector is replaced immediately by the reply.
	Vector retcode_4 = new Vector();
	retcode_4 = PermAgency.getGivenUserInfo(user_name,db_name,user_id,checkTG);	       

	  // Index 1 is cast to TUserDefaultInfo only when the code reads "0"; for any other code the
	  // block is skipped, so the cast is never tried on a reply that may lack the record.
	  if (((DataUnit) retcode_4.get(0)).toString().equals("0")) {
		System.out.println("getCard_id= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getCard_id());
		System.out.println("getGroup_id= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getGroup_id());
		System.out.println("getUser_alias= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getUser_alias());
		System.out.println("getRemind_days= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getRemind_days());
		System.out.println("getExpire_date= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getExpire_date());
		System.out.println("getCreate_date= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getCreate_date());
		System.out.println("getUser_desc= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getUser_desc());
		System.out.println("getUser_id= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getUser_id());
		System.out.println("getUser_name= " + ( (TUserDefaultInfo) retcode_4.get(1)).
						   getUser_name());
		System.out.println("getUser_password= " +
						   ( (TUserDefaultInfo) retcode_4.get(1)).
						   getUser_password());
	}

	Vector retcode_5 = PermAgency.isUserHasGrhSpe(user_name);
	System.out.println("retcode= " +retcode_5.get(0));

	Vector retcode_6 = PermAgency.isUserHasTabColSpe(user_name);
	System.out.println("retcode= " + retcode_6.get(0));

	// The arguments are positional; "431" and "10" are passed as strings here, while
	// hasTabColSpeInfo below takes 431 as an int. The reply has three elements: code, function
	// flag and column flag.
	Vector retcode_7 = PermAgency.hasTabColSpeAttr(user_name,"0",db_name,"",scd_name,null,"","431","","10",checkTG,sub_eff);
	System.out.println("retcod= " +retcode_7.get(0));
	System.out.println("has_func_flag= " +retcode_7.get(1));
	System.out.println("col_spe_flag= " +retcode_7.get(2));

	// The reply has the same three-element shape as above: code, function flag and report flag.
	Vector retcode_8 = PermAgency.hasRepSpeAttr(user_name,"0",db_name,"",user_id,password,sub_eff,checkTG);
	
	System.out.println("rec= " +((DataUnit)retcode_8.get(0)).toString());
	System.out.println("has_func_flag= " +retcode_8.get(1));
	System.out.println("rep_spe_flag= " +retcode_8.get(2));

	// The reply has the code at index 0 and the grh_spe_flag at index 1.
	Vector retocde_9 = PermAgency.hasGrhSpeAttr(user_name,"0",db_name,"",user_id,domain,12,checkTG);
	System.out.println("rec= " +retocde_9.get(0));
	System.out.println("grh_spe_flag= " +retocde_9.get(1));

	Vector retocde_10;
	retocde_10 = PermAgency.isRoleHasGivenFunc("role_1",sub_eff);
	System.out.println("rec= " +retocde_10.get(0));

	// The TFuncPriv[] at index 1 is read only after the code equals "0"; the length check means an
	// empty array prints nothing.
	Vector retcode_11 = PermAgency.hasGivenFuncsWithFlag(user_name,0,db_name,scd_name,0L,func_ids,20,checkTG);
	System.out.println("reccode= " +(DataUnit)retcode_11.get(0));

	if (((DataUnit)retcode_11.get(0)).toString().equals ("0"))	
	{
		TFuncPriv[] func_privs1 =(TFuncPriv[]) retcode_11.get(1);
		if (func_privs1.length > 0)
		{
			for (TFuncPriv func_pr : func_privs1)
			{
			System.out.println("func_id= " +func_pr.func_id);
			System.out.println("priv= " +func_pr.priv);
			}
		}
	}

	Vector retcode_12 = PermAgency.hasPrcdSpeAttr(user_name,"prcd_1");
	System.out.println("rec= " +retcode_12.get(0));
	System.out.println("prcd_spe_flag= " +retcode_12.get(1));

	Vector retcode_13 = PermAgency.hasAtvdSpeAttr(user_name, "atvd_1");
	System.out.println("rec= " +retcode_13.get(0));
	System.out.println("atvd_spe_flag= " +retcode_13.get(1));

	Vector retcode_14 = PermAgency.isValidGroup("123");
	System.out.println("retcod= " +retcode_14.get(0));

	Vector retcode_15 = PermAgency.isUserInGroup(user_name,"grp_1");
	System.out.println("retcod= " +retcode_15.get(0));

	Vector retcode_16 = PermAgency.hasGivenToken(user_name,db_name,scd_name,"tok_1",2,true);
	System.out.println("retcod= " +retcode_16.get(0));

	Vector retcode_17 = PermAgency.getGivenRegionInfo(user_name, "st");
	System.out.println("retcod= " +retcode_17.get(0));
	System.out.println("retflag= " +retcode_17.get(1));

		// The region list is an optional third element, so the size check guards the cast. When
		// only the code and the flag are present, as when the region reply's flag is 0, nothing is
		// printed.
		if (retcode_17.size() > 2) {
		Vector<String> regions = (Vector<String>) retcode_17.get(2);
		for (String region : regions){
			System.out.println(region);
		}			
		}

	Vector retcode_18 = PermAgency.getUsersByOperate("oper_1",1);
	System.out.println("retcod= " +retcode_18.get(0));

		// Unlike the region case, index 1 is cast without checking the code or the size, so this
		// step expects the reply to always carry the name list.
		Vector<String> usersByOper = (Vector<String>) retcode_18.get(1);
		for (String region : usersByOper){
			System.out.println(region);
		}

	Vector retcode_19 = PermAgency.hasTabColSpeInfo(user_name,0,db_name,"scd1",0L,"",431,true);
	System.out.println("retcod= " + retcode_19.get(0));
	System.out.println("alltab_spe_type= " + retcode_19.get(1));

	// The TColSpeInfo2[] sits at index 2, after the code and the alltab_spe_type value; each entry
	// prints col_chn, col_eng, col_id and spe_info.
	TColSpeInfo2[] tabcol =(TColSpeInfo2[]) retcode_19.get(2);
		if (tabcol.length > 0)
		{
			for (TColSpeInfo2 tc : tabcol)
			{
				System.out.println("col_chn= " +tc.col_chn);
				System.out.println("col_eng= " +tc.col_eng);
				System.out.println("col_id= " + tc.col_id);
				System.out.println("spe_info= " +tc.spe_info);
			}
		}

	Vector retcode_20 = PermAgency.whoHasPrcdSpeAttr("prcd_1",(short) 121);
	System.out.println("retcod= " + retcode_20.get(0));
		// whoHasPrcdSpeAttr, whoHasAtvdSpeAttr and getGroupMembers each return a TUserName[] at
		// index 1. The username variable is reused for all three, and each user_name field is
		// turned into a String for printing.
		TUserName[] username =(TUserName[]) retcode_20.get(1);
		if (username.length > 0)
		{
			for (TUserName tc : username)
			{
				System.out.println("user_name= " + new String(tc.user_name));
				
			}
		}		

	Vector retcode_21 = PermAgency.whoHasAtvdSpeAttr("atvd_1",(short) 123);
	System.out.println("retcode= " + retcode_21.get(0));
		username =(TUserName[]) retcode_21.get(1);
		if (username.length > 0)
		{
			for (TUserName tc : username)
			{
				System.out.println("user_name= " + new String(tc.user_name));
			}
		}				

	Vector retcode_22 = PermAgency.getGroupMembers("grp_1");	
	System.out.println("retcode= " + retcode_22.get(0));

	username =(TUserName[]) retcode_22.get(1);
		if (username.length > 0)
		{
			for (TUserName tc : username)
			{
				System.out.println("user_name= " + new String(tc.user_name));
		
			}
		}		
	
	} catch (MidLayerAccessException e) {
		// Printing the trace is the only handling, and the remaining queries do not run.
		e.printStackTrace();
	}
	
		
	}
}
