/*
 * Builds a request message whose convertData returns an ordered Vector of DataUnit values:
 * client_endian 1, func_no 22, length-and-string pairs for user name, password, node name and
 * operate name, then oper_area and the has_password flag. Each null string becomes a zero length
 * plus an empty string, and oper_area uses -1 to mark that no value was set. Setters only store
 * fields; convertData rebuilds the Vector from the current state on every call.
 */
package agency.message.perm.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class HASGIVENOPERATE extends SimpleMessage {

    private byte user_name_len = 0;
    private String user_name = null;
    private byte pass_len = 0;
    private String password = null;
    private byte node_name_len = 0;
    private String node_name = null;
    /**
     * Like the other length bytes, this is never assigned and stays 0, so it only supplies the
     * zero length for a null operate_name.
     */
    private byte operate_name_len = 0;
    private String operate_name = null;
    /**
     * Starts at the -1 sentinel that convertData checks; a caller who sets -1 explicitly cannot be
     * told apart from one who never set it.
     */
    private int oper_area = -1;
    private byte has_password = 0;

    @Override
    public Vector convertData(){
        Vector vector = new Vector();
        vector.add(new DataUnit((short) 2,1L));//client_endian
        vector.add(new DataUnit((short) 4,22L));//func_no
        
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
        // The order of these add calls fixes the order of units in the Vector, so moving a block
        // shifts every later field a reader expects.
        if( operate_name != null ){
            vector.add(new DataUnit((short) 2,(operate_name.getBytes()).length));//operate_name_len
            vector.add(new DataUnit(operate_name));//operate_name
        }else{
            vector.add(new DataUnit((short) 2,operate_name_len));//operate_name_len = 0
            vector.add(new DataUnit(""));//operate_name
        }
        // Both branches emit the value -1 when unset, the else as the long literal -1L; any other
        // value, such as 3, is passed through the int field unchanged.
        if( oper_area != -1 )//-1表示还没有设置值。
            vector.add(new DataUnit((short) 4,oper_area));//oper_area
        else
            vector.add(new DataUnit((short) 4,-1L));//oper_area
        vector.add(new DataUnit((short) 2,has_password));//has_password

        return vector;
    }
    public int getOper_area() {
        return oper_area;
    }

    public void setOper_area(int oper_area) {
        this.oper_area = oper_area;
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

    public String getOperate_name() {
        return operate_name;
    }

    public void setOperate_name(String operate_name) {
        this.operate_name = operate_name;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }



}
