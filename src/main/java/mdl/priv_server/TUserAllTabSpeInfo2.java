package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TUserAllTabSpeInfo2
*/

public class TUserAllTabSpeInfo2
{
  /**
   * TUserAllTabSpeInfo2Helper carries these fields in declaration order: three ints, tab_name,
   * then spe_priv.
   */
  public int spe_id;
  public int user_id;
  public int resp_id;
  public String tab_name;
  public int spe_priv;

  /**
   * Default constructor
   */
  public TUserAllTabSpeInfo2() { }

  public TUserAllTabSpeInfo2(int spe_id, int user_id, int resp_id, String tab_name, int spe_priv)
  {
    this.spe_id = spe_id;
    this.user_id = user_id;
    this.resp_id = resp_id;
    this.tab_name = tab_name;
    this.spe_priv = spe_priv;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
