/*
 * Plain data record for one token entry, with device, token, type and parent ids, an integer
 * position, width and height factors, two strings, three single-character flags and a char array.
 * TS_OPT_TOKENHelper reads and writes these fields in the order they are declared here, and
 * TS_OPT_TOKENHolder wraps one instance for that exchange.
 */
package mdl.scadaopt;

public class TS_OPT_TOKEN extends Object{
	public long dev_id;
	public long token_id;
	public long token_type_id;		/* 权限类型ID */
	public long father_token_id;		/* 父权限ID */
	public int pos_x;
	public int pos_y;
	public float w_factor;
	public float h_factor;
	public String graph_name;
	public String exp_str;
	public char is_down;
	public char is_hide;			/* 是否隐藏 */
	public char is_display;
	/**
	 * Must hold exactly 40 chars when written, because TS_OPT_TOKENHelper.write throws MARSHAL for
	 * any other length, and read always allocates 40.
	 */
	public char[] reserv_str;

	public TS_OPT_TOKEN()
	{
		
	}
	
	/**
	 * Stores every argument as given, so reserv_str keeps the caller's array and later changes to
	 * that array show through this object.
	 */
	public TS_OPT_TOKEN (long dev_id,long token_id,long token_type_id,long father_token_id,int pos_x,int pos_y,float w_factor,float h_factor,String graph_name,String exp_str,char is_down,char is_hide,char is_display,char[] reserv_str)
	{
		this.dev_id = dev_id;
		this.token_id = token_id;
		this.token_type_id = token_type_id;
		this.father_token_id = father_token_id;
		this.pos_x = pos_x;
		this.pos_y = pos_y;
		this.w_factor = w_factor;
		this.h_factor = h_factor;
		this.graph_name = graph_name;
		this.exp_str = exp_str;
		this.is_down = is_down;
		this.is_hide = is_hide;
		this.is_display = is_display;
		this.reserv_str = reserv_str;
	}

	public String toString ()
	{
		return null;
	}
}
