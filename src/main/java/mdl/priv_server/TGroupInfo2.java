/*
 * Mutable record of an int group_id, the strings group_name and group_desp, and four long fields
 * machine1 to machine4. TGroupInfo2Helper fills the four long fields from read_uint and sends them
 * with write_uint.
 */
package mdl.priv_server;

public class TGroupInfo2
{
  public TGroupInfo2 ()
  {
  }

  public TGroupInfo2 (
    int _group_id,
    String _group_name,
    String _group_desp,
    long _machine1,
    long _machine2,
    long _machine3,
    long _machine4)
  {
    group_id = _group_id;
    group_name = _group_name;
    group_desp = _group_desp;
    machine1 = _machine1;
    machine2 = _machine2;
    machine3 = _machine3;
    machine4 = _machine4;
  }

  public String toString()
  {
     return null;
  }

  public int group_id;
  public String group_name;
  public String group_desp;
  public long machine1;
  public long machine2;
  public long machine3;
  public long machine4;
}
