/*
 * Mutable record linking a spe_id and a role_id to a rep_name with an int spe_priv.
 * TRoleRepSpeInfo2Helper sends the fields in this declared order.
 */
package mdl.priv_server;

public class TRoleRepSpeInfo2
{
  public TRoleRepSpeInfo2 ()
  {
  }

  public TRoleRepSpeInfo2 (
    int _spe_id,
    int _role_id,
    String _rep_name,
    int _spe_priv)
  {
    spe_id = _spe_id;
    role_id = _role_id;
    rep_name = _rep_name;
    spe_priv = _spe_priv;
  }

  public String toString()
  {
     return null;
  }

  public int spe_id;
  public int role_id;
  public String rep_name;
  public int spe_priv;
}
