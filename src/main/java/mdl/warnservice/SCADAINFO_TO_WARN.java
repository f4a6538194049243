/*
 * Plain data record of a flag and two ints in public fields, with no logic;
 * SCADAINFO_TO_WARNHelper serializes them in declaration order.
 */
package mdl.warnservice;

public class SCADAINFO_TO_WARN  {
    public short raise_flag ;
    public int res1 ;
    public int res2 ;

    public SCADAINFO_TO_WARN() {
    }

    public SCADAINFO_TO_WARN (short raise_flag, int res1, int res2)
    {
        this.raise_flag = raise_flag;
        this.res1 = res1;
        this.res2 = res2;
    }

    public  String toString()
    {
        // Currently not generated.
        return null;
    }
}
