/*
 * Mutable record pairing a spe_id and a role_id with the strings grh_name and lay_name and an int
 * spe_priv. TRoleGrhLaySpeInfo2Helper serializes the fields in the order they are declared here.
 */
package mdl.priv_server;

public class TRoleGrhLaySpeInfo2
{
  public TRoleGrhLaySpeInfo2 ()
  {
  }

  public TRoleGrhLaySpeInfo2 (
    int _spe_id,
    int _role_id,
    String _grh_name,
    String _lay_name,
    int _spe_priv)
  {
    spe_id = _spe_id;
    role_id = _role_id;
    grh_name = _grh_name;
    lay_name = _lay_name;
    spe_priv = _spe_priv;
  }

  public String toString()
  {
     return null;
  }

  public int spe_id;
  public int role_id;
  public String grh_name;
  public String lay_name;
  public int spe_priv;
}
