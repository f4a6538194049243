/*
 * Holds integer and string constants that number and name application modules and application
 * systems. It has no methods and no state of its own. Three groups of values are tied by
 * arithmetic. The per-module AP_ numbers equal the matching AF_ number times AF_AP_MOD. Each
 * AP_PAS_ sub-number adds a multiple of 100 to AP_PAS_MODEL. The AF_..._NAME strings are lowercase
 * labels set beside the AF_ numbers, while the AC_ numbers form a separate small range below
 * AC_MAX_NUM.
 */
package support;

import context.Context;

public class StaticFinals {

	//**************************应用模块编号*********************************
		public static final int AC_MAX_NUM = 16;
		
		public static final int AC_DEFAULT_NO = 0;
		
		public static final int AC_REALTIME_NO = 1;
		/**学习态*/
		public static final int AC_STUDY_NO = 2;
		/**
		 * Has the same value 2 as AC_STUDY_NO, so code comparing numbers treats the two names as
		 * one.
		 */
		public static final int AC_RESEARCH_NO = 2;
		public static final int AC_PLAN_NO = 3;
		public static final int AC_TEST_NO = 4;
		public static final int AC_PDR_NO = 5;
		public static final int AC_DTS_NO = 6;
		/**
		 * Equal to AC_DTS_NO at 6, so a switch on these numbers cannot use both as separate case
		 * labels.
		 */
		public static final int AC_TRAINING_NO = 6;
		
		
		public static final int AC_SYS_NO = 15;
		
		/**
		 * Taken from Context so the real-time label matches the string that class defines; the
		 * other AC_..._MSG labels are literals here.
		 */
		public static final String AC_REALTIME_MSG = Context.REALTIME;
		public static final String AC_TRAINING_MSG = "training";
		public static final String AC_PLAN_MSG = "plan";
		public static final String AC_TEST_MSG = "test";
		public static final String AC_PDR_MSG = "pdr";
		public static final String AC_DTS_MSG = "dts";
		/**
		 * The module numbers below run from 1 to 16 and from 33 to 35, all within this limit of
		 * 64.
		 */
		public static final int MAX_AF_NUM = 64;
		
		/** scada应用模块编号*/
		public static final int AF_SCADA = 1;
		/** PAS应用模块编号*/
		public static final int AF_PAS = 2;
		/** DTS应用模块编号*/
		public static final int AF_DTS = 3;
		/** FES应用模块编号*/
		public static final int AF_FES = 4;
		/** AGC应用模块编号*/
		public static final int AF_AGC = 5;
		/** AVC应用模块编号 */
		public static final int AF_AVC = 6;
		/**WAMS应用程序号*/
		public static final int AF_WAMS = 7;
		/**CIM应用程序号 */
		public static final int AF_CIM = 8;
		/**WDM应用程序号 */
		public static final int AF_WDM = 9;
		/** TMR应用模块编号*/
		public static final int AF_TMR = 10;
		/** DESUFS应用模块编号 */
		public static final int AF_DESUFS = 11;
		/**调度计划应用模块编号*/
		public static final int AF_SCHEDULE = 12;
		/**DSA应用模块编号*/
		public static final int AF_DSA = 13;
		/**
		 * Continues the sequence from 1; AF_PUBLIC at 16 ends the first block, and the server
		 * modules start again at 33.
		 */
		public static final int AF_LLS = 14;
		public static final int AF_OMS = 15;
		public static final int AF_PUBLIC = 16;
		
		/** scada_data_srv 应用模块编号*/
		public static final int AF_DATA_SRV = 33;
		public static final int AF_BASE_SRV = 34;
		public static final int AF_REPORT_SRV = 35;
		
		/**************************** 各应用系统应用编号************************/
		public static final int AP_SCADA = 100000;
		/**
		 * Equals AF_PAS times AF_AP_MOD, 2 × 100000; the AP_PAS_ sub-numbers further down are
		 * built on this base.
		 */
		public static final int AP_PAS_MODEL = 200000;
		/**DTS应用系统号*/
		public static final int AP_DTS = 300000;
		/**FES应用系统号*/
		public static final int AP_FES = 400000;
		/** AGc应用系统编号 */
		public static final int AP_AGC = 500000;
		/** AVC应用系统编号 */
		public static final int AP_AVC = 600000;
		/**WAMS应用程序号*/
		public static final int AP_WAMS = 700000;
		/** CIM应用程序号*/
		public static final int AP_CIM = 800000;
		/** WDM应用程序号*/
		public static final int AP_WDM = 900000;
		/** TMR应用系统号*/
		public static final int AP_TMR = 1000000;
		/** DESUFS应用系统号*/
		public static final int AP_DESUFS = 1100000;
		/**调度计划应用编号*/
		public static final int AP_SCHEDULE = 1200000;
		/**DSA应用模块编号*/
		public static final int AP_DSA = 1300000;
		public static final int AP_LLS = 1400000;
		public static final int AP_OMS = 1500000;
		public static final int AP_PUBLIC = 1600000;
		/** scada_data_srv 应用模块编号*/
		public static final int AP_DATA_SRV = 3300000;
		/**
		 * Follows the same rule as the system numbers above, for example AF_BASE_SRV 34 × 100000 =
		 * 3400000.
		 */
		public static final int AP_BASE_SRV = 3400000;
		public static final int AP_REPORT_SRV = 3500000;
		
		
		/**
		 * Negative, so it cannot match any system number defined here, since all of those are
		 * positive.
		 */
		public static final int AP_DEFAULT = -999;
		
