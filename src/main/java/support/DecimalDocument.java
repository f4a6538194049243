/*
 * A FormattedDocument whose isLegal accepts text only when its DecimalFormat parses it to a number
 * inside [minValue, maxValue]. The bounds come from the constructor, or from the range of the
 * numeric wrapper type when none are given.
 */
package support;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;

public class DecimalDocument extends FormattedDocument{
	private static final boolean DEBUG = true;
	private double minValue = Double.NEGATIVE_INFINITY;
	private double maxValue = Double.POSITIVE_INFINITY;
	private Class type = Number.class;
	
	public DecimalDocument(Format format,Class type){
		this(format,type,0,0);
	}
	/**
	 * A class that is not a Number type is rejected. With min 0 and max 0, setBounds falls back to
	 * the type's own range.
	 */
	public DecimalDocument(Format format,Class type,double min,double max){
		super(format);
		if(Number.class.isAssignableFrom(type)){
			this.type  = type;
			setBounds(min,max);
		}
		else
			throw new IllegalArgumentException("Class type error!!");
	}
	
	public Class getType(){
		return type;
	}
	
	/**
	 * The format must be a DecimalFormat, because the cast below fails otherwise. A bare prefix
	 * plus suffix, meaning the sign with no digits, is accepted so the user can start typing a
	 * number. Otherwise the parsed value must fall inside the bounds, both ends included.
	 */
	protected boolean isLegal(String text){
		DecimalFormat format = (DecimalFormat)this.format;
        if(text.equals(format.getPositivePrefix()+format.getPositiveSuffix()))
            return true;
        if(text.equals(format.getNegativePrefix()+ format.getNegativeSuffix()))
            return true;
        try{
            Number newValue = (Number)this.format.parseObject(text);
            if(newValue.doubleValue()>=minValue && newValue.doubleValue()<=maxValue)
            	return true;
            else
            	return false;
        }catch(ParseException ex){
            return false;
        }
	}
	/**
	 * Explicit bounds are used only when min < max; equal or reversed bounds, such as 5 and 5,
	 * fall back to the type range. Float and Double use -MAX_VALUE because MIN_VALUE is their
	 * smallest positive value.
	 */
	private void setBounds(double min,double max){
        if(min<max){
        	minValue = min;
        	maxValue  = max;
        }
        else{
        	if(type == Byte.class){
        		minValue = Byte.MIN_VALUE;   //-128
        		maxValue = Byte.MAX_VALUE;     // 127
        	}
        	else if(type == Short.class){
        		minValue = Short.MIN_VALUE;     //-32768
        		maxValue = Short.MAX_VALUE;    //32767
        	}
            else if  (type == Integer.class){
        		minValue = Integer.MIN_VALUE;  //-2147483648
        		maxValue = Integer.MAX_VALUE; //2147483647
        	}
        	else if  (type == Long.class){
        		minValue = Long.MIN_VALUE;  //-9223372036854775808
        		maxValue = Long.MAX_VALUE; //9223372036854775807
        	}
        	else if(type == Float.class){
        		minValue = -Float.MAX_VALUE; 
        		maxValue  =Float.MAX_VALUE;
        	}
        	else if(type == Double.class){
        		minValue =-Double.MAX_VALUE;
        		maxValue  = Double.MAX_VALUE;
        	}
        	else{
        		minValue =-Double.MAX_VALUE;
        		maxValue  = Double.MAX_VALUE;
        	}
        		 
        }
    }
}
