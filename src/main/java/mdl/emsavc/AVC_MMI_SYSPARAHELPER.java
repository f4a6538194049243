package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Sequential codec for AVC_MMI_SYSPARA: seven ints, four floats, five ints, sixteen values in all.
 * The stream carries no field names, so read and write must list the same fields in the same
 * order.
 */
public class AVC_MMI_SYSPARAHELPER {

	/**
	 * Starts from the all-zero constructor and then overwrites every field. A field left out here
	 * would keep 0 while the stream stays one value ahead.
	 */
	public static AVC_MMI_SYSPARA read(MDLInputStream _input) {
		AVC_MMI_SYSPARA	_st =new AVC_MMI_SYSPARA();
		_st.avccycle = _input.read_int();	//"+<avccycle>");           计算周期
		_st.avcscan = _input.read_int();	//"+<avcscan>");           计算类型
		_st.status = _input.read_int();	//"+<status>"); 			AVC状态
		_st.cknum = _input.read_int();	//"+<cknum>");          校核出错次数
		_st.maxfailnum = _input.read_int();	//"+<maxfailnum>");       最大补偿次数
		_st.ckzsxfwait = _input.read_int();	//"+<ckzsxfwait>");       相分执行间隔
		_st.ckzscpwait  = _input.read_int();	//"+<ckzscpwait>");       厂站执行间隔
		_st.errxfalg = _input.read_float();	//"+<errxfalg>");       相分迭代误差
		_st.errcpalg = _input.read_float();	//"+<errcpalg>");       厂站迭代误差
		_st.sehold = _input.read_float();	//"+<sehold>");          功率缩放值
		_st.setol = _input.read_float();	//"+<setol>");          功率容许范围
		_st.xflocktime = _input.read_int();	//"+<xflocktime>");       相分锁定时间
		_st.cplocktime = _input.read_int();	//"+<cplocktime>");       厂站锁定时间
		_st.sffailnum = _input.read_int();	//"+<sffailnum>");       补偿失败次数
		_st.b110kh = _input.read_int();	//"+<b110kh>");         110kV补偿
		_st.bforca = _input.read_int();	//"+<bforca>");        保证模式

		
		return _st;
	}


	/**
	 * _st must not be null. The output order mirrors read above, and a reader on the other side
	 * must expect exactly this sequence.
	 */
	public static void write(MDLOutputStream _out, AVC_MMI_SYSPARA _st) {
		_out.write_int(_st.avccycle);	//"+<avccycle>");           计算周期
		_out.write_int(_st.avcscan);	//"+<avcscan>");           计算类型
		_out.write_int(_st.status);	//"+<status>"); 			AVC状态
		_out.write_int(_st.cknum);	//"+<cknum>");          校核出错次数
		_out.write_int(_st.maxfailnum);	//"+<maxfailnum>");       最大补偿次数
		_out.write_int(_st.ckzsxfwait);	//"+<ckzsxfwait>");       相分执行间隔
		_out.write_int(_st.ckzscpwait);	//"+<ckzscpwait>");       厂站执行间隔
		_out.write_float(_st.errxfalg);	//"+<errxfalg>");       相分迭代误差
		_out.write_float(_st.errcpalg);	//"+<errcpalg>");       厂站迭代误差
		_out.write_float(_st.sehold);	//"+<sehold>");          功率缩放值
		_out.write_float(_st.setol);	//"+<setol>");          功率容许范围
		_out.write_int(_st.xflocktime);	//"+<xflocktime>");       相分锁定时间
		_out.write_int(_st.cplocktime);	//"+<cplocktime>");       厂站锁定时间
		_out.write_int(_st.sffailnum);	//"+<sffailnum>");       补偿失败次数
		_out.write_int(_st.b110kh);	//"+<b110kh>");         110kV补偿
		_out.write_int(_st.bforca);	//"+<bforca>");        保证模式

	}

	
	
}
