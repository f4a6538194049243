/*
 * Wraps an array of TGroupInfo2 records; the array constructor keeps the caller's reference.
 */
package mdl.priv_server;

public class SEQTGroupInfo2 {
    public TGroupInfo2 value[];
    public SEQTGroupInfo2() {
    }

    public SEQTGroupInfo2 (TGroupInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
