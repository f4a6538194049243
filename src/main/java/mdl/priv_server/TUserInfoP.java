/*
 * Fixed-layout record whose four leading text fields and role_priv are raw char arrays rather than
 * Strings. TUserInfoPHelper sends each array as a fixed-size block of 64, 64, 128, 48 and 256
 * chars, with the scalar fields between them in declaration order.
 */
package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TUserInfoP
*/

public class TUserInfoP
{
  /**
   * Written only if at most 64 chars long; a decoded record always has exactly 64, with a
   * zero-filled tail when the helper wrote a shorter array.
   */
  public char[] user_name;
  public char[] user_alias;
  public char[] user_desp;
  public char[] user_pass;
  public long create_date;
  public long expire_date;
  public int remind_days;
  public int user_group;
  public int is_leader;
  public int user_id;
  /**
   * A long on this side, but carried as an unsigned 32-bit value through write_uint and read_uint.
   */
  public long user_role;
  public int reserv1;
  public char[] role_priv;

  /**
   * Default constructor
   */
  public TUserInfoP() { }

  public TUserInfoP(char[] user_name, char[] user_alias, char[] user_desp, char[] user_pass, long create_date, long expire_date, int remind_days, int user_group, int is_leader, int user_id, long user_role, int reserv1, char[] role_priv)
  {
    this.user_name = user_name;
    this.user_alias = user_alias;
    this.user_desp = user_desp;
    this.user_pass = user_pass;
    this.create_date = create_date;
    this.expire_date = expire_date;
    this.remind_days = remind_days;
    this.user_group = user_group;
    this.is_leader = is_leader;
    this.user_id = user_id;
    this.user_role = user_role;
    this.reserv1 = reserv1;
    this.role_priv = role_priv;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
