package mdl.priv_server;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

/**
* Title:        Master Data Library
* Description:  Class for Handling Holder of TRoleRepSpeInfo2
*/

public class TRoleRepSpeInfo2Holder
{
  /**
   * Stays null after the default constructor until _read or the other constructor sets it.
   */
  public TRoleRepSpeInfo2 value;

  /**
   * Default constructor
   */
  public TRoleRepSpeInfo2Holder() { }

  /**
   * Constructor
   * @param initial
   */
  public TRoleRepSpeInfo2Holder(TRoleRepSpeInfo2 initial)
  {
    value = initial;
  }

  /**
   * Reader
   * @param istream
   */
  public void _read(MDLInputStream istream)
  {
    // Replaces the reference with the object the helper returns; an object held before is not
    // filled in.
    value = TRoleRepSpeInfo2Helper.read(istream);
  }

  /**
   * Writer
   * @param ostream
   */
  public void _write(MDLOutputStream ostream)
  {
    TRoleRepSpeInfo2Helper.write(ostream, value);
  }
}
