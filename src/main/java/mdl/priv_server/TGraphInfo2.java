/*
 * Mutable record of an int grh_id and a grh_name string, serialized by TGraphInfo2Helper.
 */
package mdl.priv_server;

public class TGraphInfo2
{
  public TGraphInfo2 ()
  {
  }

  public TGraphInfo2 (
    int _grh_id,
    String _grh_name)
  {
    grh_id = _grh_id;
    grh_name = _grh_name;
  }

  public String toString()
  {
     return null;
  }

  public int grh_id;
  public String grh_name;
}
