package mdl.emsavc;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
 * Codec for AVC_MMI_ST with no field names in the stream: int, long, int, float, float, int. read
 * and write must keep the same order, or every later value shifts.
 */
public class AVC_MMI_STHELPER {

	public static AVC_MMI_ST read(MDLInputStream _input) {
		AVC_MMI_ST _st = new AVC_MMI_ST();
		_st.optype = _input.read_int();	//"+<optype>");		操作类型
		_st.id = _input.read_long();	//"+<id>");			无功补偿装置标识
		_st.bcstat = _input.read_int();	//"+<bcstat>");		无功补偿装置状态
		_st.pfmax = _input.read_float();	//"+<pfmax>");	功率因素上限
		_st.pfmin = _input.read_float();	//"+<pfmin>");	功率因素下限
		_st.mkh = _input.read_int();	//"+<mkh>");			二次闭锁

		
		return _st;
	}


	/**
	 * _st must not be null, because its fields are dereferenced directly.
	 */
	public static void write(MDLOutputStream _out, AVC_MMI_ST _st) {
		_out.write_int(_st.optype);	//"+<optype>");		操作类型
		_out.write_long(_st.id);	//"+<id>");			无功补偿装置标识
		_out.write_int(_st.bcstat);	//"+<bcstat>");		无功补偿装置状态
		_out.write_float(_st.pfmax);	//"+<pfmax>");	功率因素上限
		_out.write_float(_st.pfmin);	//"+<pfmin>");	功率因素下限
		_out.write_int(_st.mkh);	//"+<mkh>");			二次闭锁
	}

	
	
}
