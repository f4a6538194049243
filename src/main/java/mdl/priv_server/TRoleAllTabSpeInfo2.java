/*
 * Mutable record tying a spe_id and a role_id to a tab_name, with an int spe_priv.
 * TRoleAllTabSpeInfo2Helper sends the fields in declaration order.
 */
package mdl.priv_server;

public class TRoleAllTabSpeInfo2
{
  public TRoleAllTabSpeInfo2 ()
  {
  }

  public TRoleAllTabSpeInfo2 (
    int _spe_id,
    int _role_id,
    String _tab_name,
    int _spe_priv)
  {
    spe_id = _spe_id;
    role_id = _role_id;
    tab_name = _tab_name;
    spe_priv = _spe_priv;
  }

  public String toString()
  {
     return null;
  }

  public int spe_id;
  public int role_id;
  public String tab_name;
  public int spe_priv;
}
