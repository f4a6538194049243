/*
 * Error record pairing a numeric error_no with an error_msg string. TDBErrorStruHelper reads and
 * writes error_no as an unsigned int.
 */
package mdl.priv_public;

//@param error_no 错误代码
//@param error_msg 错误信息
public class TDBErrorStru {

	 public long error_no; 
	 public String error_msg; 
        public TDBErrorStru() {
    }

    public TDBErrorStru(long _error_no,String _error_msg) {
	error_no = _error_no;
	error_msg = _error_msg;  
    }

    public String toString() {
        return null;
    }


}
