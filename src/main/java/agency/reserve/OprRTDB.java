/*
 * Builds command lines for an external tool and runs them on the "scada" service through
 * DataClient.remoteCommand. The tool path is read once from a properties resource when the class
 * loads. Each call first starts a ReceiveListener with a 5000 ms wait, so the reply event is
 * already registered before the command goes out, and the listener then shows the outcome. A
 * command is the tool path, a command type (1 for formula check, 2 for a database operation) and
 * space-separated arguments.
 */
package agency.reserve;

import agency.MidLayerAccessException;
import agency.message.base.DomainManager;

import context.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import support.DataClient;

public class OprRTDB {
	
	private static String CMD_reserve_mon_tool;
    private static final String reserve_mon_tool_cfg = "reserve_mon_tool_cfg.properties";

    private static final String CMD_reserve_mon_tool_Path = "reserve_mon_tool_Path";
	// 公式验证
	private static final int CMD_TYPE_check = 1;
    // 用户名
    private final static String UserName  = "d5000";
	// 参数：应用类型：备用监视
	public static final int App_type_reserve_mon = 1;
	// 参数：应用类型：后置分析
	public static final int App_type_Op_Ana = 2;
	// 操作类型
	// 插入；  		参数： 第4个参数为插入表名
	public static final int Oper_type_Insert = 1;
	// 更新；		参数：第4个参数为修改量名
	public static final int Oper_type_Update = 2;
	// 删除；  		参数：第4个参数为删除所有数据的关键字                    						  
	public static final int Oper_type_Delete = 3;
	// 返回操作成功标识
	private final static short RESOULT_CODE_SUC = 1; 
	// 操作实时库
	private static final int CMD_TYPE_oprRTDB = 2;
	private  static final String TITLE_SUC = "成功";
	private  static final String TITLE_FAIL = "失败";
	private  static final String MSG_TIMEOUT = "超时";

    static {
        Properties p = new Properties();
        // The resource name is resolved relative to this class's package; an IOException is only
        // printed, which leaves the property unset so CMD_reserve_mon_tool becomes null.
        try (InputStream in = OprRTDB.class.getResourceAsStream(reserve_mon_tool_cfg)) {
            p.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }

        CMD_reserve_mon_tool = p
                .getProperty(CMD_reserve_mon_tool_Path);

    }

	/**
	 * 校验公式功能
	 */
	public static void check_formula(String total,String dest){
		// 取得服务器名字
		String host = DataClient.getCurrentContextInfomation().get(1)
				.toString();
		// 拼成远程命令字符串
		String remoteCmd = CMD_reserve_mon_tool
				+" "+CMD_TYPE_check+" "+total+" "+dest;
		// 开启监听，等待服务返回

		ReceiveListener lister = new ReceiveListener(5000,remoteCmd,"校验公式");
		lister.start();
		try {
			DataClient.remoteCommand(DomainManager.getLocalDomain(), Context.REALTIME, "scada", remoteCmd,0);
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 操作实时库功能
	 */
	public static void oprRTDB(String app_type,String opertype,String str){
		// 取得服务器名字
		String host = DataClient.getCurrentContextInfomation().get(1)
				.toString();
		// 拼成远程命令字符串
		String remoteCmd = CMD_reserve_mon_tool
				+" "+CMD_TYPE_oprRTDB+" "+app_type+" "+opertype+" "+str;
		// 开启监听，等待服务返回

		ReceiveListener lister = new ReceiveListener(5000,remoteCmd,"更新实时库");
		// The listener starts before the command is sent; with app_type "1", opertype "3" and str
		// "k" the command is the tool path followed by " 2 1 3 k", and an argument containing
		// spaces splits into several.
		lister.start();
		try {
			DataClient.remoteCommand(DomainManager.getLocalDomain(), Context.REALTIME, "scada", remoteCmd,0);
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}

	}
}
