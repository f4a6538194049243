package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TRoleTabColSpeInfo2
*/

public class TRoleTabColSpeInfo2Holder
{
  /**
   * Null after the default constructor; _write then passes null to the helper, which throws
   * NullPointerException.
   */
  public TRoleTabColSpeInfo2 value;

  /**
   * Default constructor
   */
  public TRoleTabColSpeInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TRoleTabColSpeInfo2Holder(TRoleTabColSpeInfo2 initial)
  {
    value = initial;
  }

  /**
   * Reader
   * @param istream
   */
  public void _read(MDLInputStream istream)
  {
    // Swaps in a new object rather than updating the one already held.
    value = TRoleTabColSpeInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TRoleTabColSpeInfo2Helper.write(ostream, value);
  }
}