		// ------------------------------应用名----------------------------------------
		public final static String AF_SCADA_NAME = "scada";
		
		public final static String AF_PAS_NAME = "pas";
		
		public final static String AF_DTS_NAME = "dts";
		
		public final static String AF_FES_NAME = "fes";
		
		public final static String AF_AGC_NAME = "agc";
		
		public final static String AF_AVC_NAME = "avc";
		
		public final static String AF_WAMS_NAME = "wams";
		
		public final static String AF_CIM_NAME = "cim";
		
		public final static String AF_WDM_NAME= "wdm";
		
		public final static String AF_TMR_NAME= "tmr";
		
		public final static String AF_DESUFS_NAME= "desufs";
		
		public final static String AF_SCHEDULE_NAME= "schedule";
		
		public final static String AF_DSA_NAME = "dsa";
		
		public final static String AF_LLS_NAME = "lls";
		
		public final static String AF_OMS_NAME = "oms";
		
		public final static String AF_PUBLIC_NAME = "public";
		/**scada数据库服务器*/
		public final static String AF_DATA_SRV_NAME = "data_srv";
		public final static String AF_BASE_SRV_NAME = "base_srv";
		public final static String AF_REPORT_SRV_NAME = "report_srv";

	/**
	 * Step between adjacent application systems: integer division of a shown AP_ value by it gives
	 * back the AF_ number, e.g. 1300000 / 100000 = 13 for DSA and 201100 / 100000 = 2 for a PAS
	 * sub-number.
	 */
	public static final int AF_AP_MOD = 100000;
	/**
	 * Its value 100 equals the multiplier used in the AP_PAS_ sub-numbers below.
	 */
	public static final int AP_RESEARCH_MOD = 100;
	
	/**
	 * Each AP_PAS_ value is AP_PAS_MODEL plus 100 times an index, e.g. RTNET = 200000 + 100*11 =
	 * 201100, which keeps all of them inside the 200000 to 299999 block of the PAS system.
	 */
	public static final int AP_PAS_RTNET = AP_PAS_MODEL + 100*11;
	public static final int AP_PAS_DPF = AP_PAS_MODEL + 100*12;
	public static final int AP_PAS_LF = AP_PAS_MODEL + 100*13;
	public static final int AP_PAS_NETCA = AP_PAS_MODEL + 100*14;
	public static final int AP_PAS_SCS = AP_PAS_MODEL + 100*28;
	/**
	 * Index 32 gives 203200, the highest sub-number in this group.
	 */
	public static final int AP_PAS_REALSCS = AP_PAS_MODEL + 100*32;
	public static final int AP_PAS_FAULT = AP_PAS_MODEL + 100*15;
	public static final int AP_PAS_BUSLF = AP_PAS_MODEL + 100*16;
	public static final int AP_PAS_SENS = AP_PAS_MODEL + 100*17;
	public static final int AP_PAS_OPF = AP_PAS_MODEL + 100*18;
	public static final int AP_PAS_NETEQ = AP_PAS_MODEL + 100*19;
	public static final int AP_PAS_SCD = AP_PAS_MODEL + 100*20;
	public static final int AP_PAS_RTS = AP_PAS_MODEL + 100*21;
	public static final int AP_PAS_SCED = AP_PAS_MODEL + 100*22;
	public static final int AP_PAS_AVC = AP_PAS_MODEL + 100*25;
	public static final int AP_PAS_PLAN = AP_PAS_MODEL + 100*26;
	public static final int AP_PAS_AVCDF = AP_PAS_MODEL + 100*27;
	public static final int AP_PAS_GENSK =  AP_PAS_MODEL + 100*28;
	
	
	/**
	 * 101000 and 102000 lie between AP_SCADA (100000) and AP_PAS_MODEL (200000), so dividing
	 * either by AF_AP_MOD still gives AF_SCADA.
	 */
	public final static int AP_SCADA_SIM = 101000;
	public final static int AP_SCADA_OTS = 102000;
	
	
}
