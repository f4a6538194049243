/*
 * Wraps an array of TColSpeInfo2 records; the array constructor keeps the given reference without
 * copying it.
 */
package mdl.priv_server;

public class SEQTColSpeInfo2 {
    public TColSpeInfo2 value[];
    public SEQTColSpeInfo2() {
    }

    public SEQTColSpeInfo2 (TColSpeInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
