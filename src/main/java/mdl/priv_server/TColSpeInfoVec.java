/*
 * Wraps an array of TColSpeInfo2 records so the whole sequence can be serialized as one unit.
 */
package mdl.priv_server;

public class TColSpeInfoVec {
    public TColSpeInfoVec() {}

    public TColSpeInfoVec(TColSpeInfo2[] col_spes_vec) {
        this.col_spes_vec = col_spes_vec;
    }

    public String toString() {
        return null;
    }

    public TColSpeInfo2[] col_spes_vec;
}
