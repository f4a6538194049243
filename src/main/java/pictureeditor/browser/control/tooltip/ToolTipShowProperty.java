package pictureeditor.browser.control.tooltip;

/**
 * 图形浏览器的显示设置。
 */
public class ToolTipShowProperty {

	private static final ToolTipShowProperty instance = new ToolTipShowProperty();

	/** 厂站画面是否优先使用本地文件 */
	private boolean useLocalFile = false;

	public static ToolTipShowProperty getInstance() {
		return instance;
	}

	public boolean isUseLocalFile() {
		return useLocalFile;
	}
}
