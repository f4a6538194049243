/*
 * Tree node whose user object is the picture file name, carrying a status string and an owner
 * name.
 */
package agency.util;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 图片工作节点：包含图片文件名信息及占用节点情况；
 * 默认用户名：******
 */
public class PictureNode extends DefaultMutableTreeNode {
	/**
	 * 含各种类型：正常节点、占用节点、修改的节点、新增的节点等。
	 * 一般为标准节点字符：null;例如修改过的节点为：M
	 */
	public String status;

	// 占用节点情况下，记录占用的用户名信息
	public String ownerName = "******";

	/**
	 * ownerName keeps the default '******' unless the three-argument constructor is used.
	 */
	public PictureNode(String fileName, String status) {
		super(fileName);
		this.status = status;
	}

	public PictureNode(String fileName, String status, String ownerName) {
		super(fileName);
		this.status = status;
		this.ownerName = ownerName;
	}

	public String getOwnerName() {
		return ownerName;
	}

}
