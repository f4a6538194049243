/*
 * Encodes values into a list of byte chunks that getData joins into one array readable by
 * MDLInputStream. Writes go through addBytes, which first pads with zero bytes so the value starts
 * at a multiple of a given width, counted from the very first byte including the optional 8-byte
 * header. The running length is the only state the padding looks at, so writes must happen in the
 * order the reader will consume them. Byte order is fixed at construction and recorded in the
 * header byte when one is written.
 */
package mdl;

import java.util.Vector;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;

public class MDLOutputStream {
	
	/**
	 * Wraps one appended byte array; chunks stay separate until getData joins them.
	 */
	class Data{
		public byte[] data;
		public Data(byte[] d){
			data = d;
		}
	}
	
	private Vector<Data> chunks = new Vector<Data>() ;
	/**
	 * Total bytes across all chunks, padding included; addPadding aligns against it.
	 */
	private int length = 0;
	private boolean bigEndian = false;
	private boolean hasHead = true;
	
	public MDLOutputStream(){
		// Defaults to little-endian with a header.
		this(false, true);
	}
	
	public MDLOutputStream(boolean _bigEndian, boolean _hasHead){
		this.bigEndian = _bigEndian;
		this.hasHead = _hasHead;
		// The header is 8 bytes with only byte 0 set from MDLFiled, so short_long is clear and
		// readers take 8 bytes for read_long. Width 1 skips padding on the empty stream.
		if(hasHead){
			byte[] bytes = new byte[8];
			MDLFiled mDLField = new MDLFiled();
			mDLField.bigEndian = bigEndian;
			bytes[0]=mDLField.getByte();
			addBytes(bytes, 1);
		}
	}
	
	public boolean isBigEndian(){
		return bigEndian;
	}
	
	public boolean hasHead(){
		return hasHead;
	}
	
	private void add_base(byte[] b){
		Data d = new Data(b);
		length += b.length;
		chunks.add(d);
	}
	
	// pad with zero bytes so the next chunk starts at a multiple of err
	private void addPadding(int err){
		// Widths of 0 or 1 need no alignment.
		if(2>err)
			return;
		// Without this guard (length-1)%err would be -1 in Java and a full err bytes of padding
		// would go in front of the first chunk.
		if(0==length)
			return;
		// Bytes needed to reach the next multiple: length 17 with err 4 gives 4 - 0 - 1 = 3, and
		// length 20 gives 4 - 3 - 1 = 0.
		int p = err - ((length-1)%err) - 1;
		if(0<p)
			add_base(new byte[p]);
	}
	
	public void addBytes(byte[] b, int err){
		addPadding(err);
		add_base(b);
	}
	
	public void addBytes(byte[] b){
		// Aligns to the chunk's own size, so 1-byte values never pad while 2-, 4- and 8-byte
		// values land on matching boundaries.
		addPadding(b.length);
		add_base(b);
	}
	
	public int getLength(){
		return length;
	}
	
	public byte[] getData(){
		// Copies chunk by chunk in insertion order into a new array on each call.
		byte data[] = new byte[length];
		int position = 0;
		for(int i = 0; i < chunks.size(); ++i){
			byte[] d = chunks.get(i).data;
			for(int j=0;j<d.length;++j)
				data[j+position]=d[j];
			position+=d.length;
		}
		return data;
	}
	
	public void clear(){
		// Also drops the header chunk, so later data starts at byte 0 with no header even when
		// hasHead is true.
		chunks.clear();
		length = 0;
	}
	
	/**
	 * Adds the other stream's whole byte image, its header too if it has one, as one chunk with no
	 * padding in front.
	 */
	public void append(MDLOutputStream o){
		byte[] data = o.getData();
		add_base(data);
	}
	
	public InputStream create_input_stream() {
		return null;
	}

	public void write_Object(org.omg.CORBA.Object val) {
		
	}

	public void write_TypeCode(TypeCode val) {
		
	}

	public void write_any(Any val) {
		
	}

	public void write_bool(boolean val) {
		byte[] b = new byte[1];
		if(val)
			b[0]=1;
		else
			b[0]=0;
		addBytes(b);
	}

	public void write_char(char val) {
		byte[] b = new byte[1];
		b[0] = (byte)val;
		addBytes(b);
	}
	
	public void write_uchar(short val) {
		byte[] b = new byte[1];
		byte v = (byte)val;
		b[0] = v;
		addBytes(b);
	}

	public void write_short(short val) {
		byte[] data = new byte[2];
		if(bigEndian){
			// The cast keeps the low byte of each shift, so the two bytes hold the low 16 bits in
			// the chosen order.
			data[0] = (byte)(val>>8);
			data[1] = (byte)(val>>0);
		}else{
			data[0] = (byte)(val>>0);
			data[1] = (byte)(val>>8);
		}
		addBytes(data);
	}

