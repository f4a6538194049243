/*
 * Mutable box for a UDataValue. _read and _write delegate to UDataValueHelper, replacing the held
 * value or emitting it.
 */
package mdl.priv_public;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class UDataValueHolder {
    public UDataValue value;

    public UDataValueHolder() {
    }

    public UDataValueHolder(UDataValue initial) {
        value = initial;
    }

    public void _read(MDLInputStream in) {
        value = UDataValueHelper.read(in);
    }

    /**
     * value must be set first, since the helper asks it for its discriminator.
     */
    public void _write(MDLOutputStream out) {
        UDataValueHelper.write(out, this.value);
    }


}
