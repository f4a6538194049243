/*
 * A right-aligned text field for numbers of one wrapper type. It shares its DecimalFormat, which
 * carries a trailing space suffix, with a DecimalDocument that rejects out-of-range text. setText
 * keeps the suffix at the end of the text, and a caret listener keeps the caret in front of it.
 * getValue parses and clamps the text to the bounds, and setValue clamps and formats a number
 * before setText stores it.
 */
package support;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * 只能输入相应类型范围内数值的文本框，
 * 读取时超出范围的数值按相应的最小或最大值返回
 */

public class DecimalField extends JTextField{
    /**
     * Grouping is turned off, and both signs carry the suffix, so parse expects text ending in the
     * suffix space.
     */
    private DecimalFormat format =
            (DecimalFormat) NumberFormat.getNumberInstance();
    private double minValue = Double.NEGATIVE_INFINITY;
    private double maxValue = Double.POSITIVE_INFINITY;
    private Class type = Number.class;
    private String suffix = " "; //附加在数字后面的后缀

    public DecimalField(Class type) {
        this(type,0,0);
    }
    /**
     * setFormatFix runs before the document is built, and setVariable runs before setBounds
     * because setBounds reads type. The computed bounds go to the document so that typing and
     * getValue use the same range.
     */
    public DecimalField(Class type,double min,double max){
        setFormatFix();
        format.setGroupingUsed(false);

        setVariable(type);
        setBounds(min,max);

        setDocument(new DecimalDocument(format,type,minValue,maxValue));
        addCaretListener(new CaretListener(){
            public void caretUpdate(CaretEvent e){
                // When the caret reaches the end of the text it is moved back by one, so typed
                // characters land before the suffix.
                int mark = e.getDot();
                // 光标不越过末尾的后缀
                if(mark == getDocument().getLength())
                    if(mark>0)
                        getCaret().moveDot(mark-1);
            }
        });
    }

    /**
     * Appends the suffix when it is missing and skips text that is already shown. If the document
     * rejects the insert and leaves the field empty, the suffix alone is put back.
     */
    public void setText(String str){
        if(str == null)
            str = suffix;
        else if (!str.endsWith(suffix))
            str += suffix;
        if(str.equals(this.getText()))
            return;
        try {
            Document doc = getDocument();
            doc.remove(0, doc.getLength());
            doc.insertString(0, str, null);
        } catch (BadLocationException ble) {
            getToolkit().beep();
        }
        if(getText().length()==0){
            try {
                getDocument().insertString(0, suffix, null);
            } catch (BadLocationException ex) {
            }
        }
    }

    /**
     * "-" alone returns minValue, and empty text returns Integer 0. A parse failure beeps and
     * returns minValue. Out-of-range values are clamped and returned as a Double; for example, 300
     * in a Byte field gives 127.0. In-range values keep the type the parser produced.
     */
    public Number getValue(){
        String str = this.getText();
        if(str!=null && str.trim().equals("-")){
            return new Double(minValue);
        }

        if(str.length()==0)//空文本视为0
            return new Integer(0);
        Number retval = null;
        try{
            retval = format.parse(str);
        }catch(ParseException e){
            Toolkit.getDefaultToolkit().beep();
            System.err.println("getValue: could not parse: \""
                               +this.getText()+"\"");
        }
        if(retval==null)
            return new Double(minValue);
        if(retval.doubleValue() > maxValue)
            return new Double(maxValue);
        if(retval.doubleValue() < minValue)
            return new Double(minValue);
        return retval;
    }

    /**
     * Null clears the field to just the suffix. Integer types format longValue, which truncates,
     * so 3.7 shows as "3 ". Float and Double show exactly four fraction digits, so 2.5 shows as
     * 2.5000 followed by the suffix.
     */
    public void setValue(Number value){
        if(value==null){
            setText("");
            return;
        }
        if (value.doubleValue() < minValue) {
            value = new Double(minValue);
          }
         if (value.doubleValue() > maxValue) {
            value = new Double(maxValue);
          }
          String str=null;
          if(this.type==Float.class || this.type==Double.class){
              str = format.format(value.doubleValue());
          }else{
              str = format.format(value.longValue());
          }
          setText(str);
    }
    private void setBounds(double min,double max){
        if(min<max){
            minValue = min;
            maxValue  = max;
        }else if(type == Byte.class){
            minValue = Byte.MIN_VALUE;   //-128
            maxValue = Byte.MAX_VALUE;  // 127
        }else if(type == Short.class){
            minValue = Short.MIN_VALUE;  //-32768
            maxValue = Short.MAX_VALUE; //32767
        }else if  (type == Integer.class){
            minValue = Integer.MIN_VALUE;  //-2147483648
            maxValue = Integer.MAX_VALUE; //2147483647
        }else if  (type == Long.class){
            minValue = Long.MIN_VALUE;  //-9223372036854775808
            maxValue = Long.MAX_VALUE; //9223372036854775807
        }else if(type == Float.class){
            minValue = -Float.MAX_VALUE;
            maxValue = Float.MAX_VALUE;
        }else if(type == Double.class){
            minValue = -Double.MAX_VALUE;
            maxValue = Double.MAX_VALUE;
        }else{
            minValue = -Double.MAX_VALUE;
            maxValue = Double.MAX_VALUE;
        }
    }

    private void setFormatFix(){
        // Both signs get the suffix, so negative numbers also end in it and can be parsed.
        format.setPositiveSuffix(suffix);
        format.setNegativeSuffix(suffix);
    }
    /**
     * The alignment is set before the type check, so a rejected type still leaves the field
     * right-aligned.
     */
    private void setVariable(Class type){
        this.setHorizontalAlignment(JTextField.RIGHT);
        if(Number.class.isAssignableFrom(type))
            this.type = type;
        else
            throw new IllegalArgumentException("Class type error!!");
        if(type==Byte.class || type==Short.class ||
           type==Integer.class || type==Long.class){
            // Parsing stops at the decimal separator, so "12.7" reads as 12.
            format.setParseIntegerOnly(true);
        }
        else{
            format.setParseIntegerOnly(false);
            format.setMaximumFractionDigits(4);
            format.setMinimumFractionDigits(4);

        }
        // The column width depends only on the type; a plain Number type keeps the default width.
        if(type==Byte.class || type==Short.class)
            this.setColumns(10);
        else if(type == Integer.class)
            this.setColumns(15);
        else if  (type == Long.class)
            this.setColumns(30);
        else if(type == Float.class)
            this.setColumns(15);
        else if(type == Double.class)
            this.setColumns(30);
    }
}
