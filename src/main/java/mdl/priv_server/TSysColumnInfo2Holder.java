package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TSysColumnInfo2
*/

public class TSysColumnInfo2Holder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TSysColumnInfo2 value;

  /**
   * Default constructor
   */
  public TSysColumnInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TSysColumnInfo2Holder(TSysColumnInfo2 initial)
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
    value = TSysColumnInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TSysColumnInfo2Helper.write(ostream, value);
  }
}
