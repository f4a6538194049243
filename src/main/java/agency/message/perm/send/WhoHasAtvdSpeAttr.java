/*
 * Builds the request with type value 18, carrying an atvd name and a short flag after the leading
 * unit (2, 1L). A null name is sent as length -1 and an empty string, and the flag goes out in a
 * unit tagged 3 and defaults to 0 if never set.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class WhoHasAtvdSpeAttr extends SimpleMessage
{
  private int atvd_name_len = -1;
  private String atvd_name;
  private short atvd_spe_flag;


  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    //type
    v.add(new DataUnit((short) 4,18L));
    if(atvd_name!=null)  //atvd name
    {
      // The length is the getBytes byte count in the default charset, not the character count.
      v.add(new DataUnit((short) 2,atvd_name.getBytes().length));
      v.add(new DataUnit(atvd_name));
    }
    else
    {
      v.add(new DataUnit((short) 2,atvd_name_len));
      v.add(new DataUnit(""));
    }
    v.add(new DataUnit((short) 3,atvd_spe_flag));
    return v;
  }

  public String getAtvd_name()
  {
    return atvd_name;
  }

  public void setAtvd_name(String new_atvd_name)
  {
    atvd_name = new_atvd_name;
  }

  public short getAtvd_spe_flag()
  {
    return atvd_spe_flag;
  }

  public void setAtvd_spe_flag(short new_atvd_spe_flag)
  {
    atvd_spe_flag=new_atvd_spe_flag;
  }
}
