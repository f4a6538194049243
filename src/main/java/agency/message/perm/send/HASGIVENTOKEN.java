/*
 * Builds a request message whose convertData returns an ordered Vector of DataUnit values:
 * client_endian 1, func_no 27, length-and-string pairs for user name, password, node name and
 * token name, then token_flag and the has_password flag. Null strings become a zero length and an
 * empty string. Setters only store values, and the Vector is rebuilt from them on each call.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENTOKEN extends SimpleMessage {

    private byte user_name_len = 0;
    private String user_name = null;
    private byte pass_len = 0;
    private String password = null;
    private byte node_name_len = 0;
    private String node_name = null;
    /**
     * Never assigned, so it stays 0 and only gives the length for a null token_name.
     */
    private byte token_name_len = 0;
    private String token_name = null;
    /**
     * Defaults to -1 and, unlike sentinel checks elsewhere, is written as-is, so an unset flag
     * goes out as -1.
     */
    private int token_flag = -1;
    private byte has_password = 0;

    @Override
    public Vector convertData(){
        Vector vector = new Vector();
        vector.add(new DataUnit((short) 2,1L));//client_endian
        vector.add(new DataUnit((short) 4,27L));//func_no
        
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
        // A set token name sends its default-charset byte count then the string; "t1" gives 2 in
        // an ASCII-compatible charset.
        if( token_name != null ){
            vector.add(new DataUnit((short) 2,(token_name.getBytes()).length));//token_name_len
            vector.add(new DataUnit(token_name));//token_name
        }else{
            vector.add(new DataUnit((short) 2,token_name_len));//token_name_len = 0
            vector.add(new DataUnit(""));//token_name
        }
        // token_flag sits between the token name and has_password, so its position must not move.
        vector.add(new DataUnit((short) 4,token_flag));//token_flag
        vector.add(new DataUnit((short) 2,has_password));//has_password
        return vector;
    }

    public boolean getHas_password(){
        if( has_password == 1 )
            return true;
        return false;
    }
    /**
     * Stores 1 or 0, which getHas_password maps back to true or false.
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

    public String getToken_name() {
        return token_name;
    }

    public void setToken_name(String token_name) {
        this.token_name = token_name;
    }
    public int getToken_flag(){
        return token_flag;
    }

    public void setToken_flag(int token_flag) {
        this.token_flag = token_flag;
    }
    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
