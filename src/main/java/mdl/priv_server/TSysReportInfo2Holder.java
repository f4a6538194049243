package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TSysReportInfo2
*/

public class TSysReportInfo2Holder
{
  /**
   * Null after the default constructor; _write with null makes the helper throw
   * NullPointerException.
   */
  public TSysReportInfo2 value;

  /**
   * Default constructor
   */
  public TSysReportInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TSysReportInfo2Holder(TSysReportInfo2 initial)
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
    value = TSysReportInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TSysReportInfo2Helper.write(ostream, value);
  }
}
