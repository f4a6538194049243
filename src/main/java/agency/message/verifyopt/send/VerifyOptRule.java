/*
 * Request message for switch verification that carries four string fields; convertData emits them
 * as DataUnits in the fixed order command type, station id, equipment id, on/off flag.
 */
package agency.message.verifyopt.send;

import agency.message.base.DataUnit;
import agency.message.base.SimpleMessage;

import java.util.Vector;

public class VerifyOptRule extends SimpleMessage {
    /**
     * The fields default to empty strings, so convertData never wraps a null when a setter was
     * skipped; VerifyOptAgency pads them with NULs to widths 64, 20, 20 and 4 before sending.
     */
    private String cmd_type = "";
    private String st_id = "";
    private String eq_id = "";
    private String on_off = "";


    @Override
    public Vector convertData() {
        Vector returnData = new Vector();
        returnData.add(new DataUnit(this.cmd_type));
        returnData.add(new DataUnit(this.st_id));
        returnData.add(new DataUnit(this.eq_id));
        returnData.add(new DataUnit(this.on_off));
        return returnData;
    }

    public String getCmd_type() {
        return cmd_type;
    }

    public void setCmd_type(String cmd_type) {
        this.cmd_type = cmd_type;
    }

    public String getSt_id() {
        return st_id;
    }

    public void setSt_id(String st_id) {
        this.st_id = st_id;
    }

    public String getEq_id() {
        return eq_id;
    }

    public void setEq_id(String eq_id) {
        this.eq_id = eq_id;
    }

    public String getOn_off() {
        return on_off;
    }

    public void setOn_off(String on_off) {
        this.on_off = on_off;
    }
}
