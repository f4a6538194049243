/*
 * Wraps an array of TGraphInfo2 records; the array constructor stores the reference it is given.
 */
package mdl.priv_server;

public class SEQTGraphInfo2 {
    public TGraphInfo2 value[];
    public SEQTGraphInfo2() {
    }

    public SEQTGraphInfo2 (TGraphInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
