/*
 * Decodes primitive values and strings from a byte array written by MDLOutputStream, moving a
 * single cursor, index, forward as each value is read. An optional 8-byte header is parsed into an
 * MDLFiled whose bigEndian and short_long flags then steer the multi-byte reads. Each 2-, 4- and
 * 8-byte read first rounds index up to a multiple of its width, so values must be read back in the
 * same order and with the same types they were written or the cursor drifts. The array helpers
 * repeat the scalar reads.
 */
package mdl;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

public class MDLInputStream implements Cloneable {
	/**
	 * Flags that pick the byte order of every multi-byte read and the width read_long uses.
	 */
	private MDLFiled mDLField;
	private byte[] inputBytes;
	/**
	 * Stored but not consulted by the read methods; only the array bound stops a read past the
	 * data.
	 */
	private int length;
	/**
	 * Absolute position in inputBytes counted from byte 0, header included, which is what makes
	 * alignment here line up with the writer's padding.
	 */
	private int index = 0;
	
	/**
	 * With a header the bigEndian argument is ignored: flags come from bytes[0] and reading starts
	 * at 8, past the rest of the header. Without one, MDLFiled defaults apply, so short_long is
	 * false and read_long takes 8 bytes.
	 */
	private void constructor(byte[] bytes, int len, boolean hasHead, boolean bigEndian){
		inputBytes = bytes;
		length = len;
		if(hasHead){
			mDLField = new MDLFiled(bytes[0]);
			index = 8;
		}else{		
			mDLField = new MDLFiled();
			mDLField.bigEndian = bigEndian;
			index = 0;
		}
	}
	
	public MDLInputStream(byte[] bytes, int len, boolean hasHead, boolean bigEndian) {
		constructor(bytes, len, hasHead, bigEndian);
	}
	
	public MDLInputStream(byte[] bytes, int len, boolean hasHead) {
		this(bytes, len, hasHead, true);
	}
	
	/**
	 * Assumes a header, so the byte order comes from bytes[0] and the true passed on has no
	 * effect.
	 */
	public MDLInputStream(byte[] bytes, int len) {
		this(bytes, len, true, true);
	}
	
	// advance index to the next multiple of n
	private void skip_padding(int n){
		// Adding n-1 and dropping the remainder rounds up: index 9 with n 4 becomes 12, while
		// index 8 stays 8. An n of 0 or 1 leaves index unchanged.
		if(1<n) {
			index += n - 1;
			index -= index % n;
		}
	}
	
	public org.omg.CORBA.Object read_Object() {
		return null;
	}

	public TypeCode read_TypeCode() {
		return null;
	}

	public Any read_any() {
		return null;
	}

	public byte read_octet() {
		byte result = inputBytes[0+index];
		++index;
		return result;
	}

	public boolean read_bool() {		
		// Any nonzero byte reads as true, not only 1.
		boolean result = (0==inputBytes[0+index])?false:true;
		++index;
		return result;
	}

	public char read_char() {
		// The byte is sign-extended, so bytes above 0x7F give chars from 0xFF80 up.
		char result = (char)inputBytes[0+index];
		++index;
		return result;
	}

	public short read_uchar() {
		// Masking with 0xFF gives 0..255, e.g. byte -1 reads as 255.
		short result = (short)(inputBytes[0+index]&0xFF);
		++index;
		return result;
	}

	public short read_short() {
		skip_padding(2);
		int t=0;
		if(mDLField.bigEndian){
			// Each byte is masked before shifting so its sign bits cannot spill into the other
			// byte.
			t = ((int)(inputBytes[0+index]&0xFF)<<8) | ((int)(inputBytes[1+index]&0xFF)<<0);
		}else{
			t |= ((int)(inputBytes[0+index]&0xFF)<<0);
			t |= ((int)(inputBytes[1+index]&0xFF)<<8);
		}
		// Narrowing keeps the sign: big-endian bytes FF FE give -2, where read_ushort returns
		// 65534.
		short result = (short)t;
		index += 2;
		return result;
	}

	public int read_ushort() {
		skip_padding(2);
		int result=0;
		if(mDLField.bigEndian){
			result = ((int)(inputBytes[0+index]&0xFF)<<8) | ((int)(inputBytes[1+index]&0xFF)<<0);
		}else{
			result |= ((int)(inputBytes[0+index]&0xFF)<<0);
			result |= ((int)(inputBytes[1+index]&0xFF)<<8);
		}
		index += 2;
		return result;
	}

	public int read_int() {
		skip_padding(4);
		int result=0;
		if(mDLField.bigEndian){
			result |= ((int)(inputBytes[0+index]&0xFF)<<24);
			result |= ((int)(inputBytes[1+index]&0xFF)<<16);
			result |= ((int)(inputBytes[2+index]&0xFF)<<8);
			result |= ((int)(inputBytes[3+index]&0xFF)<<0);
		}else{			
			result |= ((int)(inputBytes[0+index]&0xFF)<<0);
			result |= ((int)(inputBytes[1+index]&0xFF)<<8);
			result |= ((int)(inputBytes[2+index]&0xFF)<<16);
			result |= ((int)(inputBytes[3+index]&0xFF)<<24);
		}
		index += 4;
		return result;
	}

	public long read_uint() {
		skip_padding(4);
		long result=0;
		if(mDLField.bigEndian){
			// Long casts keep bit 31 positive: FF FF FF FF reads as 4294967295 instead of -1.
			result |= ((long)(inputBytes[0+index]&0xFF)<<24);
			result |= ((long)(inputBytes[1+index]&0xFF)<<16);
			result |= ((long)(inputBytes[2+index]&0xFF)<<8);
			result |= ((long)(inputBytes[3+index]&0xFF)<<0);
		}else{			
			result |= ((long)(inputBytes[0+index]&0xFF)<<0);
			result |= ((long)(inputBytes[1+index]&0xFF)<<8);
			result |= ((long)(inputBytes[2+index]&0xFF)<<16);
			result |= ((long)(inputBytes[3+index]&0xFF)<<24);
		}
		index += 4;
		return result;
	}
	
