/*
 * Pairs an int app_id with a TKeyID. TAppKeyIDHelper marshals the id first, then the key.
 */
package mdl.priv_public;

public class TAppKeyID {

	 public int app_id; 
	 public TKeyID key_id; 
        public TAppKeyID() {
    }

    public TAppKeyID(int _app_id,TKeyID _key_id) {
	app_id = _app_id;
	key_id = _key_id;  
    }

    public String toString() {
        return null;
    }


}
