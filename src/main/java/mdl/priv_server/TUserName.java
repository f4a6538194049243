package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TUserName
*/

public class TUserName
{
  public char[] user_name;

  /**
   * Default constructor
   */
  public TUserName() { }

  public TUserName(char[] user_name)
  {
    this.user_name = user_name;
  }

  @Override
  public String toString()
  {
    // Uses the whole array, so any filler after the name is included; a null array throws
    // NullPointerException.
    return new String(user_name);
  }
}
