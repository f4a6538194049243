/*
 * Holds the shared constants for the switch-verification exchange: command names, a result code
 * where 0 means an ordering was returned and -1 an error, and verification return codes 0 to 2.
 */
package agency.message.verifyopt;

public class VerifyOptStaticFinals {
    //人机交互CMD
    public static final String CMD_VERIFY_OPT_RULE = "CMD_VerifyOptRule";
    public static final String CMD_CONNECT_VERIFY = "CMD_ConnectVerify";

    /**
     * 校验结果
     */
    public static final int RESULT_RETURN = 0; //开关排序结果
    public static final int RESULT_ERROR = -1; //开关排序错误

    /**
     * 校验返回码
     */
    public static final int VERIFY_SUCCESS = 0; //校验成功
    public static final int VERIFY_WARNING = 1; //校验警告
    public static final int VERIFY_ERROR = 2; //校验错误

}
