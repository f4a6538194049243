package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TSysTableInfo2
*/

public class TSysTableInfo2Holder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TSysTableInfo2 value;

  /**
   * Default constructor
   */
  public TSysTableInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TSysTableInfo2Holder(TSysTableInfo2 initial)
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
    value = TSysTableInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TSysTableInfo2Helper.write(ostream, value);
  }
}
