/*
 * Keeps one SEQ_DW_MESSAGE_TYPE in a public field, replaced whole by _read and encoded as is by
 * _write through the helper.
 */
package mdl.warnservice;

import mdl.MDLInputStream;
import mdl.MDLOutputStream;

public class SEQ_DW_MESSAGE_TYPEHolder  {
public SEQ_DW_MESSAGE_TYPE value;

public SEQ_DW_MESSAGE_TYPEHolder()
{
}

public SEQ_DW_MESSAGE_TYPEHolder(SEQ_DW_MESSAGE_TYPE value)
{
    this.value = value;
}

public void _read(MDLInputStream mdl_istream)
{
    value = SEQ_DW_MESSAGE_TYPEHelper.read(mdl_istream);
}

public void _write(MDLOutputStream mdl_ostream)
{
    SEQ_DW_MESSAGE_TYPEHelper.write(mdl_ostream,value);
}

}
