/*
 * Mutable record of an int func_id and three strings. TFuncInfo2Helper reads and writes these
 * fields in the same order they are declared here.
 */
package mdl.priv_server;

public class TFuncInfo2
{
  public TFuncInfo2 ()
  {
  }

  public TFuncInfo2 (
    int _func_id,
    String _func_name,
    String _func_define,
    String _func_desp)
  {
    func_id = _func_id;
    func_name = _func_name;
    func_define = _func_define;
    func_desp = _func_desp;
  }

  public String toString()
  {
     return null;
  }

  public int func_id;
  public String func_name;
  public String func_define;
  public String func_desp;
}
