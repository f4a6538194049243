/*
 * Maps MidFileServ error numbers to text taken from midFileServErr.properties, which sits beside
 * this class and is loaded once, on the first lookup, into a static cache.
 */
package agency.message.fileserv.receive;

import agency.exception.DataFaultException;

import java.io.IOException;
import java.util.Properties;

/**
 * 接收消息错误，当返回消息不尽人意时，将抛出此异常
 */
public class MidFileServException extends DataFaultException {
    private static Properties errorDefine = null;

    /**
     * 构造函数，MidFileSvr错误代码
     * 
     * @param errno
     *            MidFileSrv错误代码
     */
    public MidFileServException(int errno) {
        super(getErrorDescr(errno));
    }

    public static String getErrorDescr(int errno) {

        // If loading fails with an IOException, a message is printed and the empty Properties is
        // cached anyway, so every later lookup falls back to the default text.
        if (errorDefine == null) {
            Properties loaded = new Properties();

            try {
                loaded.load(MidFileServException.class
                        .getResourceAsStream("midFileServErr.properties"));
            } catch (IOException e) {
                System.out
                        .println("can't load properties from file ./midFileServErr.properties");
            }
            errorDefine = loaded;
        }

        // Keys are the decimal form of the error number, e.g. 5 is looked up as "5".
        String m = (String) errorDefine.get(Integer.toString(errno));
        if (m == null) {
            m = "Unknown error number";
        }

        return m;
    }
}
