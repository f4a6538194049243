/*
 * Builds a request message whose convertData returns an ordered Vector of DataUnit values:
 * client_endian, func_no 30, length-and-string pairs for user name, password and node name, the
 * has_password flag, then a count and one unit per region id. The count is taken from the id
 * Vector each time convertData runs, so it always matches the ids that follow. Setters and
 * getRegion_ids share the id Vector with the caller.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENREGIONS extends SimpleMessage {

    /**
     * Neither field has a setter, so the message always carries 1 and 30.
     */
    private byte client_endian = 1;
    private int func_no = 30;
    private byte user_name_len = 0;
    private String user_name = null;
    private byte pass_len = 0;
    private String password = null;
    private byte node_name_len = 0;
    private String node_name = null;
    private byte has_password = 0;
    /**
     * Any earlier value is overwritten in convertData, which sets it from region_id_vec.size()
     * before writing it.
     */
    private int region_num = 0;
    private Vector<Long> region_id_vec = new Vector<Long>();

    @Override
    public Vector convertData(){
        Vector vector = new Vector();
        vector.add(new DataUnit((short) 2,client_endian));//client_endian
        vector.add(new DataUnit((short) 4,func_no));//func_no
        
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
        vector.add(new DataUnit((short) 2,has_password));//has_password
        // With ids {5, 9} this gives 2, followed by two id units in the Vector's iteration order;
        // an empty Vector gives 0 and no id units.
        region_num = region_id_vec.size();
        vector.add(new DataUnit((short) 4,region_num));//region_num
        for( Long id : region_id_vec )
            vector.add(new DataUnit((short) 15,id.longValue()));//region_id
        return vector;
    }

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

    /**
     * Returns the live Vector, not a copy, so adding to it changes what the next convertData
     * sends.
     */
    public Vector<Long> getRegion_ids() {
        return region_id_vec;
    }

    /**
     * Replaces the shared Vector; passing null makes convertData throw NullPointerException at
     * size().
     */
    public void setRegion_ids(Vector<Long> region_id_vec) {
        this.region_id_vec = region_id_vec;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
