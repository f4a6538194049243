/*
 * Mutable record of a col_id, the strings col_chn and col_eng, and an int spe_info;
 * TColSpeInfo2Helper.read fills these fields one by one.
 */
package mdl.priv_server;

public class TColSpeInfo2 {
    public TColSpeInfo2() {
    }

    public TColSpeInfo2(int col_id, String col_chn, String col_eng, int spe_info) {
        this.col_id = col_id;
        this.col_chn = col_chn;
        this.col_eng = col_eng;
        this.spe_info = spe_info;
    }

    public String toString() {
        return null;
    }

    public int col_id;

    public String col_chn;

    public String col_eng;

    public int spe_info;
}
