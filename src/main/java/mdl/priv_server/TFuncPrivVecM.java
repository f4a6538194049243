/*
 * Wraps an array of TFuncPriv entries for transfer as one sequence.
 */
package mdl.priv_server;

public class TFuncPrivVecM
{
  public TFuncPrivVecM ()
  {
  }

  public TFuncPrivVecM (TFuncPriv[] _items)
  {
    items = _items;
  }

  public String toString ()
  {
    return null;
  }

  public TFuncPriv[] items;
}
