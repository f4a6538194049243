/*
 * Plain record of three ints, two strings and a final int, declared in the order
 * TUserTabColSpeInfo2Helper encodes them; the full constructor only assigns each field.
 */
package mdl.priv_server;

public class TUserTabColSpeInfo2 {

	public int spe_id;
    public int user_id;
    public int resp_id;
    public String tab_name;
    public String col_name;
    public int spe_priv;
    
    public TUserTabColSpeInfo2(){}
    
    public TUserTabColSpeInfo2(int _spe_id, int _user_id, int _resp_id, String _tab_name, 
    		String _col_name, int _spe_priv){
    	spe_id = _spe_id;
        user_id = _user_id;
        resp_id = _resp_id;
        tab_name = _tab_name;
        col_name = _col_name;
        spe_priv = _spe_priv;
    }
    
    public String toString() {
    	return null;
    }
	
}
