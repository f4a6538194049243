/*
 * Describes one warning record: eight scalar fields and a trailing sequence of field values,
 * exposed through plain getters and setters. ONE_WARN_MESSAGE_STRUHelper moves these fields to and
 * from a stream in declaration order, so the field list here and the helper's read and write
 * methods must change together.
 */
package mdl.warnservice;

public class ONE_WARN_MESSAGE_STRU {
    private  int warn_type ;
    private  int app_no ;
    private  long node_id ;
    /**
     * Held in a short, though the helper moves it with the uchar stream calls rather than a
     * short-sized call.
     */
    private  short is_restrain ;
    /**
     * Moved with the same uchar stream calls as is_restrain.
     */
    private  short op_type ;
    private  int sound_table_key_field_order_no ;
    private  int reservered_1 ;
    private  int reservered_2 ;
    /**
     * Nested sequence that comes after every scalar on the stream; the helper takes its element
     * count from the stream, not from any field here.
     */
    private  SEQ_FIELD_VALUE seq_field_info ;
    
    public ONE_WARN_MESSAGE_STRU() {
    }
    
    /**
     * Sets every field in declaration order; seq_field_info is stored by reference, so later
     * changes to its array show through this object.
     */
    public ONE_WARN_MESSAGE_STRU(int warn_type, int app_no, long node_id, short is_restrain, short op_type,int sound_table_key_field_order_no,int reservered_1,int reservered_2,SEQ_FIELD_VALUE seq_field_info) {
        this.warn_type = warn_type;
        this.app_no = app_no;
        this.node_id = node_id;
        this.is_restrain = is_restrain;
        this.op_type = op_type;
        this.sound_table_key_field_order_no=sound_table_key_field_order_no;
        this.reservered_1=reservered_1;
        this.reservered_2=reservered_2;
        this.seq_field_info=seq_field_info;
    }

    public int getWarn_type() {
        return warn_type;
    }

    public void setWarn_type(int warn_type) {
        this.warn_type = warn_type;
    }

    public int getApp_no() {
        return app_no;
    }

    public void setApp_no(int app_no) {
        this.app_no = app_no;
    }

    public long getNode_id() {
        return node_id;
    }

    public void setNode_id(long node_id) {
        this.node_id = node_id;
    }

    public short getIs_restrain() {
        return is_restrain;
    }

    public void setIs_restrain(short is_restrain) {
        this.is_restrain = is_restrain;
    }

    public short getOp_type() {
        return op_type;
    }

    public void setOp_type(short op_type) {
        this.op_type = op_type;
    }

    public int getSound_table_key_field_order_no() {
        return sound_table_key_field_order_no;
    }

    public void setSound_table_key_field_order_no(int sound_table_key_field_order_no) {
        this.sound_table_key_field_order_no = sound_table_key_field_order_no;
    }

    public int getReservered_1() {
        return reservered_1;
    }

    public void setReservered_1(int reservered_1) {
        this.reservered_1 = reservered_1;
    }

    public int getReservered_2() {
        return reservered_2;
    }

    public void setReservered_2(int reservered_2) {
        this.reservered_2 = reservered_2;
    }

    public SEQ_FIELD_VALUE getSeq_field_info() {
        return seq_field_info;
    }

    public void setSeq_field_info(SEQ_FIELD_VALUE seq_field_info) {
        this.seq_field_info = seq_field_info;
    }

    public  String toString()
    {
        // Currently not generated.
        return null;
    }
}
