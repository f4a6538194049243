/*
 * Holds the shared constants for exchanges with the PERM permission service: integer return codes,
 * byte flags for byte order and password presence, numbered request identifiers, and named
 * permission strings. The single method, getCodeString, turns a return code into readable text by
 * switching over the int return-code constants; it reads no other state and changes nothing, so it
 * can be called in any order from any thread.
 */
package agency.message.perm;

/**
 * Every member is static, so callers reach the constants and the lookup method through the class
 * name; no instance state takes part.
 */
public class PermStaticFinals {
    //调用PERM系统过程通信返回的错误码
    public static final int P_DB_FAIL = -1; //数据库连接失败返回
    /**
     * P_NORMAL, P_FORBID and P_PERMIT are distinct values, so a caller can tell a plain success
     * (0) apart from a yes (2) or no (1) answer to a function check by comparing against these
     * constants.
     */
    public static final int P_NORMAL = 0;  //成功
    public static final int P_FORBID = 1; //用户不具有指定功能
    public static final int P_PERMIT = 2; //用户具有指定功能
    public static final int P_NO_USER = 3; //没有此用户
    public static final int P_NO_FUNC = 4; //没有此功能
    public static final int P_NO_AREA = 5; //没有此责任区
    public static final int P_NO_REPORT = 6; //没有此报表
    public static final int P_NO_TABLE = 7; //没有此表
    public static final int P_NO_COLUMN = 8; //没有此字段
    public static final int P_NO_GRAPH = 9; //没有此图形
    public static final int P_NO_LAYER = 10; //没有此图层
    public static final int P_INVALID = 11; //错误的用户名或密码
    public static final int P_EXPIRE = 12; //用户失效
    public static final int P_NO_NODE = 13; //用户不拥有该节点
    public static final int P_HAS_SPE = 14; //有特殊属性
    /**
     * These three codes carry no inline note; getCodeString describes them as the
     * special-attribute type for a table column (20), a graph (21) and a report (22).
     */
    public static final int P_TABCOL = 20;
    public static final int P_GRAPH = 21;
    public static final int P_REPORT = 22;
    /**
     * getCodeString describes 50 as a user having every function and 51 as a user having every
     * machine node.
     */
    public static final int P_HASALLFUNC = 50;
    public static final int P_HASALLNODE = 51;
    public static final int P_BOTH_DBS = 52;   //调用rtdb_server接口取数据
    public static final int P_ONLY_RDB = 53;   //只从商用库取数据
    /**
     * The 100 series groups special-attribute levels by object kind: 100 means none is defined,
     * 101 to 103 apply to reports, 104 to 106 to graphs and 107 to 111 to columns or whole tables.
     * For example, 105 is the read-only level for a graph.
     */
    public static final int P_NO_SPEATTR = 100; //未定义特殊属性
    public static final int P_REP_FORBID = 101; //报表特殊属性  禁止读
    public static final int P_REP_READONLY = 102; //报表特殊属性  只读
    public static final int P_REP_EDITABLE = 103; //报表特殊属性  可编辑
    public static final int P_GRH_FORBID = 104; //图形特殊属性  禁止读
    public static final int P_GRH_READONLY = 105; //图形特殊属性  只读
    public static final int P_GRH_EDITABLE = 106; //图形特殊属性  可编辑
    /**
     * 全表和表域特殊属性
     */
    public static final int P_COL_FORBID = 107; //表域/全表特殊属性  禁止查询
    public static final int P_COL_QUERYONLY = 108; //表域/全表特殊属性  只查询
    public static final int P_COL_UPDATE = 109; //表域/全表特殊属性  修改
    public static final int P_COL_ADDDEL = 110; //全表特殊属性=  增删纪录
    public static final int P_COL_EDITABLE = 111; //全表特殊属性=  增删改  禁止读

    //字节序
    public static final byte BIG_ENDIAN = 1;
    /**
     * Typed as byte, so each flag fits a single byte field without a cast; the value 1 marks
     * big-endian order and 0 marks little-endian.
     */
    public static final byte LITTLE_ENDIAN = 0;

    //是否有密码
    public static final byte HAS_PASSWORD = 1;
    /**
     * Also byte-typed: 1 means a password is present and 0 means none.
     */
    public static final byte HASNOT_PASSWORD = 0;