	public long read_std_long(){
		skip_padding(8);
		long result=0;
		if(mDLField.bigEndian){
			result |= ((long)(inputBytes[0+index]&0xFF)<<56);
			result |= ((long)(inputBytes[1+index]&0xFF)<<48);
			result |= ((long)(inputBytes[2+index]&0xFF)<<40);
			result |= ((long)(inputBytes[3+index]&0xFF)<<32);
			result |= ((long)(inputBytes[4+index]&0xFF)<<24);
			result |= ((long)(inputBytes[5+index]&0xFF)<<16);
			result |= ((long)(inputBytes[6+index]&0xFF)<<8);
			result |= ((long)(inputBytes[7+index]&0xFF)<<0);
		}else{			
			result |= ((long)(inputBytes[0+index]&0xFF)<<0);
			result |= ((long)(inputBytes[1+index]&0xFF)<<8);
			result |= ((long)(inputBytes[2+index]&0xFF)<<16);
			result |= ((long)(inputBytes[3+index]&0xFF)<<24);
			result |= ((long)(inputBytes[4+index]&0xFF)<<32);
			result |= ((long)(inputBytes[5+index]&0xFF)<<40);
			result |= ((long)(inputBytes[6+index]&0xFF)<<48);
			result |= ((long)(inputBytes[7+index]&0xFF)<<56);
		}
		index += 8;
		return result;
	}

	/**
	 * The header's bit 0 picks the width: set means a sign-extended 4-byte int, clear means the
	 * full 8 bytes that write_long emits.
	 */
	public long read_long() {
		if(mDLField.short_long)
			return (long)read_int();
		else
			return read_std_long();
	}

	public float read_float() {
		// Reinterprets the raw bits of a 4-byte int, so byte order and alignment are those of
		// read_int.
		return Float.intBitsToFloat(read_int());
	}

	public double read_double() {
		return Double.longBitsToDouble(read_std_long());
	}

	public long read_longlong() {
		return 0;
	}

	public String read_string() {
		long len = read_uint();			//number of characters and last should be 0
		byte[] chars = new byte[(int)len];
		read_octet_array(chars, 0, (int)len);
		// Only the first len-1 bytes are decoded, dropping the terminator; prefix 5 for "test"
		// yields four characters. Decoding uses the platform default charset, the same one
		// write_string encodes with. A prefix of 0 reaches read_octet_array, whose assert fails
		// when assertions are enabled.
		if(1<len){
			byte[] str = new byte[(int) (len-1)];
			System.arraycopy(chars, 0, str, 0, str.length);
			return new String(str);
		}else{
			return new String();
		}
	}

	public int read_ulong() {
		return 0;
	}

	public long read_ulonglong() {
		return 0;
	}

	public char read_wchar() {
		return 0;
	}

	public String read_wstring() {
		return null;
	}

	public void read_octet_array(byte[] value, int offset, int length) {
		// Zero length is rejected only when assertions are enabled; otherwise the loop does
		// nothing.
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_octet();
		}
	}

	public void read_bool_array(boolean[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_bool();
		}
	}

	public void read_char_array(char[] value, int offset, int length) {
		// Decodes with the default charset, so a multi-byte encoding can fill fewer than length
		// chars at offset.
		byte[] bytes = new byte[length];
		read_octet_array(bytes, 0, length);
		String str = new String(bytes);
		str.getChars(0, str.length(), value, offset);
	}

	public void read_short_array(short[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_short();
		}
	}

	public void read_ushort_array(int[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_ushort();
		}
	}

	public void read_int_array(int[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_int();
		}
	}

	public void read_long_array(long[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_long();
		}
	}

	public void read_ulong_array(int[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_ulong();
		}
	}

	public void read_ulonglong_array(long[] value, int offset, int length) {
		
	}

	public void read_float_array(float[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_float();
		}
	}

	public void read_double_array(double[] value, int offset, int length) {
		assert(0<length);
		for(int i = 0; i < length; ++i){
			value[offset+i]=read_double();
		}
	}

	public void read_longlong_array(long[] value, int offset, int length) {
		
	}

	public void read_wchar_array(char[] value, int offset, int length) {		
	}
	
	/**
	 * Round-trip demo: the writer uses a header and little-endian order, and the reader takes the
	 * order from that header despite the default true. Each read_int lands on the boundary the
	 * writer padded to: after the 8-byte header, the 4-byte prefix and the 5 bytes of "test",
	 * index is 17 and rounds up to 20.
	 */
	public static void main(String args[]){
		double d = 3.3;
		MDLOutputStream out = new MDLOutputStream();
		out.write_string("test");
		out.write_int(123);
		out.write_string("四方");
		out.write_int(55);
		byte[] bytes = out.getData();
		MDLInputStream in = new MDLInputStream(bytes, out.getLength());
		String st = in.read_string();
		int a = in.read_int();
		String s = in.read_string();
		int b = in.read_int();
		System.err.println(st+"   "+ a+"   "+s+"   "+b);
		System.exit(0);
	}

	public byte[] getInputBytes() {
		// Returns the array held by the stream, not a copy.
		return inputBytes;
	}
	
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy: the clone shares inputBytes and mDLField but has its
		// own index, so it can read ahead without moving this stream.
		return super.clone();
	}

}
