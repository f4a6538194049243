/*
 * Mutable slot for one TFutSmpDataInfo that _read replaces from an MDLInputStream and _write sends
 * to an MDLOutputStream, both through TFutSmpDataInfoHelper.
 */
package mdl.plan_up_data;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class TFutSmpDataInfoHolder {
    public TFutSmpDataInfo value;

    public TFutSmpDataInfoHolder() {
    }

    public TFutSmpDataInfoHolder(TFutSmpDataInfo initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = TFutSmpDataInfoHelper.read(in);
    }

    public void _write(MDLOutputStream out) {
        TFutSmpDataInfoHelper.write(out, value);
    }
}
