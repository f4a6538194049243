/*
 * Data record for one SCADA alarm: text and key strings, time values, station, bay and node ids,
 * display, sound, print and confirmation flags, and ten reserved slots. It has no behaviour beyond
 * holding values. warn_msgHelper fixes the order and the stream call used for each field, and
 * warn_msgHolder wraps one instance for those calls. The field type here does not show the
 * encoding: several short fields go through the uchar calls while others use the short calls.
 */
package mdl.warn_message_new;

/**
 * SCADA推送的单天告警
 */
public class warn_msg{
	/**
	 * 消息类型. 为预留字段，暂时用不到
	 */
	public  short	type;
	/**
	 * 操作类型，0：告警消息
	 */
	public  short	op_type;
	/**
	 * 在没有登录告警msg服务之前，监控系统默认告警内容为告警码(DL/T719-2000)
	 */
	public  String	warn_str;
	/**
	 * 为一个xml格式的字符串，一般在页面上双击告警行时，弹出分类告警信息，如遥测越死区等
	 */
	public  String	warn_key_str;
	/**
	 * 告警发生时间
	 */
	public  long	occur_time;
	/**
	 * 毫秒数
	 */
	public  short	msec_time;
	/**
	 * 告警id,保留字段，暂时用不到
	 */
	public  long	key_id;
	/**
	 * 告警所在厂站ID
	 */
	public  long	fac_id;
	/**
	 * 告警所在间隔ID
	 */
	public  long	bay_id;
	/**
	 * 告警所在图形节点ID
	 */
	public  long	node_id;
	/**
	 * 告警所在用户ID,保留字段，暂时用不到
	 */
	public  long	user_id;
	/**
	 * 保留字段，暂时用不到
	 */
	public  long	resp_id;
	/**
	 * 告警状态 长整型的按位与
	 */
	public  long	status;
	/**
	 * 操作号，保留字段，暂时用不到
	 */
	public  int	app_no;
	/**
	 * 颜色值
	 */
	public  int	color;
	/**
	 * 是否音响告警(0:否;1:是);
	 */
	public  short	if_sound;
	/**
	 * 是否打印告警(0:否;1:是);
	 */
	public  short	if_print;
	/**
	 * 是否推画面(0:否;1:是);
	 */
	public  short	if_pushpic;
	/**
	 * 是否推画面警(0:否;1:是); 以下保留字段，暂时用不到
	 */
	public  short	if_pushwarn;
	/**
	 * 是否进入告警列表(0:否;1:是);
	 */
	public  short	if_display;
	/**
	 * 确认方式(0:单个确认;1:长按确认;2:折叠确认;3:查看图形自动确认;4:列表中不能确认);
	 */
	public  short	confirm_way;
	/**
	 * 确认标志(0:告警不需要确认;1:告警需要确认);
	 */
	public  short	confirm_flag;
	/**
	 * 是否要刷新(0:不需要;1:需要);
	 */
	public  short	if_refresh;
	/**
	 * 告警发生次数;
	 * */
	public  short	frequency;
	/**
	 * 告警自动确认时间(0表示不需要自动确认,如果复归的东西,则是复归多长时间自动确认);
	 */
	public  int	auto_confirm_time;
	/**
	 * 推图名称;
	 */
	public  String	pixname;
	/**
	 * 推画面警画面名称;
	 */
	public  String	graphname;
	/**
	 * 告警铃声个数;
	 */
	public  short	filenum;
	/**
	 * 告警铃声名称数组;
	 */
	public  StrSEQ	soundname;
	/**
	 * 告警动作值;
	 */
	public  int	action_value;
	/**
	 * 告警自定义的组，组的意义由用户自己定义;
	 */
	public  int	customized_group;
	/**
	 * 是否合并双间隔告警:(0:否;1:是);
	 */
	public  short	if_sum_group;
	/**
	 * 告警铃声重复次数;
	 */
	public  int	sound_times;
	/**
	 * 告警级别:1-普通,0-严重;
	 */
	public  short	sound_level;
	/**
	 * 是否禁止声音和列表,1-禁止声音和列表，0-正常
	 */
	public  short	if_restrain_flag;
	/**
	 * 告警发生节点id，用于记录具体的源头
	 */
	public  long	src_node_id;
	/**
	 * 告警产生序号
	 */
	public  long	seq_no;
	
