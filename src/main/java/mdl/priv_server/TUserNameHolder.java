package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TUserName
*/

public class TUserNameHolder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TUserName value;

  /**
   * Default constructor
   */
  public TUserNameHolder() { }

  /**
   * Constructor
   * @param initial
   */
  public TUserNameHolder(TUserName initial)
  {
    value = initial;
  }

  /**
   * Reader
   * @param istream
   */
  public void _read(MDLInputStream istream)
  {
    // Swaps in a new object rather than updating the one held.
    value = TUserNameHelper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TUserNameHelper.write(ostream, value);
  }
}
