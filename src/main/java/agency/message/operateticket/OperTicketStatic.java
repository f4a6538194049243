package agency.message.operateticket;

/**
 * 静态操作票控制静态参数或者需要的方法对象
 */
public class OperTicketStatic {
	
	/**
	 * 应用程序id号 默认为100000
	 */	
	public static int app_no = 100000;
	
	/**
	 * 表示后面开票的票数 1票
	 */
	public static int appnum = 1;
	
	/**
	 * 当前工单的编号标识
	 */
	public static int[] appno = new int[]{100000};
	
	/**
	 * 开票套数 1套 
	 */
	public static int app_fam = 1;
	
	/**
	 * 应答:1 
	 */
	public static int retcode = 1;
	
	/**
	 * 当前窗口的唯一标识
	 */
	public static int mode_id;
	
	/**
	 * 该票对应的case_id
	 */
	public static int case_id;
	
	/**
	 * 操作票删除应答 del_retcode = 0:成功
	 */
	public static int del_retcode = 0;
	
	/**
	 * 标识是DG操作    true:DG操作
	 */
	public static boolean isOper = false;
}
