package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TRoleTabColSpeInfo2
*/

public class TRoleTabColSpeInfo2
{
  /**
   * TRoleTabColSpeInfo2Helper reads and writes these fields in this declaration order, so
   * reordering here must be matched there.
   */
  public int spe_id;
  public int role_id;
  public String tab_name;
  public String col_name;
  public int spe_priv;

  /**
   * Default constructor
   */
  public TRoleTabColSpeInfo2() { }

  public TRoleTabColSpeInfo2(int spe_id, int role_id, String tab_name, String col_name, int spe_priv)
  {
    this.spe_id = spe_id;
    this.role_id = role_id;
    this.tab_name = tab_name;
    this.col_name = col_name;
    this.spe_priv = spe_priv;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
