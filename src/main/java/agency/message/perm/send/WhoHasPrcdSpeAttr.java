/*
 * Builds the request with type value 17, carrying a prcd name and a short flag after the leading
 * unit (2, 1L). A null name is sent as length -1 and an empty string, and the flag goes out in a
 * unit tagged 3 and defaults to 0 if never set.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class WhoHasPrcdSpeAttr extends SimpleMessage
{
  private int prcd_name_len = -1;
  private String prcd_name;
  private short prcd_spe_flag;


  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    //type
    v.add(new DataUnit((short) 4,17L));
    if(prcd_name!=null)  //prcd name
    {
      // The length is the getBytes byte count in the default charset, not the character count.
      v.add(new DataUnit((short) 2,prcd_name.getBytes().length));
      v.add(new DataUnit(prcd_name));
    }
    else
    {
      v.add(new DataUnit((short) 2,prcd_name_len));
      v.add(new DataUnit(""));
    }
    v.add(new DataUnit((short) 3,prcd_spe_flag));
    return v;
  }

  public String getPrcd_name()
  {
    return prcd_name;
  }

  public void setPrcd_name(String new_prcd_name)
  {
    prcd_name = new_prcd_name;
  }

  public short getPrcd_spe_flag()
  {
    return prcd_spe_flag;
  }

  public void setPrcd_spe_flag(short new_prcd_spe_flag)
  {
    prcd_spe_flag=new_prcd_spe_flag;
  }
}
