package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TSysColumnInfo2
*/

public class TSysColumnInfo2
{
  /**
   * TSysColumnInfo2Helper carries these fields in this order: column_id, eng_name, chn_name.
   */
  public int column_id;
  public String eng_name;
  public String chn_name;

  /**
   * Default constructor
   */
  public TSysColumnInfo2() { }

  public TSysColumnInfo2(int column_id, String eng_name, String chn_name)
  {
    this.column_id = column_id;
    this.eng_name = eng_name;
    this.chn_name = chn_name;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
