/*
 * Converts a TColSpeInfo2 to and from the MDL streams as int, string, string, int. read must
 * consume the fields in exactly the order write emits them, or every later field on the stream is
 * misaligned.
 */
package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TColSpeInfo2Helper
{

  public static TColSpeInfo2 read (MDLInputStream in)
  {
    TColSpeInfo2 result = new TColSpeInfo2();
    result.col_id = in.read_int();
    result.col_chn = in.read_string();
    result.col_eng = in.read_string();
    result.spe_info = in.read_int();
    return result;
  }

  public static void write (MDLOutputStream out, TColSpeInfo2 s)
  {
    out.write_int(s.col_id);
    out.write_string(s.col_chn);
    out.write_string(s.col_eng);
    out.write_int(s.spe_info);
  }
}
