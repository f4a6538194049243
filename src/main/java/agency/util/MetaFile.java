package agency.util;

import java.io.Serializable;

/**<P>title: 客户端和服务器端的文件传输类</P>
 * <P>description: 含有文件和文件描述信息的类 扩展<P>
 *可以实现网络的文件、文件系统信息的交互
 */
/**
 * 在RMI中可以使用的元文件类：
 * 包含编辑器信息和文件路径。
 */
public class MetaFile implements Serializable {
	String fileInfo; //文件描述信息 可以包含本地文件路径/远程服务器上处理完毕文件路径

	Object editor;

	/**
	 * 初始化文件描述信息
	 */
	public MetaFile() {
		this("Unknow file", null);
	}

	/**
	 * 初始化文件描述信息
	 * @param fileInfo 文件路径等信息
	 */
	public MetaFile(String fileInfo) {
		this(fileInfo, null);
	}

	/**
	 * 初始化文件描述信息
	 * @param editor 编辑器等信息
	 */
	public MetaFile(Object editor) {
		this("Unknow file", editor);
	}

	/**
	 * 初始化文件描述信息
	 * @param fileInfo 文件路径等信息
	 * @param editor 编辑器等信息
	 */
	public MetaFile(String fileInfo, Object editor) {
		this.fileInfo = fileInfo;
		this.editor = editor;
	}

	/**
	 * 取得文件信息，例如文件名
	 * @return 文件描述信息
	 */
	public String getFileInfo() {
		return fileInfo;
	}

	/**
	 * 设置文件相关信息
	 * @param fileInfo 文件描述信息
	 */
	public void setFileInfo(String fileInfo) {
		this.fileInfo = fileInfo;
	}

	/**
	 * 取得文件
	 * @return 文件本身或者流文件
	 */
	public Object getFile() {
		return editor;
	}

	/**
	 * 设置文件信息
	 * @param editor 文件相关信息
	 */
	public void setFile(Object editor) {
		this.editor = editor;
	}

}
