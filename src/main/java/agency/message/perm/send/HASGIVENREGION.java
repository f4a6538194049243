/*
 * Builds a request message whose convertData returns an ordered Vector of DataUnit values:
 * client_endian 1, func_no 26, length-and-string pairs for user name, password, node name and
 * region name, then region type and the has_password flag. The first four strings fall back to a
 * zero length and empty string when null, but region type has no such fallback. Setters only store
 * fields, and convertData reads them fresh each time.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENREGION extends SimpleMessage {

    private byte user_name_len = 0;
    private String user_name = null;
    private byte pass_len = 0;
    private String password = null;
    private byte node_name_len = 0;
    private String node_name = null;
    /**
     * Never assigned, so it stays 0 and only feeds the null branch for region_name.
     */
    private byte region_name_len = 0;
    private String region_name = null;
    /**
     * Has no length field and no null check in convertData, so it must be set before convertData
     * runs; left null, region_type.getBytes() throws NullPointerException.
     */
    private String region_type = null;
    private byte has_password = 0;

    @Override
    public Vector convertData(){
        Vector vector = new Vector();
        vector.add(new DataUnit((short) 2,1L));//client_endian
        vector.add(new DataUnit((short) 4,26L));//func_no
        
        if( user_name != null ){
            vector.add(new DataUnit((short) 2,(user_name.getBytes()).length));//user_name_len 
            vector.add(new DataUnit(user_name));//user_name
        }else{
            vector.add(new DataUnit((short) 2,user_name_len));//user_name_len = 0
            vector.add(new DataUnit(""));//user_name
        }
        if( password != null ){
            vector.add(new DataUnit((short) 2,(password.getBytes()).length));//pass_len
            vector.add(new DataUnit(password));//password
        }else{
            vector.add(new DataUnit((short) 2,pass_len));//pass_len = 0
            vector.add(new DataUnit(""));//password
        }
        if( node_name != null ){
            vector.add(new DataUnit((short) 2,(node_name.getBytes()).length));//node_name_len
            vector.add(new DataUnit(node_name));//node_name
        }else{
            vector.add(new DataUnit((short) 2,node_name_len));//node_name_len = 0
            vector.add(new DataUnit(""));//node_name
        }
        if( region_name != null ){
            vector.add(new DataUnit((short) 2,(region_name.getBytes()).length));//region_name_len
            vector.add(new DataUnit(region_name));//region_name
        }else{
            vector.add(new DataUnit((short) 2,region_name_len));//region_name_len = 0
            vector.add(new DataUnit(""));//region_name
        }
        // An empty region_type is still accepted and gives length 0, while "ab" gives 2 in an
        // ASCII-compatible charset; only null fails here.
        vector.add(new DataUnit((short) 2,region_type.getBytes().length));//region_type_len 
        vector.add(new DataUnit(region_type));//region_type
        // The flag always comes after region type, so it stays the final unit.
        vector.add(new DataUnit((short) 2,has_password));//has_password
        return vector;
    }

    /**
     * True only when the stored byte is 1.
     */
    public boolean getHas_password(){
        if( has_password == 1 )
            return true;
        return false;
    }
    public void setHas_password( boolean has_password ){
        if(has_password)
            this.has_password = 1;
        else
            this.has_password = 0;
    }

    public String getNode_name() {
        return node_name;
    }

    public void setNode_name(String node_name) {
        this.node_name = node_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegion_type() {
        return region_type;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }




}
