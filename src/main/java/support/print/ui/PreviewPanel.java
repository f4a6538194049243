/*
 * Shows one page of a PrintTask at a time at an adjustable zoom. It also serves as the Printable
 * and Pageable handed to the PrinterJob, so preview, printer output and image export share one
 * drawing path. For each page it reads the task's PageFormat, clips to the imageable area, moves
 * the origin there, optionally centers, scales by the task's percent scale, and lets the task
 * draw. Header and footer templates are drawn in the margins with their codes replaced. The
 * current page index is kept within the task's page count, and changes are reported back to the
 * owning dialog.
 */
package support.print.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ProgressMonitor;

import support.SystemConfig;
import support.print.PrintTask;

/**
 * 用于预览的面板，一页一页的显示
 */
@SuppressWarnings("serial")
public class PreviewPanel extends JPanel implements Printable,Pageable {
	// 页眉页脚使用的字体
	Font footerHeaderFont = new Font("宋体", Font.PLAIN, 14);

	// 用于页眉,页脚中的日期和时间
	SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
	SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");

	// 打印任务,使用其clip,scale等功能
	PrintTask printTask;

	// 打印作业,也用于得到默认的页面格式
	PrinterJob pJob;

	PrintPreviewDlg printPreviewDialog;

	// 当前页的索引,对于多页文档,默认为0
	int currentPageIndex = 0;

	boolean centered = false;

	// 预览时的缩放比例
	double previewScale = 1.0D;

	/**
	 * Creates a PrinterJob named after the job. If the task has no default format, it builds one
	 * from the job's default page with a saved orientation and half-inch margins, then stores it
	 * on page 0.
	 */
	public PreviewPanel(String jobName, PrintTask printTask,
			PrintPreviewDlg printPreviewDialog) {
		this.printPreviewDialog = printPreviewDialog;
		this.printTask = printTask;

		pJob = PrinterJob.getPrinterJob();
		pJob.setJobName(jobName);

		PageFormat pf = printTask.getDefaultPageFormat();
		if (pf == null) {
			pf = pJob.defaultPage();
			// Orientation is read from the print/<jobName> preferences node under the key
			// Orientation and defaults to portrait, so each job name keeps its own setting.
			pf.setOrientation(SystemConfig.getSystemPreferences()
					.node("print").node(jobName).getInt("Orientation",
							PageFormat.PORTRAIT));

			final double LET = 36; // 1 英寸等于72像素
			// 取得物理页面，并设置成0.5英寸的边界
			Paper p = pf.getPaper();
			// Shrinks the imageable area by 36 units on every side; for example, a 612 by 792
			// paper gives a 540 by 720 area starting at (36, 36).
			p.setImageableArea(LET, LET, p.getWidth() - 2 * LET, p.getHeight()
					- 2 * LET);
			pf.setPaper(p);
		}
		// This also packs printPreviewDialog, so the dialog passed in must already be usable here.
		setPageFormat(pf);

		setCurrentPageIndex(0);
	}

	/**
	 * 开始打印
	 * 
	 * @throws PrinterException
	 */
	public boolean beginPrint() throws PrinterException {
		// Registering this panel as the Pageable makes the job ask it for each page's format and
		// Printable. The method returns false without printing when the user cancels the system
		// dialog.
		pJob.setPageable(this);
		if (pJob.printDialog()) { // 显示打印对话框
			pJob.print();
			return true;
		}
		return false;
	}

	/**
	 * Intersects the current clip with the page's imageable rectangle, so content can paint
	 * neither into the margins nor outside the region being repainted. It then moves the origin to
	 * the imageable corner so the task draws from (0, 0).
	 */
	private void prepareClip(int pageIndex, Graphics g) {
		// 设置clip
		Rectangle currentClip = g.getClipBounds();
		final PageFormat format = printTask.getPageFormat(pageIndex);
		final int drawWidth = (int) (format.getImageableWidth());
		final int drawHeight = (int) (format.getImageableHeight());
		final int drawX = (int) (format.getImageableX());
		final int drawY = (int) (format.getImageableY());

		// 预备clip,大小和位置同任务体的实际区域一样
		Rectangle clipRect = new Rectangle(0, 0, drawWidth, drawHeight);
		clipRect.translate(drawX, drawY);
		// 取得交集
		final Rectangle clip = currentClip.intersection(clipRect);
		// 更新clip
		g.setClip(clip.x, clip.y, clip.width, clip.height);
		g.translate(drawX, drawY);
	}

