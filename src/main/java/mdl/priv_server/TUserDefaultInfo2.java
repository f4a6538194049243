/*
 * Mutable record of twelve public fields that TUserDefaultInfo2Helper writes and reads in this
 * declaration order, with TUserDefaultInfo2Holder carrying one instance through stream calls. The
 * strings travel as variable strings, while role_priv travels as a fixed block.
 */
package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TUserDefaultInfo2
*/

public class TUserDefaultInfo2
{
  public int user_id;
  public String user_name;
  public String user_alias;
  public String user_desp;
  public String user_pass;
  public long create_date;
  public long expire_date;
  public int remind_days;
  public int user_group;
  public int is_leader;
  /**
   * Kept in a long, but the helper sends it with write_uint and rebuilds it with read_uint.
   */
  public long user_role;
  /**
   * Must be non-null and at most 201 chars when written; a decoded record always has exactly 201.
   */
  public char[] role_priv;

  /**
   * Default constructor
   */
  public TUserDefaultInfo2() { }

  /**
   * Stores each argument as given with no checks, so role_priv is the caller's array, not a copy.
   */
  public TUserDefaultInfo2(int user_id, String user_name, String user_alias, String user_desp, String user_pass, long create_date, long expire_date, int remind_days, int user_group, int is_leader, long user_role, char[] role_priv)
  {
    this.user_id = user_id;
    this.user_name = user_name;
    this.user_alias = user_alias;
    this.user_desp = user_desp;
    this.user_pass = user_pass;
    this.create_date = create_date;
    this.expire_date = expire_date;
    this.remind_days = remind_days;
    this.user_group = user_group;
    this.is_leader = is_leader;
    this.user_role = user_role;
    this.role_priv = role_priv;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
