package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TSysTableInfo2
*/

public class TSysTableInfo2
{
  /**
   * TSysTableInfo2Helper carries these fields in this order: table_id, eng_name, chn_name.
   */
  public int table_id;
  public String eng_name;
  public String chn_name;

  /**
   * Default constructor
   */
  public TSysTableInfo2() { }

  public TSysTableInfo2(int table_id, String eng_name, String chn_name)
  {
    this.table_id = table_id;
    this.eng_name = eng_name;
    this.chn_name = chn_name;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
