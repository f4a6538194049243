package mdl.priv_server;

/**
* Title:        Master Data Library
* Description:  Class for Handling IDL struct TSysReportInfo2
*/

public class TSysReportInfo2
{
  /**
   * TSysReportInfo2Helper writes rep_id then rep_name and reads them back in that order.
   */
  public int rep_id;
  public String rep_name;

  /**
   * Default constructor
   */
  public TSysReportInfo2() { }

  public TSysReportInfo2(int rep_id, String rep_name)
  {
    this.rep_id = rep_id;
    this.rep_name = rep_name;
  }

  @Override
  public String toString()
  {
    return null;
  }
}
