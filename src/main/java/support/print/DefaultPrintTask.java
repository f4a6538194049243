/*
 * Prints a whole AWT component as a single page. setDefaultPageFormat or setPageFormat stores the
 * one PageFormat shared by every page, and the default setter also picks the orientation from the
 * component's shape. printPage and previewPage both paint the component with printAll, and the
 * per-page getters and setters ignore the page number. pageFormat must be set before getFillScale
 * is called.
 */
package support.print;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.prefs.Preferences;

/**
 * 默认的打印任务，根据组件的大小调整和打印缩放尺寸
 * 
 */
public class DefaultPrintTask implements PrintTask
{
	private boolean centered;
	protected Component c = null;
	protected int scale = 100;
	protected PageFormat pageFormat = null;

	public DefaultPrintTask(Component _component)
	{
		this.c = _component;
	}

	/**
	 * Returns the largest whole percentage at which the component fits the imageable area in both
	 * directions; e.g. an area of 500x700 with a 1000x700 component gives wScale 50 and hScale
	 * 100, so 50.
	 */
	public int getFillScale()
	{
		int width = (int) pageFormat.getImageableWidth();
		int height = (int) pageFormat.getImageableHeight();
		Dimension d = c.getSize();
		int wScale = (int) (1.*width / d.width * 100);
		int hScale = (int) (1.*height / d.height * 100);
		return wScale < hScale ? wScale : hScale;
	}

	public int getNumberOfPages()
	{
		return 1;
	}

	public Dimension getSizeOfDrawArea(int pageNumber) {
		return c.getSize();
	}

	public void setDefaultPageFormat(PageFormat pf)
	{
		pageFormat = pf;
		Dimension d = c.getSize();
		// wider than high: landscape, otherwise portrait
		if (d.width > d.height)
		{
			// 0 and 1 are PageFormat.LANDSCAPE and PageFormat.PORTRAIT; a square component goes
			// portrait.
			pf.setOrientation(0);
		}
		else
		{
			pf.setOrientation(1);
		}
	}
	
	public void setDefaultScale(int scale)
	{
		this.scale = scale;
	}

	public void setPageFormat(int pageNumber, PageFormat pf)
	{
		pageFormat = pf;
	}

	public PageFormat getPageFormat(int pageNumber) {
		return pageFormat;
	}

	public void setScale(int pageNumber, int sc)
	{
		scale = sc;
	}

	public int getScale(int pageNumber)
	{
		return scale;
	}

	public void printPage(Graphics g, int pageNumber)
	{
		c.printAll(g);
	}

	public void previewPage(Graphics g, int pageNumber)
	{
		printPage(g, pageNumber);
	}

	public boolean isCentered()
	{
		return centered;
	}

	public void setCentered(boolean c)
	{
		this.centered = c;
	}

	public PageFormat getDefaultPageFormat()
	{
		return pageFormat;
	}

	@Override
	public void savePreferences(Preferences root)
	{
		// no preference here
	}

	@Override
	public void loadPreferences(Preferences root)
	{
		// no preference here
	}
}
