package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TUserInfoP
*/

public class TUserInfoPHolder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TUserInfoP value;

  /**
   * Default constructor
   */
  public TUserInfoPHolder() { }

  /**
   * Constructor
   * @param initial
   */
  public TUserInfoPHolder(TUserInfoP initial)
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
    value = TUserInfoPHelper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TUserInfoPHelper.write(ostream, value);
  }
}
