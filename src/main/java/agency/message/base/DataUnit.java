/*
 * Wraps one value carried in a message with a numeric dataType code, a storage category (type: 1
 * integer in longData, 2 floating in doubleData, 3 string, 4 byte array) and a length. setDataType
 * derives the category and, for fixed-size codes, the length, so constructors call it before
 * storing the value. getData, toString and getDetail read the value back by category and code,
 * while equals, hashCode and compareTo work by category.
 */
package agency.message.base;

import java.io.Serializable;
import java.util.Arrays;

import support.PinYinTool;

/**
 * 数据单元，指消息中所承载的各种基本变量，如surname，父亲姓名等，以及其各自的
 * 类型、数据等
 */
public class DataUnit implements Cloneable, Comparable<DataUnit>, Serializable{
	private static final long serialVersionUID = 991010029339333L;

	/**
	 * Code 1 gives category 3. The length is the byte count in the platform default charset, so
	 * "abc" gives 3 and a multi-byte character counts more than once. A null string throws here.
	 */
	public DataUnit(String stringData){
		this.setDataType((short) 1);
		this.stringData = stringData;
		data = stringData;
		 setDataLength((short)(stringData.getBytes().length));
	}
	 
	/**
	 * Length and category come from setDataType; for a code its switch does not list, the category
	 * stays -1 and getData returns null.
	 */
	public DataUnit(short dataType,long longData){
		this.setDataType(dataType);
		this.longData = longData;
		data = new Long(longData);
	}
	
	public DataUnit(short dataType,double doubleData){
		this.setDataType(dataType);
		this.doubleData = doubleData;
		data = new Double(doubleData);
	}
	
	/**
	 * Code 9 maps to category 4; the array reference is kept as passed and its length becomes
	 * dataLength.
	 */
	public DataUnit(byte[] byteData) {
		this.setDataType((short) 9);
		this.byteData = byteData;
		data = (Object)byteData;
		this.setDataLength(byteData.length);
	}
	
	/**
	 * Byte arrays and unlisted category/code pairs give an empty string. For code 3 the long is
	 * narrowed through int to short, so 70000 prints as 4464.
	 */
	public String toString(){
		String data = "";
		if (type == 1) {
			if(dataType == 4){
				data += (int)getLongData();
			} else if(dataType == 3){
				data += (short)((int)getLongData());
			} else if (dataType == 15){
				data += (long)getLongData();
			} else if (dataType == 2){
				data += (long)getLongData();
			} else if (dataType == 5){
				data += (long)getLongData();
			}
		} else if (type == 2) {
			if(dataType == 6){
				data += (float)getDoubleData();
			} else if (dataType == 7) {
				data += (double)getDoubleData();
			}
		} else if (type == 3) {
			data += getStringData();
		}
		
		return data;
	}
	
	/**
	 * Object.clone makes a shallow copy, so a cloned byte-array unit shares the same array.
	 * Returns null if the exception is caught.
	 */
	public Object clone(){
		DataUnit unitN = null;
		try {
			unitN = (DataUnit)super.clone();
		} catch (CloneNotSupportedException e) {
		   e.printStackTrace();
		}
		return unitN;		
	}
	
	public int getDataLength() {
		return dataLength;
	}

	/**
	 * Ignored unless dataType is already 1 or 9, so fixed-size codes keep the length setDataType
	 * gave them.
	 */
	public void setDataLength(int dataLength) {
		if(dataType == 1 ||
				dataType == 9){
			this.dataLength = dataLength;
		}
	}
	
	public long getLongData() {
		return longData;
	}

	/**
	 * Forces category 1 without touching dataType, so getData still needs an integer code (2, 3,
	 * 4, 5 or 15) to return the value.
	 */
	public void setLongData(long longData) {
		this.longData = longData;
		this.setType((byte) 1);
	}
	
	public short getDataType() {
		return dataType;
	}
	
	public double getDoubleData() {
		return doubleData;
	}

	public void setDoubleData(double doubleData) {
		this.doubleData = doubleData;
		this.setType((byte) 2);
	}
	
	public String getStringData() {
		return stringData;
	}

	/**
	 * The new byte length is stored only when dataType is already 1 or 9.
	 */
	public void setStringData(String stringData) {
		this.stringData = stringData;
		this.setType((byte) 3);
		this.setDataLength((short)(stringData.getBytes().length));
	}
	
	/**
	 * @return byteData
	 */
	public byte[] getByteData() {
		return byteData;
	}