	/**
	 * scale is a percentage taken from the task. When centered, an imageable width of 500, an
	 * unscaled draw width of 400 and a scale of 50 give x = (500 - 200) / 2 = 150. The preview
	 * flag picks previewPage or printPage on the task.
	 */
	private void drawScaledImage(int pageIndex, Graphics g, boolean preview) {
		Dimension unscaledDrawAreaSize = printTask.getSizeOfDrawArea(pageIndex);
		PageFormat format = printTask.getPageFormat(pageIndex);
		int scale = printTask.getScale(pageIndex);

		// 设置居中
		int x = 0;
		int y = 0;
		if (centered) {
			int printW = (int) (format.getImageableWidth());
			int printH = (int) (format.getImageableHeight());

			x = (int) ((printW - unscaledDrawAreaSize.width / 100.0 * scale) / 2.0);
			y = (int) ((printH - unscaledDrawAreaSize.height / 100.0
					* scale) / 2.0);
		}
		java.awt.Graphics2D g2d = (java.awt.Graphics2D) g;
		// The offset is applied before scaling, so it stays in page units rather than scaled
		// units.
		g2d.translate(x, y);
		
		// 设置缩放
		g2d.scale(scale / 100.0, scale / 100.0);
		if (preview) {
			printTask.previewPage(g2d, pageIndex);
		} else {
			printTask.printPage(g2d, pageIndex);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		// Returns the full page size times the zoom; for example, a 612-wide page at 0.5 asks for
		// 306 pixels. Because it follows the current page's format, pages of different sizes
		// resize the panel.
		PageFormat format = printTask.getPageFormat(currentPageIndex);
		int w = (int) (format.getWidth() * previewScale);
		int h = (int) (format.getHeight() * previewScale);
		return new Dimension(w, h);
	}

	@Override
	public void paintComponent(Graphics g) {

		// 设置背景色
		super.paintComponent(g);

		// 按缩放比例设置画布
		Graphics2D g2d = (Graphics2D) g.create();
		// A separate graphics copy keeps the clip, translation and scaling used for page content
		// from leaking into the corner marks, header, footer and border drawn afterwards.
		g2d.scale(previewScale, previewScale);
		int totalPageCount = printTask.getNumberOfPages();

		// 如果缩小了总页面数,超过了界面中的当前页码...
		if (currentPageIndex >= totalPageCount) {
			// The task can report fewer pages after a change, so the index is pulled back to the
			// last page and the dialog's status bar and buttons are refreshed before drawing.
			currentPageIndex = totalPageCount - 1;
			printPreviewDialog.updateStatusBar();
			printPreviewDialog.updatePageButtonState();
		}

		prepareClip(currentPageIndex, g2d);

		// 绘制当前页中任务的内容
		drawScaledImage(currentPageIndex, g2d, true);

		g2d.dispose();

		// This copy carries only the zoom, so corner marks and header/footer are drawn in
		// whole-page coordinates, margins included.
		Graphics2D g3d = (Graphics2D) g.create();
		g3d.scale(previewScale, previewScale);
		// 绘制可打印区域的角线
		drawClipLines(g3d);

		// 绘制当前页面的页眉页脚
		drawHeaderAndFooter(currentPageIndex, g3d);

		// 绘制边界
		drawBorder(g);
		g3d.dispose();
	}

	// 绘制当前页面的页眉页脚
	private void drawHeaderAndFooter(int pageIndex, Graphics g) {
		// The header baseline sits at half the top margin plus half the font height, and the
		// footer baseline halfway down the bottom margin. For example, imageable Y 36, imageable
		// height 720, page height 792 and font height 16 put the header at y 26 and the footer at
		// y 774.
		PageFormat pf = printTask.getPageFormat(pageIndex);
		int pageHeight = (int) pf.getHeight();
		int paperHeight = (int) pf.getImageableHeight();
		int paperWidth = (int) pf.getImageableWidth();
		int paperX = (int) pf.getImageableX();
		int paperY = (int) pf.getImageableY();

		g.setFont(footerHeaderFont);
		g.setColor(Color.black);
		float fontHeight = g.getFontMetrics().getHeight();

		// Draw Header
		// 绘制页眉
		if (printPreviewDialog.header != null) {
			// A null template skips that line entirely.
			drawHeaderFooterStrings(g, convertString(pageIndex,
					printPreviewDialog.header), paperX, (int) (paperY / 2
					+ fontHeight / 2.0F), paperWidth, fontHeight);
		}

		// Draw Footer
		// 绘制页脚
		if (printPreviewDialog.footer != null) {
			drawHeaderFooterStrings(g, convertString(pageIndex,
					printPreviewDialog.footer), paperX, paperY + paperHeight
					+ (pageHeight - paperY - paperHeight) / 2, paperWidth,
					fontHeight);
		}
	}

	private void drawHeaderFooterStrings(Graphics g, String dat, int x, int y,
			int printableWidth, float fontHeight) {
		String left, center, right;
		// Only the first &C and the first &R split the text, in whichever order they appear.
		// "a&Cb&Rc" gives left a, center b, right c, while "a&Rb&Cc" gives left a, right b, center
		// c.
		int centerIndex = dat.indexOf("&C");
		int rightIndex = dat.indexOf("&R");

		if (centerIndex != -1 && rightIndex != -1) {
			if (centerIndex < rightIndex) {
				// Left align: from 0 to centerIndex
				// Center align: from centerIndex+2 to rightIndex
				// Right align: from rightIndex+2 to end of string
				left = dat.substring(0, centerIndex);
				center = dat.substring(centerIndex + 2, rightIndex);
				right = dat.substring(rightIndex + 2);

			} else {
				// Left align: from 0 to rightIndex
				// Right align: from rightIndex+2 to centerIndex
				// Center align: from centerIndex+2 to end of string
				left = dat.substring(0, rightIndex);
				center = dat.substring(centerIndex + 2);
				right = dat.substring(rightIndex + 2, centerIndex);
			}

		} else if (centerIndex != -1 && rightIndex == -1) {
			// Remaining string is centered
			left = dat.substring(0, centerIndex);
			center = dat.substring(centerIndex + 2);
			right = "";

		} else if (centerIndex == -1 && rightIndex != -1) {
			// Remaining string is right aligned
			left = dat.substring(0, rightIndex);
			center = "";
			right = dat.substring(rightIndex + 2);

		} else {
			// Remaining string is left aligned
			left = dat;
			center = "";
			right = "";
		}

		// 绘制画布上的字符串
		g.drawString(left, x, y);
		// The center part is offset by half the width left over, and the right part ends at the
		// right edge of the imageable width.
		g.drawString(center, x + (printableWidth
				- g.getFontMetrics().stringWidth(center)) / 2, y);
		g.drawString(right, x + printableWidth
				- g.getFontMetrics().stringWidth(right), y);
	}

	/**
	 * Codes are replaced everywhere they occur, using the date, time, percent scale, total pages
	 * and one-based page number at the moment of drawing; for example, "&p/&P" on index 1 of 5
	 * pages becomes "2/5". replaceAll is case-sensitive, so &P and &p do not clash.
	 */
	private String convertString(int pageIndex, String stringIn) {
		int scale = printTask.getScale(pageIndex);

		//
		// 替换Header 和 Footer中的占位符:
		// &D - 日期
		// &T - 时间
		// &P - 总页数
		// &S - 缩放比例
		// &p - 当前页
		//
		Date now = new Date();
		String dateStr;
		String timeStr;
		// Both formatters are used under one lock on sdf1 because SimpleDateFormat keeps mutable
		// state while formatting.
		synchronized (sdf1) {
			dateStr = sdf1.format(now);
			timeStr = sdf2.format(now);
		}

		String newString = stringIn.replaceAll("&D", dateStr).replaceAll("&T",
				timeStr).replaceAll("&S", scale + "%").replaceAll("&P",
				String.valueOf(printTask.getNumberOfPages())).replaceAll("&p",
				String.valueOf(pageIndex + 1));

		return newString;
	}

	public PageFormat getPageFormat() {
		return printTask.getPageFormat(currentPageIndex);
	}

	public void setCurrentPageIndex(int currentPage) {
		int totalPageCount = printTask.getNumberOfPages();
		// Clamps the index into 0 to count - 1; for example, 9 with 5 pages becomes 4. It then
		// refreshes the dialog's page buttons and repaints.
		if (currentPage < 0)
			currentPage = 0;
		if (currentPage >= totalPageCount)
			currentPage = totalPageCount - 1;
		currentPageIndex = currentPage;
		printPreviewDialog.updatePageButtonState();
		repaint();
	}

	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	public void setPageFormat(PageFormat pf) {
		// The format is stored for the current page only.
		printTask.setPageFormat(currentPageIndex, pf);
		int totalPageCount = printTask.getNumberOfPages();
		if (currentPageIndex > totalPageCount - 1)
			setCurrentPageIndex(totalPageCount - 1);
		else
			setCurrentPageIndex(currentPageIndex);
		// The preferred size depends on the page size, so the panel is invalidated and the dialog
		// repacked to fit it.
		invalidate();
		
		printPreviewDialog.pack();
		printPreviewDialog.validate();
	}

	private void drawBorder(Graphics g) {
		Dimension size = this.getSize();
		g.setColor(Color.black);
		// The rectangle is inset by one pixel so its right and bottom edges fall inside the
		// component.
		g.drawRect(0, 0, size.width - 1, size.height - 1); //绘制边缘
	}

	// 在可打印区域的四个角绘制角线
	private void drawClipLines(Graphics g) {

		PageFormat format = printTask.getPageFormat(currentPageIndex);

		final int drawWidth = (int) (format.getImageableWidth());
		final int drawHeight = (int) (format.getImageableHeight());
		// 下面是得到Paper的坐标
		final int drawX = (int) (format.getImageableX());
		final int drawY = (int) (format.getImageableY());

		// Each corner gets two 20-unit gray strokes pointing outward into the margin, marking the
		// imageable rectangle without covering the content.
		g.setColor(Color.gray);
		// 左上角
		g.drawLine(drawX, drawY, drawX - 20, drawY);
		g.drawLine(drawX, drawY, drawX, drawY - 20);
		// 右上角
		g.drawLine(drawX + drawWidth, drawY, drawX + drawWidth + 20, drawY);
		g.drawLine(drawX + drawWidth, drawY, drawX + drawWidth, drawY - 20);
		// 右下角
		g.drawLine(drawX + drawWidth, drawY + drawHeight, drawX + drawWidth
				+ 20, drawY + drawHeight);
		g.drawLine(drawX + drawWidth, drawY + drawHeight, drawX + drawWidth,
				drawY + drawHeight + 20);
		// 左下角
		g.drawLine(drawX, drawY + drawHeight, drawX - 20, drawY + drawHeight);
		g.drawLine(drawX, drawY + drawHeight, drawX, drawY + drawHeight + 20);
	}

	public int getNumberOfPages() {
		return printTask.getNumberOfPages();
	}

	public PageFormat getPageFormat(int pageIndex)
			throws IndexOutOfBoundsException {
		return printTask.getPageFormat(pageIndex);
	}

	public Printable getPrintable(int pageIndex)
			throws IndexOutOfBoundsException {
		// One Printable serves every index; print selects the content by pageIndex.
		return this;
	}

	public int print(Graphics g, final PageFormat pf, int pageIndex)
			throws PrinterException {

		// 页面号码超过总页数
		if (pageIndex > printTask.getNumberOfPages() - 1) {
			// An index past the task's last page ends the print job.
			return Printable.NO_SUCH_PAGE;
		}
		final int drawWidth = (int) (pf.getImageableWidth());
		final int drawHeight = (int) (pf.getImageableHeight());
		final int drawX = (int) (pf.getImageableX());
		final int drawY = (int) (pf.getImageableY());

		g.setClip(0, 0, 1000, 1000);
		// Header and footer are drawn before the clip narrows to the imageable area, since they
		// lie in the margins.
		drawHeaderAndFooter(pageIndex, g);

		// Unlike the preview path, the clip is set straight to the imageable area rather than
		// intersected with the existing clip.
		g.setClip(drawX, drawY, drawWidth, drawHeight);
		g.translate(drawX, drawY);

		drawScaledImage(pageIndex, g, false);

		return Printable.PAGE_EXISTS;
	}

  public void saveAsImageFile(final String fileNamePrefix,
      final String dirName, final String fileType, final int startPageIndex,
      final int endPageIndex) {
    // Writes pages startPageIndex through endPageIndex on a background thread, one file per page.
    // Each name is the prefix, the zero-based index in three digits and the extension; for
    // example, prefix p, index 7 and type png give p007.png in dirName. Progress is measured
    // against the total page count and set to i + 1 after each page.
    final DecimalFormat df = new DecimalFormat("000");
    final int numPages = printTask.getNumberOfPages();
    /*
     * 将各页保存为图片文件
     */
    final ProgressMonitor m = new ProgressMonitor(this, "正在保存图片文件...", "", 0,
        numPages);
    new Thread() {
      public void run() {
        BufferedImage bi = null;
        for (int i = startPageIndex; i <= endPageIndex; i++) {
          // Cancelling takes effect before the next page starts.
          if (m.isCanceled()) {
            break;
          }
          PageFormat pf = printTask.getPageFormat(i);
          int pageWidth = (int) pf.getWidth();
          int pageHeight = (int) pf.getHeight();
          String fileName = fileNamePrefix + df.format(i) + "." + fileType;
          File iamgeFile = new File(dirName, fileName);
          // svg goes through writeToSVGFile; any other type is rendered into a raster image and
          // passed to ImageIO under that format name.
          if (fileType.equals("svg")) {
            if (!writeToSVGFile(PreviewPanel.this, pf, i, iamgeFile, true)) {
              JOptionPane.showMessageDialog(PreviewPanel.this, "保存图片文件"
                  + fileName + "时出错!", "错误", JOptionPane.ERROR_MESSAGE);
            }
          } else {
            // The image is reused while consecutive pages share a size and reallocated when the
            // size changes.
            if (bi == null || bi.getWidth() != pageWidth
                || bi.getHeight() != pageHeight) {
              bi = new BufferedImage(pageWidth, pageHeight,
                  BufferedImage.TYPE_INT_RGB);
            }
            Graphics g = bi.getGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, pageWidth, pageHeight);// 在Graphics对象中中铺上一层白，防止和背景重叠
            try {
              // print renders header, footer and content into the image exactly as it would for a
              // printer.
              print(g, pf, i);
            } catch (PrinterException e1) {
              g.dispose();
            }
            g.dispose();
            try {
              ImageIO.write(bi, fileType, iamgeFile);
            } catch (IOException e) {
              JOptionPane.showMessageDialog(PreviewPanel.this, "保存图片文件"
                  + fileName + "时出错!", "错误", JOptionPane.ERROR_MESSAGE);
            }
          }
          m.setNote(fileName);
          m.setProgress(i + 1);
        }
        m.close();
      }
    }.start(); // end of task
  }
  
  
  
