/*
 * Wraps a plain int array so it can be sent as a single sequence.
 */
package mdl.priv_server;

public class TFuncListVecM
{
  public TFuncListVecM ()
  {
  }

  public TFuncListVecM (int[] _items)
  {
    items = _items;
  }

  public String toString ()
  {
    return null;
  }

  public int[] items;
}
