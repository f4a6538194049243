package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TUserGrhLaySpeInfo2
*/

public class TUserGrhLaySpeInfo2Holder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TUserGrhLaySpeInfo2 value;

  /**
   * Default constructor
   */
  public TUserGrhLaySpeInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TUserGrhLaySpeInfo2Holder(TUserGrhLaySpeInfo2 initial)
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
    value = TUserGrhLaySpeInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TUserGrhLaySpeInfo2Helper.write(ostream, value);
  }
}