    //perm组件常量
    public static final int FUNC_NO_USERISVALID = 1; //用户是否有效
    public static final int FUNC_NO_GETUSERALIASBYNAME = 2;
    public static final int FUNC_NO_HASGIVENFUNC = 3; //用户是否有指定功能
    public static final int FUNC_NO_GETGIVENUSERINFO = 4; //获得用户的具体信息
    public static final int FUNC_NO_HASTABCOLSPEATTR = 5;
    public static final int FUNC_NO_HASREPSPEATTR = 6;
    public static final int FUNC_NO_HASGRHSPEATTR = 7;
    public static final int FUNC_NO_ISUSERHASTABCOLSPE = 8;
    public static final int FUNC_NO_ISUSERHASGRHSPE = 9;
    public static final int FUNC_NO_ISROLEHASGIVENFUNC = 10;
    public static final int FUNC_NO_HASTABCOLSPEINFO = 11;
    public static final int FUNC_NO_HASGIVENFUNCSWITHFLAG = 12;
    public static final int FUNC_NO_HASPRCDSPEATTR = 15; //根据纪录ID判断用户是否有特殊属性
    public static final int FUNC_NO_HASATVDSPEATTR = 16; //根据列值判断用户是否有特殊属性
    public static final int FUNC_NO_WHOHASPRCDSPEATTR = 17; //根据记录ID判断哪些用户有特殊属性
    public static final int FUNC_NO_ISVALIDGROUP = 19; //用户组ID有效性
    public static final int FUNC_NO_WHOHASATVDSPEATTR = 18; //根据列值判断哪些用户有特殊属性
    public static final int FUNC_NO_ISUSERINGROUP = 20; //判断用户是否属于该组
    public static final int FUNC_NO_GETGROUPMEMBERS = 21; //获得组成员列表
    public static final int FUNC_NO_HASGIVENOPERATE = 22; //用户是否有指定操作
    public static final int FUNC_NO_HASGIVENPICTURE = 23; //用户是否有指定画面
    public static final int FUNC_NO_HASGIVENCONTEXT = 24; //用户是否有指定操作画面
    public static final int FUNC_NO_HASGIVENINTERFACE = 25; //用户是否有指定接口
    public static final int FUNC_NO_HASGIVENREGION = 26; //用户是否有指定区域
    public static final int FUNC_NO_HASGIVENTOKEN = 27; //用户是否有指定口令
    public static final int FUNC_NO_GETUSERSBYOPERATE = 28; //获得拥有指定操作的用户
    public static final int FUNC_NO_HASGIVENREGIONS = 30; //用户组是否有指定区域
    public static final int FUNC_NO_GETGIVENREGIONINFO = 34; //获得指定区域的具体信息

    /**
     * Unlike the int codes, these names are static but not final. Any code with access can
     * reassign them, and a switch cannot use them as case labels because they are not compile-time
     * constants.
     */
    public static String SYSTEM_ADMIN = "系统管理";
    public static String SECURITY_ADMIN = "安全管理";
    public static String AUDIT_ADMIN = "审计管理";
    public static String REAL_DB_READ = "模型定义读";
    public static String REAL_DB_WRITE = "模型定义写";
    public static String PRIV_DEV_OP = "设备操作";
    public static String MODEL_ADMIN = "模型维护";
    public static String ENCRYPT_MODEL_MANAGE = "加密模块配置";
    public static String PRIV_PLAN_MODIFY = "计划值修改";
    public static String GRAPH_READ = "画面文件读";
    public static String GRAPH_EDIT = "画面文件写";
    public static String PRIV_YC_SET = "遥测置数";
    public static String PRIV_YX_SET = "遥信置数";
    public static String PRIV_SET_TAG = "挂牌";
    public static String PRIV_SET_TAG_BAY_DOUBLE = "间隔二次挂牌";
    public static String PRIV_YX_AFFIRM = "遥信对位";
    public static String PRIV_YK_OP = "遥控";
    public static String PRIV_YK_OP_TEST = "遥控测试";
    public static String PRIV_YT_OP = "遥调";
    public static String TABLE_READ = "报表文件读";
    public static String TABLE_EDIT = "报表文件写";
    public static String TABLE_SET_DATA = "报表置数";
    public static String AGC_SET_DATA = "AGC置数";
    public static String AGC_YK = "AGC遥控";

