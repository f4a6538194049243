/*
 * Mutable record of three ints, two strings and a final int. TUserGrhLaySpeInfo2Helper moves these
 * six fields over MDL streams in exactly this declaration order.
 */
package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TUserGrhLaySpeInfo2
*/

public class TUserGrhLaySpeInfo2
{
  public int spe_id;
  public int user_id;
  public int resp_id;
  public String grh_name;
  public String lay_name;
  public int spe_priv;

  /**
   * Default constructor
   */
  public TUserGrhLaySpeInfo2() { }

  /**
   * Assigns every argument as given, without validation.
   */
  public TUserGrhLaySpeInfo2(int spe_id, int user_id, int resp_id, String grh_name, String lay_name, int spe_priv)
  {
    this.spe_id = spe_id;
    this.user_id = user_id;
    this.resp_id = resp_id;
    this.grh_name = grh_name;
    this.lay_name = lay_name;
    this.spe_priv = spe_priv;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
