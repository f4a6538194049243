/*
 * Wraps an array of TRoleAllTabSpeInfo2 records; the array constructor keeps the reference it
 * receives without copying.
 */
package mdl.priv_server;

public class SEQTRoleAllTabSpeInfo2 {
    public TRoleAllTabSpeInfo2 value[];
    public SEQTRoleAllTabSpeInfo2() {
    }

    public SEQTRoleAllTabSpeInfo2 (TRoleAllTabSpeInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
