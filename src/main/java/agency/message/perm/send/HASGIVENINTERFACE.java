/*
 * Builds a request message whose convertData returns an ordered Vector of DataUnit values:
 * client_endian 1, func_no 25, then length-and-string pairs for user name, password, node name and
 * interface name, and last the has_password flag. The setters only store fields and convertData
 * reads them on each call, so the Vector reflects the state at the moment of the call. A null
 * string goes out as a zero length followed by an empty string.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENINTERFACE extends SimpleMessage {

    /**
     * The byte length fields are never assigned in this class and stay 0; they only supply the
     * zero length in the null branches, while a set string gets its length computed from its
     * bytes.
     */
    private byte user_name_len = 0;
    private String user_name = null;
    private byte pass_len = 0;
    private String password = null;
    private byte node_name_len = 0;
    private String node_name = null;
    private byte int_name_len = 0;
    private String int_name = null;
    private byte has_password = 0;

    @Override
    public Vector convertData(){
        Vector vector = new Vector();
        vector.add(new DataUnit((short) 2,1L));//client_endian
        vector.add(new DataUnit((short) 4,25L));//func_no
        
        // Lengths are byte counts from getBytes in the platform default charset, not character
        // counts, so "abc" gives 3 in an ASCII-compatible charset but accented text can give more
        // than length().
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
        if( int_name != null ){
            vector.add(new DataUnit((short) 2,(int_name.getBytes()).length));//int_name_len
            vector.add(new DataUnit(int_name));//int_name
        }else{
            vector.add(new DataUnit((short) 2,int_name_len));//int_name_len = 0
            vector.add(new DataUnit(""));//int_name
        }
        // The flag is appended last and is 0 or 1, since setHas_password stores only those two
        // values.
        vector.add(new DataUnit((short) 2,has_password));//has_password
        return vector;
    }
    /**
     * Only the stored byte 1 reads as true; the default 0 reads as false.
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

    public String getInt_name() {
        return int_name;
    }

    public void setInt_name(String int_name) {
        this.int_name = int_name;
    }
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

}
