/*
 * Plain data carrier for four control values with no logic of its own. warn_local_msgHelper
 * decides the stream order, so reordering the fields here does not change what is sent.
 */
package mdl.warn_message_new;

/**
 * 推送SCADA告警列表之前的控制信息
 */
public class warn_local_msg{
	/**
	 * 是否音响告警(0:否;1:是)
	 */
	public  short	sound_flag;
	/**
	 * 是否打印告警(0:否;1:是)
	 */
	public  short	print_flag;
	/**
	 * 整型控制字段，暂时没啥用
	 */
	public  int	res1;
	/**
	 * 整型字段，是否动作画面 1 有 else 没有
	 */
	public  int	res2;
	

	public warn_local_msg()
	{
	}

	public  warn_local_msg(short sound_flag,short print_flag,int res1,int res2) {
		this.sound_flag=sound_flag;
		this.print_flag=print_flag;
		this.res1=res1;
		this.res2=res2;
	}

	public String toString() {
		return null;
	};
}
