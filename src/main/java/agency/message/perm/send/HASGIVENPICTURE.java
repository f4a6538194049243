/*
 * Builds a request message whose convertData returns an ordered Vector of DataUnit values:
 * client_endian 1, func_no 23, length-and-string pairs for user name, password, node name and
 * picture name, then the has_password flag. A null string is sent as a zero length and an empty
 * string, so no field can be skipped and the unit count stays the same whatever is set. Setters
 * only store values that convertData reads when called.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENPICTURE extends SimpleMessage {

    private byte user_name_len = 0;
    private String user_name = null;
    private byte pass_len = 0;
    private String password = null;
    private byte node_name_len = 0;
    private String node_name = null;
    /**
     * Never assigned, so it stays 0 and only serves as the length for a null pic_name.
     */
    private byte pic_name_len = 0;
    private String pic_name = null;
    private byte has_password = 0;

    @Override
    public Vector convertData(){
        Vector vector = new Vector();

        // Units are added in a fixed order, and each length unit directly precedes its string, so
        // the pairs must stay together when editing.
        vector.add(new DataUnit((short) 2,1L));//client_endian
        vector.add(new DataUnit((short) 4,23L));//func_no
        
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
        // The length is the byte count of pic_name in the default charset; an empty but non-null
        // name gives length 0 and an empty string, the same units as null.
        if( pic_name != null ){
            vector.add(new DataUnit((short) 2,(pic_name.getBytes()).length));//pic_name_len
            vector.add(new DataUnit(pic_name));//pic_name
        }else{
            vector.add(new DataUnit((short) 2,pic_name_len));//pic_name_len = 0
            vector.add(new DataUnit(""));//pic_name
        }
        vector.add(new DataUnit((short) 2,has_password));//has_password

        return vector;
    }

    public boolean getHas_password(){
        if( has_password == 1 )
            return true;
        return false;
    }
    /**
     * Stores 1 for true and 0 for false, the only two values convertData will send.
     */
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

    public String getPic_name() {
        return pic_name;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }


}
