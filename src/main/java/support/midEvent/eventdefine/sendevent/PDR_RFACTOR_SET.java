/*
 * Sends a clock scale factor as one Float in a single-element Vector; the field starts at -1, so
 * that value is sent if setScale is never called.
 */
package support.midEvent.eventdefine.sendevent;

import java.util.Vector;

import support.midEvent.DefaultMidEvent;

public class PDR_RFACTOR_SET extends DefaultMidEvent{
    /**时钟变换因子 	FLOAT*/
    private float scale = -1;

    public Vector toSendContent() {
        Vector pVec = new Vector();
        pVec.add(new Float(getScale()));
        return pVec;
    }


    //===========getter and setter===========//
    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
