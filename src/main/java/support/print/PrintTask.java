package support.print;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.prefs.Preferences;

/**
 * 打印的任务，用于分页打印数据，供PrintPreviewDlg使用
 * 
 */
public interface PrintTask
{
	/**
	 * @return 实际要打印的总页数
	 */
	int getNumberOfPages();
	
	/**
	 * 打印第pageNumber页
	 */
	void printPage(Graphics g, int pageNumber);

	/**
	 * 预览第pageNumber页
	 * 
	 */
	void previewPage(Graphics g, int pageNumber);

	/**
	 * 页面格式
	 * 
	 * @param pageNumber 页码
	 * @return the pageFormat of certain page
	 */
	PageFormat getPageFormat(int pageNumber);

	/**
	 * 页面格式
	 * 
	 * @param pageNumber 页码
	 */
	void setPageFormat(int pageNumber, PageFormat pf);

	/**
	 * 缩放比例
	 */
	int getScale(int pageNumber);
	
	/**
	 * 缩放比例
	 * 
	 * @param pageNumber 页码
	 * @param scale 比率
	 */
	void setScale(int pageNumber, int scale);

	/**
	 * 打印机支持的缺省页面格式
	 */
	void setDefaultPageFormat(PageFormat pf);
	
	/**
	 * Counterpart of setDefaultPageFormat.
	 */
	PageFormat getDefaultPageFormat();
	
	/**
	 * 缺省 缩放
	 */
	void setDefaultScale(int scale);
	
	/**
	 * 返回预览或打印绘图区域的大小
	 */
	Dimension getSizeOfDrawArea(int pageNumber);
	
	/**
	 * 返回当前文档需要的缩放比例百分比，如100
	 */
	int getFillScale();
	
	boolean isCentered();
	
	void setCentered(boolean b);
	
	/**
	 * Save and restore task-specific print settings under the given preference node. An
	 * implementation may store nothing.
	 */
	void savePreferences(Preferences root);
	
	void loadPreferences(Preferences root);
}
