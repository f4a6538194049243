package support.print;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/**
 * 打印文本内容的任务，支持JDK的文本组件，如JEditorPane,JTextArea等
 *
 */
public class TextPrintTask extends DefaultPrintTask
{
	public TextPrintTask(String text)
	{
		this(new JTextArea(text));
	}
	
	public TextPrintTask(JTextComponent textComponent)
	{
		// The component is copied so that resizing it to the page width leaves the on-screen one
		// alone. The copy shares the document, so the text stays the same.
		super(cloneTextComponent(textComponent));
	}

	/**
	 * 复制一个新的文本组件，共享value的文档，前景、背景和字体与value一致；无法创建同类组件时使用JTextArea
	 */
	private static JTextComponent cloneTextComponent(JTextComponent value)
	{
		JTextComponent ret = null;
		try
		{
			// Needs an accessible no-argument constructor. Any failure falls back to a JTextArea.
			ret = (JTextComponent) value.getClass().newInstance();
		}
		catch(Exception e)
		{
			ret = new JTextArea();
		}
		ret.setDocument(value.getDocument());
		// Wrapping lets the text area take the page width set in updateComponentSize and grow in
		// height instead.
		if(ret instanceof JTextArea)
		{
			((JTextArea) ret).setLineWrap(true);
			((JTextArea) ret).setWrapStyleWord(true);
		}
		ret.setForeground(value.getForeground());
		ret.setBackground(value.getBackground());
		ret.setFont(value.getFont());
		return ret;
	}
	
	public int getFillScale()
	{
		int width = ( int ) pageFormat.getImageableWidth();
		Dimension d = c.getSize();
		// Only the width counts, because the text is reflowed to the page width and any extra
		// height goes onto further pages.
		return ( int ) (1.*width / d.width * 100);
	}

	public int getNumberOfPages()
	{
		Dimension d = c.getSize();
		int width = ( int ) pageFormat.getImageableWidth();
		int height = ( int ) pageFormat.getImageableHeight();

		d.width = ( int ) ( d.width * ( scale / 100. ) );
		d.height = ( int ) ( d.height * ( scale / 100. ) );

		int nCol = d.width / width + ( d.width % width == 0 ? 0 : 1 );
		int nRow = d.height / height + ( d.height % height == 0 ? 0 : 1 );
		return nCol * nRow;
	}

	public Dimension getSizeOfDrawArea(int pageNumber)
	{
		int width = ( int ) pageFormat.getImageableWidth();
		int height = ( int ) pageFormat.getImageableHeight();
		return new Dimension( width , height );
	}

	/**
	 * Unlike the parent, this does not set orientation. It only resizes the component to the new
	 * format.
	 */
	public void setDefaultPageFormat( PageFormat pf )
	{
		pageFormat = pf;
		updateComponentSize();
	}

	public void setDefaultScale( int sc )
	{
		scale = sc;
		updateComponentSize();
	}

	public void setScale( int pageNumber , int sc )
	{
		scale = sc;
		updateComponentSize();
	}

	public PageFormat getPageFormat( int pageNumber )
	{
		return pageFormat;
	}

	public void setPageFormat( int pageNumber , PageFormat pf )
	{
		pageFormat = pf;
		updateComponentSize();
	}

	public int getScale( int pageNumber )
	{
		return scale;
	}

	/**
	 * Example: imageable width 468 at scale 50 gives a 936-wide component. The first setSize fixes
	 * the width so the preferred size is computed for it. The second takes that preferred height.
	 * Every setter here that changes scale or page format calls this.
	 */
	private void updateComponentSize()
	{
		int width = (int) (( int ) pageFormat.getImageableWidth() / (scale/100.));
		c.setSize( width , 100 );
		c.setSize( c.getPreferredSize() );
	}

	public void printPage(Graphics g, int pageNumber)
	{
		Dimension d = c.getSize();// A4: 595 * 842 portrait,
		// width, height of the text component is fixed
		// if we want to show the whole pape, the text height is far less than 595, when the x0 is zero

		int width = ( int ) pageFormat.getImageableWidth();
		int height = ( int ) pageFormat.getImageableHeight();

		//scale this component to printer DPI
		d.width = ( int ) ( d.width * ( scale / 100. ) );
		d.height = ( int ) ( d.height * ( scale / 100. ) );

		int nCol = d.width / width + ( d.width % width == 0 ? 0 : 1 );
		int nRow = d.height / height + ( d.height % height == 0 ? 0 : 1 );

		// Pages run row by row. Example: with 2 columns, page 3 is row 1, column 1.
		int nRX = pageNumber / nCol;//row number from 0
		int nCX = pageNumber % nCol;//column number from 0

		//the component is already laid out, we just shift the graphics by x, y
		//the graphics is already scaled, so the page offset is turned back into component units
		int x = -nCX * width;
		int y = -nRX * height;
		( ( Graphics2D ) g ).translate( x / ( scale / 100. ) , y / ( scale / 100. ) );

		c.printAll( g );
	}
}
