/*
 * An exception whose message comes either from a caller's text or from a numeric error code looked
 * up in error_num.properties. The properties are loaded lazily on the first lookup and then reused
 * for every later code.
 */
package agency;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MidLayerAccessException extends Exception {

    private static Properties errorDefine = null;

    private boolean plainIOException = false;

    public MidLayerAccessException(){
        // Uses code -1, so the message is "ErrorCode:-1 Desc:" followed by whatever the file maps
        // to "-1".
        this( -1 );
    }

    public MidLayerAccessException(int errorNo) {
        super( MidLayerAccessException.getErrorDescr(errorNo) );
    }

    public MidLayerAccessException(String msg) {
        super( msg );
        plainIOException = true;
    }

    /**
     * Synchronized so that only one thread loads the shared Properties. The relative name resolves
     * against this class's package. If loading fails, errorDefine stays as an empty, non-null
     * object, so no reload is tried, and e.g. code 5 yields "ErrorCode:5 Desc:Unknown error
     * number".
     */
    public static synchronized String getErrorDescr( int errorNo ){
        if( errorDefine == null ){
            errorDefine = new Properties();
            InputStream in = MidLayerAccessException.class.getResourceAsStream("error_num.properties");
            try{
                if( in == null ) throw new IOException("error_num.properties not found");
                errorDefine.load( in );
            }
            catch( IOException ex ){
                System.out.println("can't load properties from file ./error_num.properties");
            }
            finally{
                if( in != null ){
                    try{ in.close(); } catch( IOException ignore ){ }
                }
            }
        }

        String strError = (String) errorDefine.get( Integer.toString(errorNo) );
        if( strError == null ) strError = "Unknown error number";
        return ("ErrorCode:" + errorNo + " Desc:" +strError);
    }

    /*
    用字符串消息构造的异常返回true，用错误码构造的返回false。
    */
    public boolean isPlainIOException()
    {
        return plainIOException;
    }

}
