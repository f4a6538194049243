/*
 * Reads and writes ONE_WARN_MESSAGE_STRU as a fixed run of scalars followed by the field-value
 * sequence. The stream carries no field names, so both methods must list the fields in the same
 * order; swapping two int calls on only one side would silently shift values between fields.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class ONE_WARN_MESSAGE_STRUHelper
{

    public static ONE_WARN_MESSAGE_STRU read(MDLInputStream mdl_istream)
    {
        ONE_WARN_MESSAGE_STRU new_value = new ONE_WARN_MESSAGE_STRU();
        new_value.setWarn_type(mdl_istream.read_int());
        new_value.setApp_no(mdl_istream.read_int());
        new_value.setNode_id(mdl_istream.read_long());
        // is_restrain and op_type are read with read_uchar to match the write_uchar calls in
        // write.
        new_value.setIs_restrain(mdl_istream.read_uchar());
        new_value.setOp_type(mdl_istream.read_uchar());
        new_value.setSound_table_key_field_order_no(mdl_istream.read_int());
        new_value.setReservered_1(mdl_istream.read_int());
        new_value.setReservered_2(mdl_istream.read_int());
        // Comes last because the sequence's length prefix and items follow all the scalars.
        new_value.setSeq_field_info(SEQ_FIELD_VALUEHelper.read(mdl_istream));
        return new_value;
    }

    public static void write(MDLOutputStream mdl_ostream, ONE_WARN_MESSAGE_STRU value)
    {
        mdl_ostream.write_int(value.getWarn_type());
        mdl_ostream.write_int(value.getApp_no());
        mdl_ostream.write_long(value.getNode_id());
        mdl_ostream.write_uchar(value.getIs_restrain());
        mdl_ostream.write_uchar(value.getOp_type());
        mdl_ostream.write_int(value.getSound_table_key_field_order_no());
        mdl_ostream.write_int(value.getReservered_1());
        mdl_ostream.write_int(value.getReservered_2());
        SEQ_FIELD_VALUEHelper.write(mdl_ostream, value.getSeq_field_info());
    }
}
