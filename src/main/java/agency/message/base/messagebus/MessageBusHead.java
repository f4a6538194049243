package agency.message.base.messagebus;

/**
 * Plain holder for the ten message-bus head fields. Their wire order and widths are set by
 * MessageBusHeadHelper. domain, context, verCoding and remain are kept as short but are read and
 * written with read_uchar and write_uchar.
 */
public class MessageBusHead
{
	//消息长度，包括消息头的长度、消息体的长度和用于检验的字段的长度总和
	private short length;
	//服务编号
	private short serv;
	//消息序列号
	private short seq;
	//消息号
	private short event;
	//源或目的域
	private short domain;
	//源或目的上下文
	private short context;
	//源提交ID
	private short stid;
	//目的提交ID
	private short dtid;
	//版本和编码类型
	private short verCoding;
	//预留
	private short remain;

	/**
	 * Every field starts at 0. MessageBusHeadHelper.read fills them in one at a time.
	 */
	public MessageBusHead()
	{
	}

	/**
	 * 完全参数的构造函数
	 */
	public MessageBusHead(short length, short serv, short seq,
			short event, short domain, short context, short stid, short dtid,
			short verCoding, short remain) {


		this.length = length;
		this.serv = serv;
		this.seq = seq;
		this.event = event;
		this.domain = domain;
		this.context = context;
		this.stid = stid;
		this.dtid = dtid;
		this.verCoding = verCoding;
		this.remain = remain;
	}


	/**
	 * @return Returns the context.
	 */
	public short getContext() {
		return context;
	}
	/**
	 * @return Returns the domain.
	 */
	public short getDomain() {
		return domain;
	}
	/**
	 * @return Returns the dtid.
	 */
	public short getDtid() {
		return dtid;
	}
	/**
	 * @return Returns the event.
	 */
	public short getEvent() {
		return event;
	}
	/**
	 * @return Returns the length.
	 */
	public short getLength() {
		return length;
	}
	/**
	 * @return Returns the remain.
	 */
	public short getRemain() {
		return remain;
	}
	/**
	 * @return Returns the serv.
	 */
	public short getServ() {
		return serv;
	}
	/**
	 * @return Returns the seq.
	 */
	public short getSeq() {
		return seq;
	}
	/**
	 * @return Returns the stid.
	 */
	public short getStid() {
		return stid;
	}
	/**
	 * @return Returns the ver_coding.
	 */
	public short getVer_coding() {
		// Alias that returns the same value as getVerCoding.
		return getVerCoding();
	}
	/**
	 * @param context The context to set.
	 */
	public void setContext(short context) {
		this.context = context;
	}
	/**
	 * @param domain The domain to set.
	 */
	public void setDomain(short domain) {
		this.domain = domain;
	}
	/**
	 * @param dtid The dtid to set.
	 */
	public void setDtid(short dtid) {
		this.dtid = dtid;
	}
	/**
	 * @param event The event to set.
	 */
	public void setEvent(short event) {
		this.event = event;
	}
	/**
	 * @param length The length to set.
	 */
	public void setLength(short length) {
		this.length = length;
	}
	/**
	 * @param remain The remain to set.
	 */
	public void setRemain(short remain) {
		this.remain = remain;
	}
	/**
	 * @param serv The serv to set.
	 */
	public void setServ(short serv) {
		this.serv = serv;
	}
	/**
	 * @param seq The seq to set.
	 */
	public void setSeq(short seq) {
		this.seq = seq;
	}
	/**
	 * @param stid The stid to set.
	 */
	public void setStid(short stid) {
		this.stid = stid;
	}

	/**
	 * @param verCoding The verCoding to set.
	 */
	public void setVerCoding(short verCoding) {
		this.verCoding = verCoding;
	}
	/**
	 * @return Returns the verCoding.
	 */
	public short getVerCoding() {
		return verCoding;
	}
}
