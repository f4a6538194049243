/*
 * A Swing text document that accepts an insert or removal only when the whole resulting text still
 * parses with the given Format; otherwise it beeps and logs the rejected text to stderr. For a
 * DecimalFormat it also keeps the positive suffix at the end of the text, adding it to the first
 * insert or restoring it before the check. Both insertString and remove build the full candidate
 * text and pass it to isLegal.
 */
package support;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.Format;
import java.text.ParseException;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
*
* 该类创建了一个文档和一个过滤器，使之能够对一个文本域中输入的内容进行合法处理
*
*/

public class FormattedDocument extends PlainDocument {

  private static final boolean DEBUG = true;

  protected Format format;

  public FormattedDocument(Format format) {
    this.format = format;
  }

  public Format getFormat() {
    return format;
  }

  public void insertString(int offset, String string, AttributeSet attrSet)
        throws BadLocationException {
     // Snapshot of the current text; the candidate text is built from it, not from the document.
     String oldString = getText(0, getLength());

     //对DecimalFormat格式的域进行过滤
     if (format instanceof DecimalFormat) {
      	String suffix = ((DecimalFormat) (format)).getPositiveSuffix();

         // An empty document gets the suffix added to the typed text, so with a suffix such as "%"
         // typing "5" is checked and inserted as "5%"; otherwise a missing suffix is first put
         // back at the end and the snapshot re-read so the check sees it.
         if (getLength() == 0 && (string != null && !string.endsWith(suffix)))
         	string += suffix;
         else if (getLength() > 0 && (!oldString.endsWith(((DecimalFormat) format)
             	  .getPositiveSuffix())))
         {
         	super.insertString(getLength(), ((DecimalFormat)
                          format).getPositiveSuffix(), attrSet);
          	oldString = getText(0, getLength());
         }
      }

      // offset must lie within the snapshot, or substring throws StringIndexOutOfBoundsException
      // before anything is inserted.
      String firstHalf = oldString.substring(0, offset);

      String lastHalf = oldString.substring(offset, oldString.length());
      String newString = firstHalf + string + lastHalf;

      // Only a parsable candidate reaches super.insertString, so the document never holds text the
      // format rejects, except the empty text allowed by remove.
      if (isLegal(newString))
         super.insertString(offset, string, attrSet);

      else
      {
         Toolkit.getDefaultToolkit().beep();
         System.err.println("insertString: could not parse: \"" + newString + "\"");
      }
  }

   public void remove(int offset, int length)throws BadLocationException {
      String prevString = getText(0, getLength());

      String firstHalf = prevString.substring(0, offset);
      String lastHalf = prevString.substring(offset + length,
                                    prevString.length());
      String newString = firstHalf + lastHalf;

      // Empty text is accepted without parsing so the field can be cleared completely.
      if (newString.length() == 0 || isLegal(newString))
         super.remove(offset, length);
      else
      {
         Toolkit.getDefaultToolkit().beep();
         System.err.println("remove: could not parse: \"" + newString + "\"");
      }
    }

    /**
     * Format.parseObject(String) succeeds when a prefix starting at index 0 parses, so characters
     * after that prefix do not make this return false.
     */
    protected boolean isLegal(String checkString) {
       try
       {
          Object value = format.parseObject(checkString);
          return true;
       }
       catch (ParseException e) {}
       return false;
    }

}
