/*
 * Defines the result codes of the security check and a text for each, which
 * ScaCtrlService.getScaCtrlFeedbackMsg uses to map a code to its text.
 */
package agency.message.ctrlsrv;

/**
 * 此类提供安全认证服务执行的状态码，便于各客户端的调用
 * */
public class ScaCtrlStaticFinals {

    // 校验结果
    public static final int RET_SUCCESS = 0;
    /**
     * Failure codes run consecutively from -101 down to -106, and 0 is the only success value.
     */
    public static final int RET_SENDPACK_ERROR = -101;
    public static final int RET_READPACK_ERROR = -102;
    public static final int RET_IMPORTPK_ERROR = -103;
    public static final int RET_VERIFY_ERROR = -104;
    public static final int RET_IMPORTROLE_ERROR = -105;
    public static final int RET_PERMIT_ERROR = -106;

    // 描述信息
    public static String RET_SENDPACK_ERROR_MSG = "发送校验包失败";
    public static String RET_READPACK_ERROR_MSG = "接收校验包失败";
    public static String RET_IMPORTPK_ERROR_MSG = "导入用户公钥失败";
    public static String RET_VERIFY_ERROR_MSG = "校验用户信息失败";
    public static String RET_IMPORTROLE_ERROR_MSG = "导入用户标签失败";
    public static String RET_PERMIT_ERROR_MSG = "用户无该权限";
    public static String RET_DEFAULT_ERROR_MSG = "安全认证失败";
    public static String RET_SUCCESS_MSG = "安全认证成功";

}
