package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TUserAllTabSpeInfo2
*/

public class TUserAllTabSpeInfo2Holder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TUserAllTabSpeInfo2 value;

  /**
   * Default constructor
   */
  public TUserAllTabSpeInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TUserAllTabSpeInfo2Holder(TUserAllTabSpeInfo2 initial)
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
    value = TUserAllTabSpeInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TUserAllTabSpeInfo2Helper.write(ostream, value);
  }
}
