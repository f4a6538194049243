/*
 * Boxes one ONE_WARN_DW_MESSAGE_STRU in a public field; _read overwrites it with a newly decoded
 * struct and _write sends the current one through the helper.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class ONE_WARN_DW_MESSAGE_STRUHolder  {
public ONE_WARN_DW_MESSAGE_STRU value;

public ONE_WARN_DW_MESSAGE_STRUHolder()
{
}

public ONE_WARN_DW_MESSAGE_STRUHolder(ONE_WARN_DW_MESSAGE_STRU value)
{
    this.value = value;
}

public void _read(MDLInputStream mdl_istream)
{
    value = ONE_WARN_DW_MESSAGE_STRUHelper.read(mdl_istream);
}

public void _write(MDLOutputStream mdl_ostream)
{
    ONE_WARN_DW_MESSAGE_STRUHelper.write(mdl_ostream,value);
}

}
