package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TUserGrhSpeInfo2
*/

public class TUserGrhSpeInfo2Holder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TUserGrhSpeInfo2 value;

  /**
   * Default constructor
   */
  public TUserGrhSpeInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TUserGrhSpeInfo2Holder(TUserGrhSpeInfo2 initial)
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
    value = TUserGrhSpeInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TUserGrhSpeInfo2Helper.write(ostream, value);
  }
}