	/**
	 * 有效id，只有当vlty_id是0的时候告警才有效
	 */
	public  long	vlty_id;
	
	/**
	 * 保留 
	 */
	public  int	reservered_1;
	/**
	 * 保留 
	 */
	public  int	reservered_2;
	/**
	 * 保留 
	 */
	public  int	reservered_3;
	/**
	 * 保留 
	 */
	public  int	reservered_4;
	/**
	 * 保留 
	 */
	public  int	reservered_5;
	/**
	 * 保留 
	 */
	public  String	reservered_6;
	/**
	 * 保留 
	 */
	public  String	reservered_7;
	/**
	 * 保留 
	 */
	public  String	reservered_8;
	/**
	 * 保留 
	 */
	public  String	reservered_9;
	/**
	 * 保留 
	 */
	public  String	reservered_10;
	

	/**
	 * Leaves every field at its Java default, 0 for numbers and null for strings and soundname.
	 * warn_msgHelper.read relies on this constructor and then assigns each field from the stream
	 * in turn.
	 */
	public warn_msg()
	{
	}

	/**
	 * Assigns each of the 48 arguments to the field of the same name, with no range checks and no
	 * copying. The strings and the StrSEQ are kept as the very references passed in. Argument
	 * order follows field declaration order, which matters because many neighbouring parameters
	 * share a type and a swap would still compile.
	 */
	public  warn_msg(short type,short op_type,String warn_str,String warn_key_str,long occur_time,
            short msec_time,long key_id,long fac_id,long bay_id,
            long node_id,long user_id,long resp_id,long status,
            int app_no,int color,short if_sound,short if_print,
            short if_pushpic,short if_pushwarn,short if_display,short confirm_way,
            short confirm_flag,short if_refresh,short frequency,
            int auto_confirm_time,String pixname,String graphname,short filenum,
            StrSEQ soundname,int action_value,int customized_group,
            short if_sum_group,int sound_times,short sound_level,
            short if_restrain_flag,long src_node_id,long seq_no,long vlty_id, 
            int reservered_1,int reservered_2,int reservered_3,int reservered_4, 
            int reservered_5,String reservered_6,String reservered_7,String reservered_8, 
            String reservered_9,String reservered_10) {
		this.type=type;
		this.op_type=op_type;
		this.warn_str=warn_str;
		this.warn_key_str=warn_key_str;
		this.occur_time=occur_time;
		// msec_time is kept apart from occur_time, and nothing in this class combines them into
		// one instant.
		this.msec_time=msec_time;
		this.key_id=key_id;
		this.fac_id=fac_id;
		this.bay_id=bay_id;
		this.node_id=node_id;
		this.user_id=user_id;
		this.resp_id=resp_id;
		this.status=status;
		this.app_no=app_no;
		this.color=color;
		this.if_sound=if_sound;
		this.if_print=if_print;
		this.if_pushpic=if_pushpic;
		this.if_pushwarn=if_pushwarn;
		this.if_display=if_display;
		this.confirm_way=confirm_way;
		this.confirm_flag=confirm_flag;
		this.if_refresh=if_refresh;
		this.frequency=frequency;
		this.auto_confirm_time=auto_confirm_time;
		this.pixname=pixname;
		this.graphname=graphname;
		// filenum is set independently of soundname, so the count and the names in the sequence
		// agree only if the caller passes matching values.
		this.filenum=filenum;
		this.soundname=soundname;
		this.action_value=action_value;
		this.customized_group=customized_group;
		this.if_sum_group=if_sum_group;
		this.sound_times=sound_times;
		this.sound_level=sound_level;
		this.if_restrain_flag=if_restrain_flag;
		this.src_node_id=src_node_id;
		this.seq_no=seq_no;
		this.vlty_id=vlty_id;
		// The reserved slots are assigned like any other field and the helper encodes all ten in
		// every message. An object from the no-arg constructor carries zeros and five null strings
		// in them.
		this.reservered_1=reservered_1;
		this.reservered_2=reservered_2;
		this.reservered_3=reservered_3;
		this.reservered_4=reservered_4;
		this.reservered_5=reservered_5;
		this.reservered_6=reservered_6;
		this.reservered_7=reservered_7;
		this.reservered_8=reservered_8;
		this.reservered_9=reservered_9;
		this.reservered_10=reservered_10;
	}

	public String toString() {
		return null;
	};
}
