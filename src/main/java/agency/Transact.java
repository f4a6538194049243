/*
 * Converts between values held as strings and fixed-size binary fields on a stream shared with a
 * middle layer, and reshapes the tables that come back. The write and getBytes methods encode a
 * value by a type name, either sending it to an OutputStream or returning it as bytes. A "string2"
 * descriptor of the form size￥code￥value is resolved to a primitive type and handled by a
 * recursive call. The read methods pull fixed-size fields from an InputStream and pass short reads
 * to dealWith, and their "2" variants decode an array that is already filled. Every encode and
 * decode step is logged through printWbS or printWbR, keyed by a direction number and the Debug
 * flags.
 */
package agency;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Date;
import java.util.Vector;

import support.SystemConfig;

public class Transact {
	/**
	 * When true, the read methods print every received byte of the field, and TDEBUG_S does the
	 * same for the send and encode paths.
	 */
	static boolean TDEBUG_R=false;
	static boolean TDEBUG_S=false;
	static long timeS=0;
	static long timeE=0;
	/**
	 * Static counter shared by every caller: dealWith adds one for each recursive top-up and sets
	 * it back to 0 once its copy is done.
	 */
	static int countj=1;
	/**
	 * Row 0 of realData is the header of column names, and each later row holds one cell per
	 * column plus one trailing cell. A header whose first cell is "特殊：" gives an empty result. A
	 * header starting with "错误：" or "成功：" is returned as a clone, header included. With no
	 * requested names the result is the data rows without the header. Otherwise each row is
	 * rebuilt in the requested order, e.g. header [a,b,c], row [1,2,3,9], request [C, a] gives
	 * ["3","1","9"].
	 */
	public static Vector Transact(Vector realData, Vector requestStName) {
		Vector v = new Vector();
		// These checks cover a null table, a null header and a null first header cell; an empty
		// table is not checked here.
		if (realData == null || realData.get(0) == null
				|| ((Vector) realData.get(0)).get(0) == null)
			return v;
		String flag = ((Vector) realData.get(0)).get(0).toString().trim();
		if (flag.equalsIgnoreCase("特殊："))
			return v;
		else if (flag.equalsIgnoreCase("错误：") || flag.equalsIgnoreCase("成功：")) {
			//对错误信息和修改成功信息直接返回
			v=(Vector) realData.clone();
			return v;
		} else {
        if (requestStName==null) {
            v=(Vector) realData.clone();
            v.remove(0);
        } else {
            //Vector(1.name1,name2,name3;2.2stname,stname,stname;
            //3.1 name1,name2,name3; 4 2,3,5...
            //Vector(0. name1,name2,name3;1.3,4,5...)
            Vector cv = new Vector();
         v=new Vector();
            // Starts at 1 to skip the header row; each requested name is matched against the
            // header, trimmed and case-insensitive.
            for (int i = 1; i < realData.size(); i++) {
                cv = new Vector();
                for (int j = 0; j < requestStName.size(); j++) {
                    for (int k = 0; k < ((Vector)realData.get(0)).size(); k++) {
                        if (requestStName.get(j).toString().trim().equalsIgnoreCase(((Vector)realData.get(0)).get(k).toString().trim())) {
                            cv.addElement(((Vector)realData.get(i)).get(k).toString());
                            // Pushing k to the header size ends the scan at the first match, so a
                            // duplicated column name yields only its first column. A requested
                            // name with no match adds nothing, so the later cells of that row move
                            // left.
                            k=((Vector)realData.get(0)).size();
                        }
                    }
                }
                // x is the header width, so get(x) is the extra trailing cell. Each data row must
                // be longer than the header or Vector.get throws; a null trailing cell is left
                // out.
                int x=((Vector)realData.get(0)).size();
                if (((Vector)realData.get(i)).get(x)!=null) {
                    cv.add(((Vector)realData.get(i)).get(x).toString());
                }

                v.add(cv);
            }
        }
	}
		return v;
	}
	/**
	 * Fills buffers[count..end] after an earlier read stored only count bytes. The missing part is
	 * read into newbuffers. If that read is short too, the method recurses on newbuffers with the
	 * new count until it is full, and then copies it into the tail. Example: length 8, count 3
	 * reads 5; a read of 2 recurses to fetch the last 3.
	 */
	public static void dealWith(byte[] buffers, int count,InputStream in)
	throws MidLayerAccessException{
		// Only when the configured running state is exactly "true" does a read error fail the
		// call; otherwise the error is treated like end of stream.
		boolean running = SystemConfig.getRunningState().equals("true");
		byte[] newbuffers = new byte[buffers.length - count];
		int r = 0;
		try {
			try {
				r = in.read(newbuffers, 0, buffers.length - count);
			}catch (java.io.IOException e)
			{
				if(running)throw new MidLayerAccessException("读取数据出错:" + e);
				// With r at -1 there is no recursion, so the rest of newbuffers keeps whatever the
				// read left (zeros if nothing was stored) and is copied as-is.
				r=-1;
			}
			// 未读满时递归读取剩余部分
			if (r!=-1&&r != newbuffers.length) {
				countj++;
				dealWith(newbuffers, r, in);
			}
		}catch (Exception e) {
			e.printStackTrace();
			// This catch also receives the exception thrown just above, so a read error reaches
			// the caller with the "读取超时" prefix.
			throw new MidLayerAccessException("读取超时"+e.getMessage());
		}
		countj=0;
		for (int i = count; i < buffers.length; i++) {
			buffers[i] = newbuffers[i - count];
		}
	}
	/**
	 * The type blocks are separate ifs, not else-ifs. "string2" encodes by calling itself with a
	 * resolved type, and no later block matches "string2", so exactly one encoding is written.
	 * Sizes are 40 bytes for "string", 8 for "double", 4 for "int" and "float", 2 for "short" and
	 * 1 for "byte". An empty or blank value writes zero.
	 */
	public static void write(OutputStream out, String data, String type, int direction)
			throws MidLayerAccessException {
		printWbS(direction, type, data);
		if (type.equalsIgnoreCase("string2")) {
			// subdata[0] is the field size in bytes, subdata[1] the type code and subdata[2] the
			// value; with only two parts the value is "". A descriptor with fewer than two parts
			// fails at subdata[1].
			String subdata[] = data.split("￥");
			String value;
			if(subdata.length<3){
				value="";
			}
			else
				value=subdata[2];
			int inttype = Integer.parseInt(subdata[1]);
			// Code 1 with a size above 1 is sent as a fixed-length string. Example: "20￥1￥abc"
			// becomes case 10 and writes 20 bytes, "abc" followed by 17 zeros.
			if(inttype==1&&(Integer.parseInt(subdata[0])>1))
				inttype=10;
			// A code outside 1..10 writes nothing. In case 4, sizes other than 4 or 8 write
			// nothing, and in case 9 sizes other than 1, 2 or 4 write nothing.
			switch (inttype) {
			case 1:
				write(out, value, "byte", direction);
				break;
			case 2:
				if(value.trim().length()!=0)
					write(out, value, "int", direction);
				else
					write(out,"0", "int", direction);
				break;
			case 3:
				write(out, value, "float", direction);
				break;
			case 4:
				if (Integer.parseInt(subdata[0]) == 8) {
					write(out, value, "double", direction);
				}
				if (Integer.parseInt(subdata[0]) == 4) {
					write(out, value, "float", direction);
				}
				break;

			case 5:
				write(out, value, "int", direction);
				break;
			case 6:
				write(out, value, "short", direction);
				break;
			case 7:
				write(out, value, "byte", direction);
				break;
			case 8:
				write(out, value, "byte", direction);
				break;
			case 9:
				if (Integer.parseInt(subdata[0]) == 1) {
					write(out, value, "byte", direction);
				}
				if (Integer.parseInt(subdata[0]) == 2) {
					write(out, value, "short", direction);
				}
				if (Integer.parseInt(subdata[0]) == 4) {
					write(out, value, "int", direction);
				}
				break;

			case 10://字符串
				printWbS(direction, type, data);
				// The field is zero-padded to the declared size; value bytes come from the
				// platform default charset, and a value longer than the size overruns sc and
				// throws.
				byte[] sc = new byte[Integer.parseInt(subdata[0])];
				byte[] temp111=value.getBytes();
				for (int j = 0; j < temp111.length; j++) {
					sc[j]=temp111[j];
				}
				try {
					out.write(sc, 0, Integer.parseInt(subdata[0]));
					if(TDEBUG_S)
						for (int i = 0; i < Integer.parseInt(subdata[0]); i++) {
							System.out.println("sc["+i+"]=========="+sc[i]);
						}
				} catch (IOException e) {
					throw new MidLayerAccessException("中间层有问题" + e.getMessage());
				}
				break;
			}
		}
		if (type.equalsIgnoreCase("string")) {

			// Plain "string" fields are always 40 bytes, zero-padded; data whose encoded form is
			// longer than 40 bytes overruns sc.
			byte[] sc = new byte[40];
			byte[] temp=data.getBytes();
			for (int i = 0; i < temp.length; i++) {
				sc[i]=temp[i];
			}
			try {
				out.write(sc, 0, 40);
				if(TDEBUG_S)
					for (int i = 0; i < 40; i++) {
						System.out.println("sc["+i+"]==="+sc[i]);
					}
			} catch (IOException e) {
				throw new MidLayerAccessException("中间层有问题" + e.getMessage());
			}
		}
		if (type.equalsIgnoreCase("float")) {
			byte[] tee = new byte[4];
			if(data.trim().length()!=0)
				Type.putFloat(tee, 0, Float.parseFloat(data));
			else
				Type.putFloat(tee, 0, 0.0F);
			try {
				out.write(tee);
				if(TDEBUG_S)
					for (int i = 0; i < 4; i++) {
						System.out.println("tee[i]==="+tee[i]);
					}
			} catch (IOException e) {
				throw new MidLayerAccessException("中间层有问题" + e.getMessage());
			}
		}
		if (type.equalsIgnoreCase("double")) {
			byte[] tee = new byte[8];
			if(data.trim().length()!=0)
				Type.putDouble(tee, 0, Double.parseDouble(data));
			else
				Type.putDouble(tee, 0, Double.parseDouble("0"));
			try {
				out.write(tee);
				if(TDEBUG_S)
					for (int i = 0; i < 8; i++) {
						System.out.println("tee[i]==="+tee[i]);
					}
			} catch (IOException e) {
				throw new MidLayerAccessException("中间层有问题" + e.getMessage());
			}

		}
		if (type.equalsIgnoreCase("int")) {
			byte[] tee = new byte[4];
			if(data.trim().length()!=0){
				byte[] tee2=new byte[8];
				// A value above Integer.MAX_VALUE or below zero is encoded as an 8-byte long, and
				// four of those bytes are kept. Type.FLAG_LOCATION picks bytes 4..7 or 0..3, so a
				// value such as 3000000000 still fits the 4-byte field. A value outside the long
				// range makes parseLong throw NumberFormatException.
				if ((Long.parseLong(data)>Integer.MAX_VALUE)||(Long.parseLong(data)<0)) {
					Long.parseLong(data);
					Type.putLong(tee2, 0, Long.parseLong(data));
					if(Type.FLAG_LOCATION){
						tee[0]=tee2[4];
						tee[1]=tee2[5];
						tee[2]=tee2[6];
						tee[3]=tee2[7];
					}else {
						tee[0]=tee2[0];
						tee[1]=tee2[1];
						tee[2]=tee2[2];
						tee[3]=tee2[3];
					}
				} else
					Type.putInt(tee, 0, Integer.parseInt(data));

			}
			else
				Type.putInt(tee, 0, 0);
			try {
				out.write(tee);
				if(TDEBUG_S)
					for (int i = 0; i < 4; i++) {
						System.out.println("tee[i]==="+tee[i]);
					}
			} catch (IOException e) {
				throw new MidLayerAccessException("中间层有问题" + e.getMessage());
			}
		}

		if (type.equalsIgnoreCase("short")) {
			byte[] tee = new byte[2];
			if(data.trim().length()!=0){
				byte[] tee2=new byte[4];
				// Same scheme one size down: a value above 32767 or below zero is encoded as a
				// 4-byte int, and two of its bytes are kept according to Type.FLAG_LOCATION.
				if ((Integer.parseInt(data)>Short.MAX_VALUE)||(Integer.parseInt(data)<0)) {
					Integer.parseInt(data);
					Type.putInt(tee2, 0, Integer.parseInt(data));
					if(Type.FLAG_LOCATION){
						tee[0]=tee2[2];
						tee[1]=tee2[3];
					}else {
						tee[0]=tee2[0];
						tee[1]=tee2[1];
					}
				} else
					Type.putShort(tee, 0, Short.parseShort(data));
			}
			else
				Type.putShort(tee, 0, Short.parseShort("0"));
			try {
				out.write(tee);
				if(TDEBUG_S)
					for (int i = 0; i < 2; i++) {
						System.out.println("tee[i]==="+tee[i]);
					}
			} catch (IOException e) {
				throw new MidLayerAccessException("中间层有问题" + e.getMessage());
			}
		}

		if (type.equalsIgnoreCase("byte")) {

			try {
				if(data.trim().length()!=0){
					byte[] tee = new byte[4];
						// Values above 127 or below zero are encoded as a 4-byte int, and one byte
						// (index 3 or 0 by Type.FLAG_LOCATION) is written, e.g. 200 yields a
						// single byte instead of a parse failure.
						if ((Integer.parseInt(data)>Byte.MAX_VALUE)||(Integer.parseInt(data)<0)) {
							Integer.parseInt(data);
							Type.putInt(tee, 0, Integer.parseInt(data));
							if(Type.FLAG_LOCATION){
								out.write(tee[3]);
							}else {
								out.write(tee[0]);
							}
						} else
							out.write(Byte.parseByte(data));
				}
				else
					out.write(Byte.parseByte("0"));
				if(TDEBUG_S)
					System.out.println("Byte.parseByte(data)========="+data);
			} catch (IOException e) {
				throw new MidLayerAccessException("中间层有问题" + e.getMessage());
			}catch(java.lang.NumberFormatException e){
				e.printStackTrace();
				throw e;
			}
		}
	}
	/**
	 * Same type rules as write, but the encoding is returned instead of sent. The descriptor value
	 * is trimmed first. Code 1 of size 1 maps to "char", which returns the raw default-charset
	 * bytes, so the length follows the text (empty text gives an empty array). Case 4 and case 9
	 * fall back to a 4-byte int for other sizes.
	 */
	public static byte[] getBytes(String data,String type, int direction)
	throws MidLayerAccessException{
		printWbS(direction, type, data);
		if (type.equalsIgnoreCase("string2")) {
			String subdata[] = data.split("￥");
			if(subdata.length<3){
				data="";
			}
			else
				data=subdata[2].trim();
			int inttype = Integer.parseInt(subdata[1]);
			if(inttype==1&&(Integer.parseInt(subdata[0])>1))
				inttype=10;
			// A code outside 1..10 leaves the switch with type still "string2". No block below
			// matches it, so the value ends in the one-byte fallback at the end.
			switch (inttype) {
			case 1:
				return getBytes(data,"char", direction);
			case 2:
				if(data.trim().length()!=0)
					return getBytes(data, "int", direction);
				else
					return getBytes("0", "int", direction);
			case 3:
				return getBytes(data, "float", direction);
			case 4:
				if (Integer.parseInt(subdata[0]) == 4) {
					return getBytes(data, "float", direction);
				}
				if (Integer.parseInt(subdata[0]) == 8) {
					return getBytes(data, "double", direction);
				}
				return getBytes(data, "int", direction);
			case 5:
				return getBytes(data, "int", direction);
			case 6:
				return getBytes(data, "short", direction);
			case 7:
				return getBytes(data, "byte", direction);
			case 8:
				return getBytes(data, "byte", direction);
			case 9:
				if (Integer.parseInt(subdata[0]) == 1) {
					return getBytes(data, "byte", direction);
				}
				if (Integer.parseInt(subdata[0]) == 2) {
					return getBytes(data, "short", direction);
				}
				return getBytes(data, "int", direction);
			case 10:
				printWbS(direction, "string", data);
				// The result is exactly the declared size, zero-padded; a longer value overruns sc
				// and throws.
				byte[] sc = new byte[Integer.parseInt(subdata[0])];
				byte[] temp111=data.getBytes();
				for (int j = 0; j < temp111.length; j++) {
					sc[j]=temp111[j];
				}
				if(TDEBUG_S)
					for (int i = 0; i < Integer.parseInt(subdata[0]); i++) {
						System.out.println("sc["+i+"]=========="+sc[i]);
					}
				return sc;
			}
		}
		if (type.equalsIgnoreCase("string")) {
			byte[] sc = new byte[40];
			byte[] temp=data.getBytes();
			for (int i = 0; i < temp.length; i++) {
				sc[i]=temp[i];
			}
			if(TDEBUG_S)
				for (int i = 0; i < 40; i++) {
					System.out.println("sc["+i+"]==="+sc[i]);
				}
			return sc;
		}
		if (type.equalsIgnoreCase("char")) {
			byte[] temp=data.getBytes();
			if(TDEBUG_S)
				for (int i = 0; i < 1; i++) {
					System.out.println("sc["+i+"]==="+temp[i]);
				}
			return temp;
		}
		if (type.equalsIgnoreCase("float")) {
			byte[] tee = new byte[4];
			if(data.trim().length()!=0)
				Type.putFloat(tee, 0, Float.parseFloat(data));
			else
				Type.putFloat(tee, 0, 0.0F);
			if(TDEBUG_S)
				for (int i = 0; i < 4; i++) {
					System.out.println("tee[i]==="+tee[i]);
				}
			return tee;
		}
		if (type.equalsIgnoreCase("double")) {
			byte[] tee = new byte[8];
			if(data.trim().length()!=0)
				Type.putDouble(tee, 0, Double.parseDouble(data));
			else
				Type.putDouble(tee, 0, Double.parseDouble("0"));
			if(TDEBUG_S)
				for (int i = 0; i < 8; i++) {
					System.out.println("tee[i]==="+tee[i]);
				}
			return tee;
		}
		if (type.equalsIgnoreCase("int")) {
			byte[] tee = new byte[4];
			if(data.trim().length()!=0){
				byte[] tee2=new byte[8];
				if ((Long.parseLong(data)>Integer.MAX_VALUE)||(Long.parseLong(data)<0)) {
					Long.parseLong(data);
					Type.putLong(tee2, 0, Long.parseLong(data));
					if(Type.FLAG_LOCATION){
						tee[0]=tee2[4];
						tee[1]=tee2[5];
						tee[2]=tee2[6];
						tee[3]=tee2[7];
					}else {
						tee[0]=tee2[0];
						tee[1]=tee2[1];
						tee[2]=tee2[2];
						tee[3]=tee2[3];
					}
				} else
					Type.putInt(tee, 0, Integer.parseInt(data));

			}
			else
				Type.putInt(tee, 0, 0);
			if(TDEBUG_S)
				for (int i = 0; i < 4; i++) {
					System.out.println("tee[i]==="+tee[i]);
				}
			return tee;
		}

		if (type.equalsIgnoreCase("short")) {
			byte[] tee = new byte[2];
			if(data.trim().length()!=0){
				byte[] tee2=new byte[4];
				if ((Integer.parseInt(data)>Short.MAX_VALUE)||(Integer.parseInt(data)<0)) {
					Integer.parseInt(data);
					Type.putInt(tee2, 0, Integer.parseInt(data));
					if(Type.FLAG_LOCATION){
						tee[0]=tee2[2];
						tee[1]=tee2[3];
					}else {
						tee[0]=tee2[0];
						tee[1]=tee2[1];
				}
				} else
					Type.putShort(tee, 0, Short.parseShort(data));
			}
			else
				Type.putShort(tee, 0, Short.parseShort("0"));
			if(TDEBUG_S)
				for (int i = 0; i < 2; i++) {
					System.out.println("tee[i]==="+tee[i]);
				}
			return tee;
		}

			// Reached by "byte", by any unrecognised type name and by unknown string2 codes. The
			// value is parsed as an int, encoded in four bytes, and one byte (index 3 or 0 by
			// Type.FLAG_LOCATION) is returned.
			byte[] tee = new byte[1];
			if(data.trim().length()!=0){
				if(TDEBUG_S)
					System.out.println("Byte.parseByte(data)========="+Byte.parseByte(data));
				byte[] tee2=new byte[4];
				Integer.parseInt(data);
				Type.putInt(tee2, 0, Integer.parseInt(data));
				if(Type.FLAG_LOCATION){
					tee[0]=tee2[3];
				}else {
					tee[0]=tee2[0];
				}
			}
			else
				tee[0]=Byte.parseByte("0");
			return tee;
	}
	/**
	 * Builds a descriptor pre￥date￥value in the same layout that write and getBytes split on. pre
	 * fills the size slot and date the type-code slot. A Date becomes TimeReturn.unixTime's text,
	 * a Boolean becomes "1" or "0", and null becomes "". Example: toDeal(true,"1","7") gives
	 * "1￥7￥1".
	 */
	public static String toDeal(Object value,String pre,String date) {
		StringBuffer back = new StringBuffer(pre);
		String va="";
		if(value!=null){
		if(value instanceof java.util.Date)
		va=TimeReturn.unixTime((Date)value);
		else if(value instanceof Boolean){
			if((Boolean)value)
				va="1";
			else
				va="0";
		}
		else
			va=value.toString();
		}
		back.append("￥").append(date).append("￥")
				.append(va);
		return back.toString();
	}
	//C读取byte
	public static byte readByte(InputStream in, int direction)
			throws MidLayerAccessException {
		byte[] buffers = new byte[1];// byte
		int r = 0;
		try {
			r = in.read(buffers, 0, buffers.length);
		}catch (Exception e) {
			throw new MidLayerAccessException("读取超时"+e.getMessage());
		}
		if (r!=buffers.length) {
			if(r==-1)
				throw new MidLayerAccessException("中间层没有传数");
			else
				dealWith(buffers, r, in);
		}
		byte temp = buffers[0];
		printWbR(direction, "byte", Byte.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"]========="+buffers[i]);
			}
		return temp;
	}
	/**
	 * Decodes the first byte of an array already filled by the caller; the stream is not touched.
	 */
	public static byte readByte2(byte[] buffers, int direction) {
		byte temp = buffers[0];
		printWbR(direction, "byte", Byte.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"]========="+buffers[i]);
			}
		return temp;
	}
	/**
	 * Reads exactly lengtht bytes through readChunked and returns them undecoded.
	 */
	public static byte[] readByte2(InputStream in, int lengtht)
			throws MidLayerAccessException {
		byte[] back = readChunked(in, lengtht);// byte
		if(TDEBUG_R)
			for (int i = 0; i < back.length; i++) {
				System.out.println("<buffers["+i+"]========="+back[i]);
			}
		return back;
	}
	/**
	 * Reads length bytes in chunks of at most 500000. forNum is length/500000+1 and the last chunk
	 * takes the remainder, e.g. 1200000 gives chunks of 500000, 500000 and 200000. An exact
	 * multiple such as 500000 ends with a zero-length chunk whose read returns 0 and passes. A
	 * length of 0 returns an empty array, and a negative length fails before any read.
	 */
	private static byte[] readChunked(InputStream in, int length)
			throws MidLayerAccessException {
		if (length < 0)
			throw new MidLayerAccessException("数据长度有误:" + length);
		int len=500000;
		ByteArrayOutputStream back = new ByteArrayOutputStream(Math.min(length, len));
		int forNum=length/len+1;
		for (int i = 0; i < forNum; i++) {
			byte[] buffers = (i==(forNum-1)) ? new byte[length-len*i] : new byte[len];
			int r = 0;
			try {
				r = in.read(buffers, 0, buffers.length);
			}catch (Exception e) {
				throw new MidLayerAccessException("读取超时"+e.getMessage());
			}
			if (r!=buffers.length) {
				if(r==-1)
					throw new MidLayerAccessException("中间层没有传数");
				else
					dealWith(buffers, r, in);
			}
			back.write(buffers, 0, buffers.length);
		}
		return back.toByteArray();
	}
	public static String readString(InputStream in, int length, int direction)
			throws MidLayerAccessException {
		byte[] buffers = readChunked(in, length);
		String temp = null;
		int k=length;
		// The text ends at the first zero byte, e.g. bytes 'a','b',0,'x' yield "ab"; with no zero
		// byte all length bytes are used.
		for (int i = 0; i < length; i++) {
			if (buffers[i] == 0) {
				k = i;
				break;
			}
		}
		byte[] buffers2=new byte[k];
		for (int i = 0; i < k; i++) {
			buffers2[i] = buffers[i];
		}
		try {
			// Decodes with the platform default charset, and the result is trimmed on return.
			temp = new String(buffers2);// 将buffers转换为string形式
		} catch (Exception e) {
			e.printStackTrace();
		}
		printWbR(direction, "string", temp);
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp.trim();
	}
	/**
	 * Same zero-terminated decoding as readString on an array already filled; length must not
	 * exceed the array size.
	 */
	public static String readString2(byte[] buffers, int length, int direction) {
		String temp = null;
		int k=length;
		for (int i = 0; i < length; i++) {
			if (buffers[i] == 0) {
				k = i;
				break;
			}
		}
		byte[] buffers2=new byte[k];
		for (int i = 0; i < k; i++) {
			buffers2[i] = buffers[i];
		}
		try {
			temp = new String(buffers2);// 将buffers转换为string形式
		} catch (Exception e) {
			e.printStackTrace();
		}
		printWbR(direction, "string", temp);
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp.trim();
	}
	public static char readChar(InputStream in, int direction)
	throws MidLayerAccessException {
	byte[] buffers = new byte[2];
	int r = 0;
	try {
		r = in.read(buffers, 0, buffers.length);
	} catch (Exception e) {
		throw new MidLayerAccessException("读取超时"+e.getMessage());
	}
	if (r!=buffers.length) {
		if(r==-1)
			throw new MidLayerAccessException("中间层没有传数");
		else
			dealWith(buffers, r, in);
	}
	// Two bytes are decoded to a char by Type.getChar.
	char temp = Type.getChar(buffers, 0);
	printWbR(direction, "char", temp+"");
	if(TDEBUG_R)
		for (int i = 0; i < buffers.length; i++) {
			System.out.println("<buffers["+i+"========="+buffers[i]);
		}
	return temp;
}
	public static int readTime(InputStream in,int direction) throws MidLayerAccessException{
		byte[] buffers = new byte[4];
		int r = 0;
		try {
			r = in.read(buffers, 0, buffers.length);
		}catch (Exception e) {
			throw new MidLayerAccessException("读取超时"+e.getMessage());
		}
		if (r!=buffers.length) {
			if(r==-1)
				throw new MidLayerAccessException("中间层没有传数");
			else
				dealWith(buffers, r, in);
		}
		// The 4-byte field is decoded as an int and returned raw; only the log label marks it as a
		// time.
		int temp = Type.getInt(buffers, 0);
		printWbR(direction, "time", Integer.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static float readFloat(InputStream in,int direction) throws MidLayerAccessException{
		byte[] buffers = new byte[4];
		int r = 0;
		try {
			r = in.read(buffers, 0, buffers.length);
		} catch (Exception e) {
			throw new MidLayerAccessException("读取超时"+e.getMessage());
		}
		if (r!=buffers.length) {
			if(r==-1)
				throw new MidLayerAccessException("中间层没有传数");
			else
				dealWith(buffers, r, in);
		}
		float temp = Type.getFloat(buffers, 0);
		printWbR(direction, "float", Float.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static float readFloat2(byte[] buffers,int direction) {
		
		// Decodes the first four bytes of the given array; the array must hold at least four.
		float temp = Type.getFloat(buffers, 0);
		printWbR(direction, "float", Float.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}

	public static double readDouble(InputStream in,int direction) throws MidLayerAccessException{
		byte[] buffers = new byte[8];
		int r = 0;
		try {
			r = in.read(buffers, 0, buffers.length);
		} catch (Exception e) {
			throw new MidLayerAccessException("读取超时"+e.getMessage());
		}
		if (r!=buffers.length) {
			if(r==-1)
				throw new MidLayerAccessException("中间层没有传数");
			else
				dealWith(buffers, r, in);
		}
		// An 8-byte field decoded by Type.getDouble.
		double temp = Type.getDouble(buffers, 0);
		printWbR(direction, "double", Double.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static double readDouble2(byte[] buffers,int direction){
		double temp = Type.getDouble(buffers, 0);
		printWbR(direction, "double", Double.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static int readInt(InputStream in,int direction) throws MidLayerAccessException {
		byte[] buffers = new byte[4];
		int r = 0;
		try {
			r = in.read(buffers, 0, buffers.length);
		} catch (Exception e) {
			throw new MidLayerAccessException("读取超时  "+e.getMessage());
		}
		if (r!=buffers.length) {
			// Only this reader reports the short byte count on standard error before the top-up.
			System.err.println("r："+r);
			if(r==-1)
				throw new MidLayerAccessException("中间层没有传数");
			else
				dealWith(buffers, r, in);
		}
		int temp = Type.getInt(buffers, 0);
		printWbR(direction, "int", Integer.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static int readInt2(byte[] buffers,int direction){
		int temp = Type.getInt(buffers, 0);
		printWbR(direction, "int", Integer.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static long readLong(InputStream in,int direction) throws MidLayerAccessException {
		byte[] buffers = new byte[8];
		int r = 0;
		try {
			r = in.read(buffers, 0, buffers.length);
		} catch (Exception e) {
			throw new MidLayerAccessException("读取超时  "+e.getMessage());
		}
		if (r!=buffers.length) {
			if(r==-1)
				throw new MidLayerAccessException("中间层没有传数");
			else
				dealWith(buffers, r, in);
		}
		// An 8-byte field decoded by Type.getLong.
		long temp = Type.getLong(buffers, 0);
		printWbR(direction, "long", Long.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static long readLong2(byte[] buffers,int direction){
		long temp = Type.getLong(buffers, 0);
		printWbR(direction, "long", Long.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static short readShort(InputStream in,int direction) throws MidLayerAccessException{
		byte[] buffers = new byte[2];
		int r = 0;
		try {
			r = in.read(buffers, 0, buffers.length);
		}catch (Exception e) {
			throw new MidLayerAccessException("读取超时"+e.getMessage());
		}
		if (r!=buffers.length) {
			if(r==-1)
				throw new MidLayerAccessException("中间层没有传数");
			else
				dealWith(buffers, r, in);
		}
		// If Type.getShort throws, a message is printed and 0 is returned, so a bad field cannot
		// be told apart from a real zero.
		short temp = 0;
		try {
			temp = Type.getShort(buffers, 0);
		} catch (Exception e) {
			System.out.println("转换short数据有问题");
		}
		printWbR(direction, "short", Short.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}
	public static short readShort2(byte[] buffers,int direction) throws MidLayerAccessException{

		// Same fallback to 0 as readShort, for an array already filled.
		short temp = 0;
		try {
			temp = Type.getShort(buffers, 0);
		} catch (Exception e) {
			System.out.println("转换short数据有问题");
		}
		printWbR(direction, "short", Short.toString(temp));
		if(TDEBUG_R)
			for (int i = 0; i < buffers.length; i++) {
				System.out.println("<buffers["+i+"========="+buffers[i]);
			}
		return temp;
	}

	/**
	 * Sends the text followed by a line separator and flushes, so the peer gets the line at once.
	 */
	public static void writeString(PrintStream out, String value) throws MidLayerAccessException{
		out.println(value);
		out.flush();
	}
	/**
	 * Sends the raw bytes, then a line separator, then flushes.
	 */
	public static void writeString(PrintStream out,byte[] value) throws MidLayerAccessException{
		out.write(value, 0, value.length);
		out.println();
		out.flush();
	}
	/**
	 * Each direction number is paired with one Debug receive flag; numbers 0, 1 and 3 to 8 are
	 * mapped, and any other value, 2 included, prints nothing.
	 */
	private static void printWbR(int direction, String type, String value) {

		if (direction == 0 && Debug.DEBUG_RECEIVE_MMI) {
			System.out.println("接收--" + type + "===" + value);
		}
		if (direction == 1 && Debug.DEBUG_RECEIVE_DATA) {
			System.out.println("接收--" + type + "===" + value);
		}
		if (direction == 3 && Debug.DEBUG_RECEIVE_CMD) {
			System.out.println("接收--" + type + "===" + value);
		}
		if (direction == 4 && Debug.DEBUG_RECEIVE_CURVE) {
			System.out.println("接收--" + type + "===" + value);
		}
		if (direction == 5 && Debug.DEBUG_RECEIVE_NAMING) {
			System.out.println("接收--" + type + "===" + value);
		}
		if (direction == 6 && Debug.DEBUG_RECEIVE_SER) {
			System.out.println("接收--" + type + "===" + value);
		}
		if (direction == 7 && Debug.DEBUG_RECEIVE_E) {
			System.out.println("接收--" + type + "===" + value);
		}
		if (direction == 8 && Debug.DEBUG_RECEIVE_RELA) {
			System.out.println("接收--" + type + "===" + value);
		}
	}

	/**
	 * Same direction-to-flag mapping for sends. "string2" descriptors are never printed, so a
	 * descriptor appears in the log only once its recursive call runs under the resolved type
	 * name.
	 */
	private static void printWbS(int direction, String type, Object value) {

		if (direction == 0 && Debug.DEBUG_SEND_MMI) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
		if (direction == 1 && Debug.DEBUG_SEND_DATA) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
		if (direction == 3 && Debug.DEBUG_SEND_CMD) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
		if (direction == 4 && Debug.DEBUG_SEND_CURVE) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
		if (direction == 5 && Debug.DEBUG_SEND_NAMING) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
		if (direction == 6 && Debug.DEBUG_SEND_SER) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
		if (direction == 7 && Debug.DEBUG_SEND_E) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
		if (direction == 8 && Debug.DEBUG_SEND_RELA) {
			if (!type.equalsIgnoreCase("string2"))
				System.out.println("发送--" + type + "===" + value);
		}
	}

}
