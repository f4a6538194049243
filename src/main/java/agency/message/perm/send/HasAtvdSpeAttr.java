/*
 * Builds the request with type value 16, carrying a user name and an atvd name as length-prefixed
 * strings after the leading unit (2, 1L). convertData reads both through their getters, and either
 * may be null, in which case it sends length -1 followed by an empty string.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HasAtvdSpeAttr extends SimpleMessage
{
  private int user_name_len = -1;
  private String user_name;
  private int atvd_name_len = -1;
  private String atvd_name;


  @Override
  public Vector convertData()
  {
    Vector v = new Vector();
    v.add(new DataUnit((short) 2,1L));
    //type
    v.add(new DataUnit((short) 4,16L));
    if(getUser_name()!=null)  //user name
    {
      // The length is the getBytes byte count in the default charset, not the character count.
      v.add(new DataUnit((short) 2,getUser_name().getBytes().length));
      v.add(new DataUnit(getUser_name()));
    }
    else
    {
      // user_name_len has no setter, so this branch always sends -1.
      v.add(new DataUnit((short) 2,user_name_len));
      v.add(new DataUnit(""));
    }
    if(getAtvd_name()!=null)  //atvd name
    {
      v.add(new DataUnit((short) 2,getAtvd_name().getBytes().length));
      v.add(new DataUnit(getAtvd_name()));
    }
    else
    {
      v.add(new DataUnit((short) 2,atvd_name_len));
      v.add(new DataUnit(""));
    }

    return v;
  }

  public String getAtvd_name()
  {
    return atvd_name;
  }

  public void setAtvd_name(String new_atvd_name)
  {
    atvd_name=new_atvd_name;
  }

  public String getUser_name()
  {
    return user_name;
  }

  public void setUser_name(String new_user_name)
  {
    user_name=new_user_name;

  }

}
