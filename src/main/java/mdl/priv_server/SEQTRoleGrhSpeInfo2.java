/*
 * Wraps an array of TRoleGrhSpeInfo2 records; the array constructor stores the caller's reference
 * unchanged.
 */
package mdl.priv_server;

public class SEQTRoleGrhSpeInfo2 {
    public TRoleGrhSpeInfo2 value[];
    public SEQTRoleGrhSpeInfo2() {
    }

    public SEQTRoleGrhSpeInfo2 (TRoleGrhSpeInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