    public static String WARN_QUERY_WRITE = "告警修改";
    public static String PRIV_FORMULA_DEFINE = "公式定义";
    public static String SAMPLE_DEFINE = "采样定义";
    public static String SAMPLE_MODIFY = "采样数据修改";
    public static String STAT_AREA_CONFIG = "统计区域维护";
    public static String GRAPH_FILE_WRITE = "图形文件修改";
    public static String COLOR_SET_WRITE = "色彩配置修改";
    public static String PRIV_SEC_DEFINE = "稳定断面定义";
    public static String INPUT_NET_DB = "节点入库";
    public static String PRIV_FUN_PAS_MODEL = "PAS模型维护";
    public static String PRIV_FUN_PAS_RTNET = "PAS状态估计控制";
    public static String PRIV_FUN_PAS_NETCA = "PAS静态安全分析控制";
    public static String PRIV_FUN_PAS_SCD = "PAS安全约束调度";
    public static String PRIV_FUN_PAS_REAL_APP = "PAS其它实时应用";
    public static String PRIV_FUN_PAS_RESEARCH_APP = "PAS研究模式应用";

    public static String MNG_SYS_ADMIN_MODIFY = "系统管理维护";
    public static String EXP_FULL_DATABASE = "商用库备份";
    public static String IMP_FULL_DATABASE = "商用库恢复";
    public static String AGC_FUNC = "AGC配置";
    public static String WARN_MANNER_DEFINE = "告警方式定义";
    public static String WARN_DEV_DEFINE = "告警开发者定义";
    public static String CURVE_DEFINE = "曲线定义";
    public static String PRIV_FAC_OP = "画面厂站操作";
    public static String PRIV_SYS_OP = "画面系统操作";

    public static String WEB_ALL_EXPLORER = "WEB画面全浏览";

    public static String RESP_AREA_SWITCH = "责任区切换";
    public static String IS_TEACH = "教员权限";
    public static String IS_STUDENT = "学员权限";
    public static String CASE_SAVE = "CASE信息保存";
    public static String CASE_MODIFY = "CASE信息修改";
    public static String CASE_DELETE = "CASE信息删除";
    public static String CASE_TAKE = "CASE信息获取";
    /**
     * The value ends in a tab character, so an exact string comparison matches only text that
     * includes that trailing tab.
     */
    public static String RESP_SWITCH_ALL = "责任区可切换至全系统\t";

    /**
     * These three hold their own identifier as ASCII text rather than a Chinese name.
     * CIM_SVGExport below does the same.
     */
    public static String WARN_TEMPLETE_SAVE="WARN_TEMPLETE_SAVE";
    public static String WARN_TEMPLETE_MODIFY="WARN_TEMPLETE_MODIFY";
    public static String WARN_TEMPLETE_DELETE="WARN_TEMPLETE_DELETE";
    public static String RESP_AREA_CONFIG = "责任区维护";
    public static String PRIV_MULTI_YK_DEFINE = "批量控制定义";

    public static String CIM_SVGExport = "CIM_SVGExport";
    public static String PRIV_CTRL_LOCK = "控制闭锁";
    public static String PRIV_CTRL_GUARDER = "控制监护";

    //操作预案
    public static String OPRULE_MAINTAIN_WRITE = "操作预案写";
    public static String OPRULE_MAINTAIN_READ = "操作预案读";

    public static String WARN_CONFIRM_OP = "告警窗确认";
    public static String WORKFLOW_MANAGEMENT = "工作流管理工具";
    public static String PREPOSITION_STATE_SERVICE = "前置工况退出/服务";

    //调控一体化
    public static String SYSTEM_YX_AFFIRM = "全系统遥信对位";

    ///设点权限 
    public static String SET_POINT_OPERATE = "设点";
    public static String MONITOTOR = "监护";
    public static String WARN_BUTTON = "告警窗按钮配置";
    public static String NO_OPT_VERIFY = "跳过五防校验";
    public static String NO_ISVERIFY_OPTRULE = "跳过防误校验";
    public static String wf_unOrLock = "五防解闭锁";
    public static String DISABLE_PUSH_BUTTON = "推画面功能配置";
    public static String SUPER_HEIGH_V_MONITOR = "超高压监控";

    public static String POINT_TABLE_FROZEN = "启用点表固化";
    public static String ALARM_RESTRAIN = "告警抑制";
    public static String YX_BLOCK = "遥信封锁";
    public static String SCADA_TASK_CONFIRM = "操作任务确认";


    //群控
    public static String ANALOG_GROUP_TELE_EDIT = "群控编辑态";
    public static String ANALOG_GROUP_TELE_CONTROL = "群控控制态";