	/**
	 * @param byteData 要设置的 byteData
	 */
	public void setByteData(byte[] byteData) {
		this.byteData = byteData;
	}
	
	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}
	
	/**
	 * Codes 4, 3, 2, 5 and 15 are integers of 4, 2, 1, 8 and 8 bytes; 6 and 7 are floats of 4 and
	 * 8; 1 and 9 leave the length to the caller. An unknown code changes only dataType.
	 */
	public void setDataType(short dataType){
		this.dataType = dataType;
		switch (dataType){
			case 1:{
				type = 3;
				break;
			}
			case 4:{
				dataLength = 4;
				type = 1;
				break;
			}
			case 3:{
				dataLength = 2;
				type = 1;
				break;
			}
			case 2:{
				dataLength = 1;
				type = 1;
				break;
			}
			case 5:{
				dataLength = 8;
				type = 1;
				break;
			}
			case 15:{
				dataLength = 8;
				type = 1;
				break;
			}
			case 6:{
				dataLength = 4;
				type = 2;
				break;
			}
			case 7:{
				dataLength = 8;
				type = 2;
				break;
			}
			case 9:{
				type = 4;
				break;
			}
		}
	}
	
	/**
	 * Boxes by code: 4 as Integer, 3 as Short, 2, 5 and 15 as Long, 6 as Float, 7 as Double.
	 */
	public Object getData(){
		Object dataValue = null;
		
		if (type == 1) {			
			if(dataType == 4){
				dataValue = new Integer((int)getLongData());
			} else if(dataType == 3){
				dataValue = new Short((short)((int)getLongData()));
			} else if (dataType == 15){
				dataValue = new Long(getLongData());
			} else if (dataType == 2)
				dataValue = new Long(getLongData());
			else if (dataType == 5)
				dataValue = new Long(getLongData());
		} else if (type == 2) {
			if(dataType == 6){
				dataValue = Float.valueOf((float)getDoubleData());
			} else if (dataType == 7) {
				dataValue = Double.valueOf(getDoubleData());
			}
		} else if (type == 3) {
			dataValue = (Object)getStringData();
		}
		else if (type == 4) {
			dataValue = (Object)getByteData();
		}
				
		return dataValue;
	}
	
	/**
	 * Strings and byte arrays add nothing after "--data:".
	 */
	public String getDetail(){
		String detail = "dataType:"
		               + StaticFinals.dataTypeToString(dataType) 
		                       + "--length:" + dataLength + "--data:";
		if (type == 1) {			
			if(dataType == 4){
				detail += (int)getLongData();
			} else if(dataType == 3){
				detail += (short)((int)getLongData());
			} else if (dataType == 15){
				detail += (long)getLongData();
			} else if (dataType == 2)
				detail += (long)getLongData();
			else if (dataType == 5)
				detail += (long)getLongData();
		} else if (type == 2) {
			if(dataType == 6){
				detail += (float)getDoubleData();
			} else if (dataType == 7) {
				detail += getDoubleData();
			}
		} else if (type == 3) {
		}
		else if (type == 4) {
		}
		return detail;
	}
	
	/**
	 * Units of different category or code compare as 0, as do byte arrays.
	 */
	public int compareTo(DataUnit o) {
		if(type == o.getType() && dataType == o.getDataType()){
			switch(type){
			case 1:
				if(longData < o.getLongData()){
					return -1;
				}else if(longData > o.getLongData()){
					return 1;
				}else{
					return 0;
				}
			case 2:
				if(doubleData < o.getDoubleData()){
					return -1;
				}else if(doubleData > o.getDoubleData()){
					return 1;
				}else{
					return 0;
				}
			case 3:
				{
					// Blank or null on either side counts as equal; otherwise the first entries of
					// the two PinYinTool results are compared.
					if(stringData == null || stringData.trim().equals("") || o.getStringData() == null
							|| o.getStringData().trim().equals("")){
						return 0;
					}else{
						return PinYinTool.getPinYin(stringData)[0].compareTo(PinYinTool.getPinYin(o.getStringData())[0]);
					}
				}
			case 4:
			    return 0;
			default:
				return 0;
			}
		}else{
			return 0;
		}
	}
	
	/**
	 * Only category and value are compared, not dataType, so a short 5 and a long 5 are equal; a
	 * string unit with null data throws.
	 */
	public boolean equals(Object o){
		if(!(o instanceof DataUnit)){
			return false;
		}
		DataUnit data = (DataUnit)o;
		if(this.getType() == data.getType()){
			
			if(this.getType() == 1)
				return this.getLongData() == data.getLongData();
			else if(this.getType() == 2)
				return this.getDoubleData() == data.getDoubleData();
			else if(this.getType() == 3){
				return this.getStringData().equals(data.getStringData());
			}
			else if(this.getType() == 4){
				if(this.getByteData().length != data.getByteData().length){
					return false;
				}
				for(int i = 0;i < this.getByteData().length;i++){
					if(this.getByteData()[i] != data.getByteData()[i]){
						return false;
					}
				}
				return true;
			}else{
			   return false;
			}
		}else
			return false;
	}
	
	/**
	 * -0.0 == 0 is true, so both zeros hash to 0, matching equals, which compares doubles with ==.
	 */
	public int hashCode(){
		if(type == 1)
			return (int)(longData ^ (longData >>> 32));
		else if(type == 2)
			return doubleData == 0 ? 0 : Double.valueOf(doubleData).hashCode();
		else if(type == 3)
			return stringData == null ? 0 : stringData.hashCode();
		else if(type == 4)
			return Arrays.hashCode(byteData);
		return type;
	}
	
	private int dataLength = -1;
	private short dataType = -1;
	private byte type = -1;
	private String stringData = null;	
	private long longData = -1;
	private double doubleData = -1;
	private byte[] byteData = null;
	/**
	 * Set only by the constructors; getData rebuilds its result from the typed fields instead.
	 */
	private Object data;
}
