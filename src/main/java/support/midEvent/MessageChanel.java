/*
 * Numeric message channel ids published as interface constants, so implementing classes can use
 * the names unqualified. Ids are not unique: some names repeat a value or are defined from another
 * constant, so a received number cannot always be mapped back to one name.
 */
package support.midEvent;

public interface MessageChanel {

    public static final int APP_TO_WARN_CHANNEL = 6;
    public static final int APP_TO_WARN_SYNTH_MSG_CHANNEL = 8;
    public static final int WARN_INFORM_CHANNEL = 9;
    public static final int WARN_TO_PASRTNET_CHANNEL = 10;
    public static final int CH_UP_REAL_DATA = 30;
    public static final int CH_DOWN_REAL_DATA = 31;
    public static final int CH_UP_CTRL_DATA = 32;
    public static final int CH_DOWN_CTRL_DATA = 33;
    public static final int CH_CHANGE_DATA = 34;

    public static final int CH_SCADA_OP_CHANNEL = 20;
    public static final int CH_OP_UP_CHANNEL = 21;
    public static final int CH_PLAN_MANAGE_CHANNEL =25;
    /**
     * Same value 10 as WARN_TO_PASRTNET_CHANNEL. CH_CTRL_REQ and CH_CTRL_REPLY follow it as 11 and
     * 12.
     */
    public static final int CH_CTRL_GUARD = 10;
    public static final int CH_CTRL_REQ = 11;
    public static final int CH_CTRL_REPLY = 12;
    public static final int CH_TCP_CHANNEL = 255;
    public static final int CH_AGC_OP_CHANNEL = 22;
    public static final int CH_AGC_CTRL_CHANNEL = 23;
    public static final int CH_PDR_CHANNEL = 35;
    public static final int CH_TRANS_EVENT = 36;
    public static final int CH_PDR_REP_CHANNEL = 37;
    public static final int CH_MODIFY_CHANNEL = 40;
    public static final int CH_GRAPHAPP = 60;
    /**
     * The notify channels run one per subsystem, from 101 up to 116 with no gaps.
     */
    public static final int CH_NOTIFY_SCADA = 101;
    public static final int CH_NOTIFY_PAS = 102;
    public static final int CH_NOTIFY_DTS = 103;
    public static final int CH_NOTIFY_FES = 104;
    public static final int CH_NOTIFY_AGC = 105;
    public static final int CH_NOTIFY_AVC = 106;
    public static final int CH_NOTIFY_WAMS = 107;
    public static final int CH_NOTIFY_CIM = 108;
    public static final int CH_NOTIFY_WDM = 109;
    public static final int CH_NOTIFY_TMR = 110;
    public static final int CH_NOTIFY_DESUFS = 111;
    public static final int CH_NOTIFY_SCHEDULE = 112;
    public static final int CH_NOTIFY_DSA= 113;
    public static final int CH_NOTIFY_LLS= 114;
    public static final int CH_NOTIFY_OMS= 115;
    public static final int CH_NOTIFY_PUBLIC=116;
    /**
     * Receive ids 120 to 123 pair with send ids 130 to 133 for the same roles; each send id is its
     * receive id plus 10.
     */
    public static final int FES_HANDLE_RECV_CHANNEL= 120;
    public static final int FES_COM_RECV_CHANNEL = 121;
    public static final int FES_MGR_RECV_CHANNEL = 122;
    public static final int FES_SER_RECV_CHANNEL = 123;
    public static final int FES_HANDLE_SEND_CHANNEL = 130;
    public static final int FES_COM_SEND_CHANNEL = 131;
    public static final int FES_MGR_SEND_CHANNEL = 132;
    public static final int FES_SER_SEND_CHANNEL = 133;
    public static final int FES_MMI_SEND_CHANNEL = 134;
    public static final int ALARM_LOCAL_HOST_CHANNEL = 135;
    public static final int PDR_REPLAY_RECEIVE = 250;
    public static final int WAMS_FES_SEND_CHANEL = 139;
    /**
     * Same value as FES_MMI_SEND_CHANNEL, under a second spelling.
     */
    public static final int FES_MMI_SEND_CHANEL = 134;
    public static final int CH_SCADA_RELAY_DOWN = 230;
    public static final int CH_SCADA_RELAY_UP = 231;
    public static final int CH_MMI_AVCE_DATA = 215;
    public static final int CH_ANTI_CHANNEL = 229;
    /**
     * Defined from CH_NOTIFY_FES, so it is 104 and follows any change to that constant.
     */
    public static final int FES_SYNC_CHANNEL = CH_NOTIFY_FES;

  }
