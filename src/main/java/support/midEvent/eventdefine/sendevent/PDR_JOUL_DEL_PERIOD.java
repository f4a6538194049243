/*
 * Sends the file-keep period as one Integer in a single-element Vector. The field note gives a
 * range of 0 to 53 weeks, which nothing here checks, and -1 goes out if the value is unset.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_JOUL_DEL_PERIOD extends DefaultMidEvent{
    /**保存文件周期	LONG（按周设置，0-53）*/
    private int valFileKeep = -1;

    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Integer(getValFileKeep()));
        return pVec;
    }


    //===========getter and setter===========//
    public int getValFileKeep() {
        return valFileKeep;
    }


    public void setValFileKeep(int valFileKeep) {
        this.valFileKeep = valFileKeep;
    }
}
