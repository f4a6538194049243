package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TUserNameVec
*/

public class TUserNameVec
{
  /**
   * The constructor stores the caller's array itself, so later changes to it show here.
   */
  public TUserName[] items;

  /**
   * Default constructor
   */
  public TUserNameVec() { }

  public TUserNameVec(TUserName[] items)
  {
    this.items = items;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