	public void write_ushort(int val) {
		byte[] data = new byte[2];
		if(bigEndian){
			data[0] = (byte)(val>>8);
			data[1] = (byte)(val>>0);
		}else{			
			data[0] = (byte)(val>>0);
			data[1] = (byte)(val>>8);
		}
		addBytes(data);
	}

	public void write_int(int val) {
		byte[] data = new byte[4];
		if(bigEndian){
			data[0] = (byte)(val>>24);
			data[1] = (byte)(val>>16);
			data[2] = (byte)(val>>8);
			data[3] = (byte)(val>>0);
		}else{			
			data[0] = (byte)(val>>0);
			data[1] = (byte)(val>>8);
			data[2] = (byte)(val>>16);
			data[3] = (byte)(val>>24);
		}
		addBytes(data);
	}

	/**
	 * Only the low 32 bits of val are written, matching the 4 bytes read_uint takes.
	 */
	public void write_uint(long val) {		
		byte[] data = new byte[4];
		if(bigEndian){
			data[0] = (byte)(val>>24);
			data[1] = (byte)(val>>16);
			data[2] = (byte)(val>>8);
			data[3] = (byte)(val>>0);
		}else{			
			data[0] = (byte)(val>>0);
			data[1] = (byte)(val>>8);
			data[2] = (byte)(val>>16);
			data[3] = (byte)(val>>24);
		}
		addBytes(data);
	}
	
	/**
	 * Always 8 bytes, whatever short_long says; pairs with read_std_long.
	 */
	public void write_long(long val){
		byte[] data = new byte[8];
		if(bigEndian){
			data[0] = (byte)(val>>56);
			data[1] = (byte)(val>>48);
			data[2] = (byte)(val>>40);
			data[3] = (byte)(val>>32);
			data[4] = (byte)(val>>24);
			data[5] = (byte)(val>>16);
			data[6] = (byte)(val>>8);
			data[7] = (byte)(val>>0);
		}else{			
			data[0] = (byte)(val>>0);
			data[1] = (byte)(val>>8);
			data[2] = (byte)(val>>16);
			data[3] = (byte)(val>>24);
			data[4] = (byte)(val>>32);
			data[5] = (byte)(val>>40);
			data[6] = (byte)(val>>48);
			data[7] = (byte)(val>>56);
		}
		addBytes(data);
	}

	public void write_ulong(int val) {
		
	}

	public void write_float(float val) {
		write_int(Float.floatToIntBits(val));
	}

	public void write_double(double val) {
		write_long(Double.doubleToLongBits(val));
	}

	public void write_longlong(long val) {
		
	}

	public void write_octet(byte val) {
		
	}

	/**
	 * Writes each string with its own prefix; no element count is written.
	 */
	public void write_string_ayyay(String[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_string(val[offset+i]);
		}
	}
	
	public void write_string(String val) {
		// Encoded with the platform default charset, which read_string also decodes with.
		byte[] values = val.getBytes();
		int chrlen = values.length;
		// The prefix counts the zero terminator: "test" writes 5, then 5 bytes.
		write_uint(chrlen + 1);
		byte[] chrs = new byte[chrlen + 1];
		System.arraycopy(values, 0, chrs, 0, values.length);
		chrs[chrlen]=0;
		// Width 1 means no padding, so the text follows the 4-byte prefix directly.
		addBytes(chrs, 1);
	}

	public void write_ulonglong(long val) {
		
	}

	public void write_wchar(char val) {
		
	}

	public void write_wstring(String val) {
		
	}

	public void write_octet_array(byte[] val, int offset, int length) {
		
	}

	public void write_bool_array(boolean[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_bool(val[offset+i]);
		}
	}

	public void write_char_array(char[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_char(val[offset+i]);
		}
	}

	public void write_short_array(short[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_short(val[offset+i]);
		}
	}

	public void write_ushort_array(int[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_ushort(val[offset+i]);
		}
		
	}

	public void write_int_array(int[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_int(val[offset+i]);
		}
	}

	public void write_long_array(long[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_long(val[offset+i]);
		}
		
	}

	public void write_float_array(float[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_float(val[offset+i]);
		}
	}

	public void write_double_array(double[] val, int offset, int length) {
		for(int i =0; i < length; ++i){
			write_double(val[offset+i]);
		}
	}

	public void write_longlong_array(long[] val, int offset, int length) {
		
	}

	public void write_ulonglong_array(long[] val, int offset, int length) {
		
	}

	public void write_wchar_array(char[] val, int offset, int length) {
		
	}

	public void write_ulong_array(int[] val, int offset, int length) {
		
	}
}
