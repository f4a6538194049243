/*
 * Pairs an int func_id with an int priv; both are sent on the stream as ints.
 */
package mdl.priv_server;

public class TFuncPriv
{
  public TFuncPriv ()
  {
  }

  public TFuncPriv (int _func_id, int _priv)
  {
    func_id = _func_id;
    priv = _priv;
  }

  public String toString ()
  {
    return null;
  }

  public int func_id;
  public int priv;
}
