/*
 * Wraps an array of TRoleInfo2 records, keeping the array reference passed to the constructor.
 */
package mdl.priv_server;

public class SEQTRoleInfo2 {
    public TRoleInfo2 value[];
    public SEQTRoleInfo2() {
    }

    public SEQTRoleInfo2 (TRoleInfo2[] value) {this.value = value;}

    public String toString() {
        return null;
    }

}
