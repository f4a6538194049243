/*
 * Wraps an array of TRoleGrhLaySpeInfo2 records; the array constructor keeps the reference it
 * receives without copying.
 */
package mdl.priv_server;

public class SEQTRoleGrhLaySpeInfo2 {
    public TRoleGrhLaySpeInfo2 value[];
    public SEQTRoleGrhLaySpeInfo2() {
    }

    public SEQTRoleGrhLaySpeInfo2 (TRoleGrhLaySpeInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
