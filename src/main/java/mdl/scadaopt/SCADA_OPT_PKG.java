/*
 * One operation package: a header followed by a sequence of base items and a sequence of token
 * items, which SCADA_OPT_PKGHelper encodes in that order.
 */
package mdl.scadaopt;

public class SCADA_OPT_PKG {
	
	public TS_OPT_HEAD package_head; 			 // 操作包头信息
    public SEQ_SOPT_BASE base_info; 			 // 基本信息操作包项
    public SEQ_SOPT_TOKEN token_info; 			 // 令牌表操作包项

    public SCADA_OPT_PKG() {
    }

    public SCADA_OPT_PKG(TS_OPT_HEAD _package_head, SEQ_SOPT_BASE _base_info, SEQ_SOPT_TOKEN _token_info) {
        package_head = _package_head;
        base_info = _base_info;
        token_info = _token_info;
    }

    /**
     * Prints the header's multi-line text, then base_info's text; both fields must be non-null
     * when this runs.
     */
    @Override
    public String toString() {

        return new String("package_head\n" + package_head.toString() + "\n" + "base_info" + base_info.toString());
    }

}
