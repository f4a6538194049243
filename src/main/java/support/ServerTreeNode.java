package support;

/**
 * 服务器节点，除CustomTreeNode的信息外还记录该服务器的主备状态
 */
public class ServerTreeNode extends CustomTreeNode {

	private static final long serialVersionUID = -1316502281290963717L;

	/** 1为主机，0为备机，2为不确定 */
	protected int masterFlag = 2;

	public int getMasterFlag() {
		return masterFlag;
	}
}
