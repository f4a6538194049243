/*
 * Sends the file period, counted in days per the field note, as one Integer in a single-element
 * Vector; -1 is sent when setValFileForm was never called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_JOUL_PERIOD extends DefaultMidEvent{
    /**保存文件周期	LONG（按天设置）*/
    private int valFileForm = -1;
    public Vector toSendContent(){
        Vector pVec = new Vector();
        pVec.add(new Integer(getValFileForm()));
        return pVec;
    }


    //===========getter and setter===========//
    public int getValFileForm() {
        return valFileForm;
    }

    public void setValFileForm(int valFileForm) {
        this.valFileForm = valFileForm;
    }

}
