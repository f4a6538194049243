/*
 * Builds a request message whose convertData returns an ordered Vector of DataUnit values:
 * client_endian 1, func_no 7, the user name pair, user_id, the password pair, the area name pair,
 * node_id, the graph name pair and the has_password flag. User name and password fall back to a
 * zero length and empty string when null, but area name and graph name have no fallback and must
 * be set first. Numeric ids default to -1.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGRHSPEATTR extends SimpleMessage {


    private byte user_name_len = 0;
    private String user_name = null;
    /**
     * Defaults to -1, the unset marker convertData checks.
     */
    private int user_id = -1;
    private byte pass_len = 0;
    private String password = null;
    private byte area_name_len = 0;
    private String area_name = null;
    /**
     * Defaults to -1 and is written without a check, so an unset node id goes out as -1.
     */
    private long node_id = -1;
    private byte graph_name_len = 0;
    private String graph_name = null;
    private byte has_password = 0;

    @Override
    public Vector convertData(){
        Vector vector = new Vector();
        vector.add(new DataUnit((short) 2,1L));//client_endian
        vector.add(new DataUnit((short) 4,7L));//func_no

        if( user_name != null ){
            vector.add(new DataUnit((short) 2,(user_name.getBytes()).length));//user_name_len 
            vector.add(new DataUnit(user_name));//user_name
        }else{
            vector.add(new DataUnit((short) 2,user_name_len));//user_name_len = 0
            vector.add(new DataUnit(""));//user_name
        }
        // Both branches send -1 when unset, the else as the long -1L; a set id such as 42 is
        // passed through the int field.
        if( user_id != -1 )//-1表示还没有设置值。
            vector.add(new DataUnit((short) 4,user_id));//user_id
        else
            vector.add(new DataUnit((short) 4,-1L));//user_id
        if( password != null ){
            vector.add(new DataUnit((short) 2,(password.getBytes()).length));//pass_len
            vector.add(new DataUnit(password));//password
        }else{
            vector.add(new DataUnit((short) 2,pass_len));//pass_len = 0
            vector.add(new DataUnit(""));//password
        }
        // area_name has no null check, so convertData throws NullPointerException unless it was
        // set; an empty string gives length 0.
        vector.add(new DataUnit((short) 2,area_name.getBytes().length));//area_name_len 
        vector.add(new DataUnit(area_name));//area_name
        // node_id uses code 15 instead of the 2 and 4 used for the other numeric units here.
        vector.add(new DataUnit((short) 15,node_id));//node_id
        // graph_name, like area_name, must be non-null before convertData is called.
        vector.add(new DataUnit((short) 2,graph_name.getBytes().length));//graph_name_len 
        vector.add(new DataUnit(graph_name));//graph_name
        vector.add(new DataUnit((short) 2,has_password));//has_password
        return vector;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public long getNode_id() {
        return node_id;
    }

    public void setNode_id(long node_id) {
        this.node_id = node_id;
    }

    public String getGraph_name() {
        return graph_name;
    }

    public void setGraph_name(String graph_name) {
        this.graph_name = graph_name;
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
}
