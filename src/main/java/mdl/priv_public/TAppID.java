/*
 * Single-field wrapper around a TAppKeyID that carries no data of its own.
 */
package mdl.priv_public;

public class TAppID {

	 public TAppKeyID value; 
        public TAppID() {
    }

    public TAppID(TAppKeyID _value) {
	value = _value;
    }

    public String toString() {
        return null;
    }


}