    //告警抑制之厂站/间隔抑制
    public static String ST_ALARM_RESTRAIN="厂站告警抑制";
    public static String BAY_ALARM_RESTRAIN="间隔告警抑制";
    //告警抑制之遥测/遥信抑制
    public static String YX_YC_ALARM_RESTRAIN="遥测/遥信点告警抑制";

    /**
     * 根据返回码获取描述文字，未知返回码返回空串
     *
     * @param code 返回码
     * @return 描述文字
     */
    public static String getCodeString(int code) {
        // The empty string is the result whenever no case matches, because the switch has no
        // default branch. For example, codes 15 or 200 both return "".
        String str = "";
        // Each label is one of the int return-code constants declared above. Java requires case
        // labels to be distinct compile-time constants, so a new code that reuses an existing
        // value will not compile. A new code with no case of its own falls through to the empty
        // result.
        switch (code) {
            case P_DB_FAIL:
                str = "数据库连接失败返回";
                break;
            case P_NORMAL:
                // This is the only description in English; every other case returns Chinese text,
                // so code that compares the returned text must expect "success" here.
                str = "success";
                break;
            case P_FORBID:
                str = "用户不具有指定功能";
                break;
            case P_PERMIT:
                str = "用户具有指定功能";
                break;
            case P_NO_USER:
                str = "输入的用户不存在";
                break;
            case P_NO_FUNC:
                str = "输入的功能不存在";
                break;
            case P_NO_AREA:
                str = "输入的责任区不存在";
                break;
            case P_NO_REPORT:
                str = "输入的报表不存在";
                break;
            case P_NO_TABLE:
                str = "输入的数据表不存在";
                break;
            case P_NO_COLUMN:
                str = "输入的数据表域不存在";
                break;
            case P_NO_GRAPH:
                str = "输入的图形不存在";
                break;
            case P_NO_LAYER:
                str = "输入的图层不存在";
                break;
            case P_INVALID:
                str = "错误的用户名或密码";
                break;
            case P_EXPIRE:
                str = "用户已经失效";
                break;
            case P_NO_NODE:
                str = "当前用户不拥有指定的节点";
                break;
            case P_HAS_SPE:
                str = "当前用户定义了特殊属性";
                break;
            // These cases describe a type of special attribute, not a success or failure of the
            // call.
            case P_TABCOL:
                str = "表域特殊属性类型";
                break;
            case P_GRAPH:
                str = "图形特殊属性类型";
                break;
            case P_REPORT:
                str = "报表特殊属性类型";
                break;
            // The 50-series descriptions are capability flags about the user, matching the inline
            // notes on P_BOTH_DBS and P_ONLY_RDB for 52 and 53.
            case P_HASALLFUNC:
                str = "用户具有包含全部功能的特性";
                break;
            case P_HASALLNODE:
                str = "用户具有包含全部机器节点的特性";
                break;
            case P_BOTH_DBS:
                str = "调用rtdb_server接口取数据";
                break;
            case P_ONLY_RDB:
                str = "只从商用库取数据";
                break;
            // From here down, the descriptions repeat the inline comments on the 100-series
            // attribute codes, so a change to one should be mirrored in the other.
            case P_NO_SPEATTR:
                str = "未定义特殊属性";
                break;
            case P_REP_FORBID:
                str = "报表特殊属性  禁止读";
                break;
            case P_REP_READONLY:
                str = "报表特殊属性  只读";
                break;
            case P_REP_EDITABLE:
                str = "报表特殊属性  可编辑";
                break;
            case P_GRH_FORBID:
                str = "图形特殊属性  禁止读";
                break;
            case P_GRH_READONLY:
                str = "图形特殊属性  只读";
                break;
            case P_GRH_EDITABLE:
                str = "图形特殊属性  可编辑";
                break;
            case P_COL_FORBID:
                str = "表域/全表特殊属性  禁止查询";
                break;
            case P_COL_QUERYONLY:
                str = "表域/全表特殊属性  只查询";
                break;
            case P_COL_UPDATE:
                str = "表域/全表特殊属性  修改";
                break;
            case P_COL_ADDDEL:
                str = "全表特殊属性=  增删纪录";
                break;
            case P_COL_EDITABLE:
                str = "全表特殊属性=  增删改  禁止读";
                break;
        }
        // Every path assigns a string literal or keeps the initial "", so the result is never
        // null.
        return str;
    }
}