  /**
   * 使用反射机制将页面写入到svg文件中
   * 
   * @param printable
   *          可以打印的对象
   * @param page
   *          页面格式
   * @param pageIndex
   *          要打印的页面索引
   * @param file
   *          对应的文件
   * @param compressed
   *          是否压缩写入的流
   * @return 写入成功返回true，否则返回false
   */
  private boolean writeToSVGFile(Printable printable, PageFormat page, int pageIndex,
      File file, boolean compressed) {
    // svg.SVGFilePrinter is looked up by name at run time, so it is needed only when this path
    // runs. printToSVGFile is invoked with a null target, so it must be a static method taking
    // (Printable, PageFormat, int, File, boolean). Each reflective failure listed below is printed
    // and returned as false, which the caller shows as an error dialog.
    try {
      Class<?> svgPrint = Class.forName("svg.SVGFilePrinter");
      Method method = svgPrint.getMethod("printToSVGFile",
          new Class[] { Printable.class, PageFormat.class, Integer.TYPE, File.class, Boolean.TYPE});
      method.invoke(null, new Object[] { printable, page, Integer.valueOf(pageIndex), file, Boolean.valueOf(compressed)});
      return true;
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
      return false;
    } catch (SecurityException e) {
      e.printStackTrace();
      return false;
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      return false;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return false;
    } catch (IllegalAccessException e) {
      e.printStackTrace();
      return false;
    } catch (InvocationTargetException e) {
      e.printStackTrace();
      return false;
    }
  }
}
