/*
 * Wraps an array of TFuncInfo2 records, keeping the constructor's array reference as given.
 */
package mdl.priv_server;

public class SEQTFuncInfo2 {
    public TFuncInfo2 value[];
    public SEQTFuncInfo2() {
    }

    public SEQTFuncInfo2 (TFuncInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
