package support.print;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Splits a component into a grid of pages, each the size of the imageable area, after applying the
 * scale.
 */
public class MultiPagePrintTask extends DefaultPrintTask
{
	public MultiPagePrintTask(Component c)
	{
		super(c);
	}

	public int getNumberOfPages()
	{
		Dimension d = c.getSize();
		int width = ( int ) pageFormat.getImageableWidth();
		int height = ( int ) pageFormat.getImageableHeight();

		//scale this component to printer DPI
		d.width = ( int ) ( d.width * ( scale / 100. ) );
		d.height = ( int ) ( d.height * ( scale / 100. ) );

		// Ceiling division. Example: a scaled width of 1000 on 468-wide pages gives 2 full columns
		// plus 1 partial, so 3.
		int nCol = d.width / width + ( d.width % width == 0 ? 0 : 1 );
		int nRow = d.height / height + ( d.height % height == 0 ? 0 : 1 );
		return nCol * nRow;
	}

	public Dimension getSizeOfDrawArea(int pageNumber)
	{
		//pageNumber is not used here
		int width = ( int ) pageFormat.getImageableWidth();
		int height = ( int ) pageFormat.getImageableHeight();
		return new Dimension( width , height ); //how large can each page be to remain in drew here
	}

	public void printPage(Graphics g, int pageNumber)
	{
		Dimension d = c.getSize();
		int x = 0;
		int y = 0;

		int nTotalPage = getNumberOfPages();

		int width = ( int ) pageFormat.getImageableWidth();
		int height = ( int ) pageFormat.getImageableHeight();

		//scale this component to printer DPI
		d.width = ( int ) ( d.width * ( scale / 100. ) );
		d.height = ( int ) ( d.height * ( scale / 100. ) );

		int nCol = d.width / width + ( d.width % width == 0 ? 0 : 1 );
		int nRow = d.height / height + ( d.height % height == 0 ? 0 : 1 );

		// Pages run row by row. Example: with 3 columns, page 4 is row 1, column 1.
		double dRX = pageNumber / nCol;
		double dCX = ( pageNumber - dRX * nCol ) % nCol;

		y = ( int ) dRX * height;
		x = ( int ) dCX * width;

		//this is very tricky, as the component should be already laid out, we just shift the graphics by x, y
		Graphics2D g2d = ( Graphics2D ) g;

		//scale this component to printer DPI
		g2d.translate( - x / ( scale / 100. ) , - y / ( scale / 100. ) );

		// The translate above divides the scaled page offset by scale/100, turning it back into
		// component coordinates.
		c.printAll( g2d );
	}
}
