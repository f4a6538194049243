package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Codec for the _SD layout, which is separate from AVC_MMI_SYSPARA's. It adds ckiter, ckgenwait,
 * errgenalg and five voltage limits, and drops b110kh and bforca. Sequence: nine ints, ten floats,
 * three ints.
 */
public class AVC_MMI_SYSPARAHELPER_SD {

	public static AVC_MMI_SYSPARA_SD read(MDLInputStream _input) {
		AVC_MMI_SYSPARA_SD	_st =new AVC_MMI_SYSPARA_SD();
		_st.avccycle = _input.read_int();	//"+<avccycle>");           计算周期
		_st.avcscan = _input.read_int();	//"+<avcscan>");           计算类型
		_st.status = _input.read_int();	//"+<status>"); 			AVC状态
		// ckiter follows status, so the two layouts diverge from the fourth value on. Data written
		// by one helper cannot be read by the other.
		_st.ckiter = _input.read_int();	//"+<ckiter>");          迭代计算循环次数上限
		_st.cknum = _input.read_int();	//"+<cknum>");          校核出错次数
		_st.maxfailnum = _input.read_int();	//"+<maxfailnum>");       最大补偿次数
		_st.ckgenwait = _input.read_int();	//"+<ckgenwait>");       机组执行间隔
		_st.ckzsxfwait = _input.read_int();	//"+<ckzsxfwait>");       相分执行间隔
		_st.ckzscpwait  = _input.read_int();	//"+<ckzscpwait>");       厂站执行间隔
		_st.errgenalg = _input.read_float();	//"+<errgenalg>");       机组迭代误差
		_st.errxfalg = _input.read_float();	//"+<errxfalg>");       相分迭代误差
		_st.errcpalg = _input.read_float();	//"+<errcpalg>");       厂站迭代误差
		_st.sehold = _input.read_float();	//"+<sehold>");          功率缩放值
		_st.setol = _input.read_float();	//"+<setol>");          功率容许范围
		_st.vshplthigh = _input.read_float();	//"+<vshplthigh>");        厂站关口侧电压上限
		_st.vshpltlow = _input.read_float();	//"+<vshpltlow>");        厂站关口侧电压下限
		_st.vshstahigh  = _input.read_float();	//"+<vshstahigh>");        厂站高压侧电压上限
		_st.vshstalow = _input.read_float();	//"+<vshstalow>");        厂站高压侧电压下限
		_st.vadjlmt = _input.read_float();	//"+<vadjlmt>");         厂站电压调整限值
		_st.xflocktime = _input.read_int();	//"+<xflocktime>");       相分锁定时间
		_st.cplocktime = _input.read_int();	//"+<cplocktime>");       厂站锁定时间
		_st.sffailnum = _input.read_int();	//"+<sffailnum>");       补偿失败次数

		
		return _st;
	}


	/**
	 * _st must not be null. The write order must stay the exact mirror of read, field for field
	 * and type for type.
	 */
	public static void write(MDLOutputStream _out, AVC_MMI_SYSPARA_SD _st) {
		_out.write_int(_st.avccycle);	//"+<avccycle>");           计算周期
		_out.write_int(_st.avcscan);	//"+<avcscan>");           计算类型
		_out.write_int(_st.status);	//"+<status>"); 			AVC状态
		_out.write_int(_st.ckiter);	//"+<ckiter>");          迭代计算循环次数上限
		_out.write_int(_st.cknum);	//"+<cknum>");          校核出错次数
		_out.write_int(_st.maxfailnum);	//"+<maxfailnum>");       最大补偿次数
		_out.write_int(_st.ckgenwait);	//"+<ckgenwait>");       机组执行间隔
		_out.write_int(_st.ckzsxfwait);	//"+<ckzsxfwait>");       相分执行间隔
		_out.write_int(_st.ckzscpwait);	//"+<ckzscpwait>");       厂站执行间隔
		_out.write_float(_st.errgenalg);	//"+<errgenalg>");       机组迭代误差
		_out.write_float(_st.errxfalg);	//"+<errxfalg>");       相分迭代误差
		_out.write_float(_st.errcpalg);	//"+<errcpalg>");       厂站迭代误差
		_out.write_float(_st.sehold);	//"+<sehold>");          功率缩放值
		_out.write_float(_st.setol);	//"+<setol>");          功率容许范围
		_out.write_float(_st.vshplthigh);	//"+<vshplthigh>");        厂站关口侧电压上限
		_out.write_float(_st.vshpltlow);	//"+<vshpltlow>");        厂站关口侧电压下限
		_out.write_float(_st.vshstahigh);	//"+<vshstahigh>");        厂站高压侧电压上限
		_out.write_float(_st.vshstalow);	//"+<vshstalow>");        厂站高压侧电压下限
		_out.write_float(_st.vadjlmt);	//"+<vadjlmt>");         厂站电压调整限值
		_out.write_int(_st.xflocktime);	//"+<xflocktime>");       相分锁定时间
		_out.write_int(_st.cplocktime);	//"+<cplocktime>");       厂站锁定时间
		_out.write_int(_st.sffailnum);	//"+<sffailnum>");       补偿失败次数
	}

	
	
}
