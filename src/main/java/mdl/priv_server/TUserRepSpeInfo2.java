/*
 * Plain record of four ints and one string, declared in the order TUserRepSpeInfo2Helper reads and
 * writes them; the full constructor only assigns each field.
 */
package mdl.priv_server;

public class TUserRepSpeInfo2 {

	public int spe_id;
    public int user_id;
    public int resp_id;
    public String rep_name;
    public int spe_priv;
    
    public TUserRepSpeInfo2(){}
    
    public TUserRepSpeInfo2(int _spe_id, int _user_id, int _resp_id, String _rep_name, int _spe_priv){
    	spe_id = _spe_id;
        user_id = _user_id;
        resp_id = _resp_id;
        rep_name = _rep_name;
        spe_priv = _spe_priv;
    }

    
    public String toString() {
    	return null;
    }

}
