/*
 * Mutable record of a role_id, the strings role_name and role_desp, and a role_priv char array.
 * TRoleInfo2Helper fixes role_priv at 201 chars on the stream.
 */
package mdl.priv_server;

public class TRoleInfo2
{
  public TRoleInfo2 ()
  {
  }

  public TRoleInfo2 (
    int _role_id,
    String _role_name,
    String _role_desp,
    char[] _role_priv)
  {
    role_id = _role_id;
    role_name = _role_name;
    role_desp = _role_desp;
    role_priv = _role_priv;
  }

  public String toString()
  {
     return null;
  }

  public int role_id;
  public String role_name;
  public String role_desp;
  public char[] role_priv;
}
