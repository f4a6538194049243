package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TUserDefaultInfo2
*/

public class TUserDefaultInfo2Holder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TUserDefaultInfo2 value;

  /**
   * Default constructor
   */
  public TUserDefaultInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TUserDefaultInfo2Holder(TUserDefaultInfo2 initial)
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
    value = TUserDefaultInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TUserDefaultInfo2Helper.write(ostream, value);
  }
}
