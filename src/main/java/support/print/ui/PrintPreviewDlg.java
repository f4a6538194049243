/*
 * Shows a modal Swing dialog that previews a PrintTask page by page and lets the user move between
 * pages, zoom the preview, set the print scale per page, center the output, change the page
 * format, pick a printer, save pages as images and start printing. Construction runs initialize,
 * which builds the status bar, toolbar, shadowed preview pane and menus, lists printers, restores
 * stored task preferences and then registers the dialog as listener for its controls, so
 * actionPerformed dispatches by event source. printTask and previewPane (whose pJob holds the
 * printer and job name) are the shared state that every action reads and refreshes. After a
 * successful print, the printer name and task preferences go to a Preferences node keyed by job
 * name, and the page settings are inserted or updated in a database row keyed by setname and
 * picname.
 */
package support.print.ui;

import agency.MidLayerAccessException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.net.URL;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.print.PrintService;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import support.DataClient;
import support.SystemConfig;
import support.print.PrintConfigPart;
import support.print.PrintTask;

/**
 * Also acts as a PrintConfigPart, so it contributes its own two tabs to PrintConfigDialog ahead of
 * any tabs from the task.
 */
public class PrintPreviewDlg extends JDialog implements ActionListener,
		ChangeListener, PrintConfigPart {

	/** 打印参数最大缩放比例 */
	public static final int MAX_SCALE = 500;

	/**
	 * Stored by the constructors before initialize runs, because initialize reads page count,
	 * per-page scale and preferences from it.
	 */
	PrintTask printTask;

	/** 页眉 */
	String header = null;

	/** 页脚 */
	String footer = null;

	/** 打印机 */
	protected PrintService[] printServices;

	/**
	 * Together with picname selects the database row in startPrint; if neither setter was called,
	 * sqlValue turns the null into the text "null" in the query.
	 */
	private String setname;

	private String picname;

	/**
	 * Holds the rows returned by the lookup in startPrint; an empty result means insert, otherwise
	 * update.
	 */
	private Vector selectsql;

	private JMenuBar menubar = new JMenuBar();

	private JMenu fileMenu = new JMenu("文件");

	private JMenuItem printMenuItem = new JMenuItem("打印", loadIcon("Print16.gif"));

	private JMenuItem saveAsImgMenuItem = new JMenuItem("另存为图片文件...",
			loadIcon("Save16.gif"));

	private JMenuItem pageSetupMenuItem = new JMenuItem("页面设置",
			loadIcon("PageSetup16.gif"));

	private JMenuItem closeMenuItem = new JMenuItem("关闭");

	private JMenu navigateMenu = new JMenu("导航");

	private JMenuItem gotoPageMenuItem = new JMenuItem("跳转到页...");

	private JMenuItem firstPageMenuItem = new JMenuItem("第一页",
			loadIcon("FirstPage16.gif"));

	private JMenuItem prevPageMenuItem = new JMenuItem("上一页",
			loadIcon("Back16.gif"));

	private JMenuItem nextPageMenuItem = new JMenuItem("下一页",
			loadIcon("Forward16.gif"));

	private JMenuItem lastPageMenuItem = new JMenuItem("最后一页",
			loadIcon("LastPage16.gif"));

	/**
	 * Built by createOptionMenu during field initialization; its override reads the optionMenu
	 * field only when the menu is opened, by which time the field is assigned.
	 */
	private JMenu optionMenu = createOptionMenu();

	private JMenuItem printConfigMenuItem = new JMenuItem("打印设置");

	private JPanel statusBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));

	private JLabel pageInfoLabel = new JLabel();

	private JLabel printerInfoLabel = new JLabel();

	private JLabel previewScaleLabel = new JLabel();

	private JToolBar toolbar = new JToolBar();

	private JButton printButton = new JButton(loadIcon("Print24.gif"));

	private JButton firstPageButton = new JButton(loadIcon("FirstPage24.gif"));

	private JButton prevPageButton = new JButton(loadIcon("Back24.gif"));

	private JButton nextPageButton = new JButton(loadIcon("Forward24.gif"));

	private JButton lastPageButton = new JButton(loadIcon("LastPage24.gif"));

	private JButton zoomInButton = new JButton(loadIcon("ZoomIn24.gif"));

	private JButton zoomOutButton = new JButton(loadIcon("ZoomOut24.gif"));

	/**
	 * Starts at 100 percent, ranges from 10 to MAX_SCALE in steps of 10; values set from code,
	 * such as a fill scale, need not be multiples of 10.
	 */
	private JSpinner printScaleSpinner = new JSpinner(new SpinnerNumberModel(
			100, 10, MAX_SCALE, 10));

	private JButton pageSetupButton = new JButton(loadIcon("PageSetup24.gif"));

	private JToggleButton centerToggleButton = new JToggleButton(loadIcon("center.gif"));

	private JButton fillPageButton = new JButton(loadIcon("fill.gif"));

	private JButton closeButton = new JButton(loadIcon("close.gif"));

	private JButton printConfigButton = new JButton(loadIcon("config.gif"));

	private JScrollPane scrollPane;

	private ShadowPane scrollContentPane;

	private PreviewPanel previewPane;

	/**
	 * Set in initialize: this dialog first, then the task when it also implements PrintConfigPart.
	 */
	private PrintConfigPart[] printConfigParts = null;

	/**
	 * Created only when getDialogTab asks for the "打印设置" tab; apply skips it while still null.
	 */
	private BasicConfigPane basicConfigPane = null;

	private HeaderFooterPane headerFooterPane = null;

	/**
	 * Resolves the name relative to this class's package on the classpath; called from field
	 * initializers, so every icon loads while the instance is built.
	 */
	private static Icon loadIcon(String fileName) {
		URL url = PrintPreviewDlg.class.getResource(fileName);
		return new ImageIcon(url);
	}

	/**
	 * 
	 * @param pt
	 *            打印任务对象
	 * @param frame
	 *            父窗口
	 * @param title
	 *            对话框标题
	 * @param header
	 *            页眉
	 * @param footer
	 *            页角
	 * @param printJobName
	 *            打印作业名称，用于保存和获取打印设置
	 */
	public PrintPreviewDlg(PrintTask pt, Frame frame, String title,
			String header, String footer, String printJobName) {
		// Modal dialog; any exception from initialize is only printed, so the dialog can end up
		// partly built.
		super(frame, title, true);

		printTask = pt;
		try {
			initialize(printJobName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Header and footer are set after initialize so the repaint they trigger has components to
		// paint.
		setHeader(header);
		setFooter(footer);
	}

	/**
	 * 
	 * @param pt
	 *            打印任务对象
	 * @param dialog
	 *            父对话框
	 * @param title
	 *            对话框标题
	 * @param header
	 *            页眉
	 * @param footer
	 *            页角
	 * @param printJobName
	 *            打印作业名称，用于保存和获取打印设置
	 */
	public PrintPreviewDlg(PrintTask pt, Dialog dialog, String title,
			String header, String footer, String printJobName) {
		super(dialog, title, true);

		printTask = pt;
		try {
			initialize(printJobName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setHeader(header);
		setFooter(footer);
	}

	/**
	 * 创建Bevel Border
	 * 
	 * @return javax.swing.border.Border
	 */
	protected Border createBorder() {
		// A lowered bevel with 1 pixel vertical and 3 pixel horizontal padding inside; initialize
		// shares one instance among the three status labels.
		return new CompoundBorder(BorderFactory.createBevelBorder(
				BevelBorder.LOWERED, SystemColor.controlLtHighlight,
				SystemColor.control, SystemColor.controlShadow,
				SystemColor.control), new EmptyBorder(1, 3, 1, 3));
	}

	private void initialize(String printJobName) {

		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		// The dialog's own tabs come first in the array, so they appear before the task's tabs in
		// the config dialog.
		if (printTask instanceof PrintConfigPart) {
			printConfigParts = new PrintConfigPart[] { this,
					(PrintConfigPart) printTask };
		} else {
			printConfigParts = new PrintConfigPart[] { this };
		}

		// 状态栏
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(statusBar, BorderLayout.SOUTH);
		Border border = createBorder();
		pageInfoLabel.setBorder(border);
		printerInfoLabel.setBorder(border);
		previewScaleLabel.setBorder(border);
		statusBar.add(pageInfoLabel);
		statusBar.add(printerInfoLabel);
		statusBar.add(previewScaleLabel);

		// 工具栏
		getContentPane().add(toolbar, BorderLayout.NORTH);
		toolbar.setRollover(true);
		toolbar.add(printButton);
		toolbar.add(closeButton);
		toolbar.addSeparator();
		toolbar.add(firstPageButton);
		toolbar.add(prevPageButton);
		toolbar.add(nextPageButton);
		toolbar.add(lastPageButton);
		toolbar.addSeparator();
		toolbar.add(zoomInButton);
		toolbar.add(zoomOutButton);
		toolbar.addSeparator();
		toolbar.add(pageSetupButton);
		toolbar.add(centerToggleButton);
		toolbar.add(fillPageButton);
		toolbar.addSeparator();
		toolbar.add(printConfigButton);
		toolbar.addSeparator();

		// Fixing the maximum size to the preferred size keeps the toolbar's box layout from
		// stretching the label and spinner across the leftover width.
		JPanel spinnerPanel = new JPanel();
		toolbar.add(spinnerPanel);
		spinnerPanel.add(new JLabel("打印比例"));
		spinnerPanel.add(printScaleSpinner);
		spinnerPanel.setMaximumSize(spinnerPanel.getPreferredSize());

		// 工具栏提示
		printButton.setToolTipText("开始打印");
		firstPageButton.setToolTipText("第一页");
		prevPageButton.setToolTipText("上一页");
		nextPageButton.setToolTipText("下一页");
		lastPageButton.setToolTipText("最后一页");
		zoomInButton.setToolTipText("放大预览");
		zoomOutButton.setToolTipText("缩小预览");
		printScaleSpinner.setToolTipText("选择打印比例");
		pageSetupButton.setToolTipText("页面设置");
		centerToggleButton.setToolTipText("居中");
		fillPageButton.setToolTipText("充满页");
		closeButton.setToolTipText("关闭");
		printConfigButton.setToolTipText("选项");

		// 预览窗格
		previewPane = new PreviewPanel(printJobName, printTask, this);
		// The preview panel sits in a centered FlowLayout panel, so it keeps its preferred size
		// and the gray margin shows the drop shadow.
		scrollContentPane = new ShadowPane(previewPane);
		scrollPane = new JScrollPane(scrollContentPane);
		scrollContentPane.add(previewPane, BorderLayout.CENTER);
		previewPane.setBackground(Color.white);
		scrollContentPane
				.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getContentPane().add(scrollPane, BorderLayout.CENTER);

		// 菜单
		menubar.add(fileMenu);
		fileMenu.add(saveAsImgMenuItem);
		fileMenu.add(printMenuItem);
		fileMenu.add(pageSetupMenuItem);
		fileMenu.addSeparator();
		fileMenu.add(closeMenuItem);

		menubar.add(navigateMenu);
		navigateMenu.add(gotoPageMenuItem);
		navigateMenu.add(firstPageMenuItem);
		navigateMenu.add(prevPageMenuItem);
		navigateMenu.add(nextPageMenuItem);
		navigateMenu.add(lastPageMenuItem);

		menubar.add(optionMenu);
		optionMenu.add(printConfigMenuItem);
		// Called after printConfigMenuItem is added, so the separator and printer radio items
		// follow it in the menu.
		initPrintServices();

		// Preferences load before the spinner is set, so the spinner shows the restored scale of
		// the current page.
		loadPrintTaskPrefs();
		setJMenuBar(menubar);
		// Set before the change listener is registered below, so this does not call setPrintScale.
		printScaleSpinner.setValue(new Integer(printTask
				.getScale(previewPane.getCurrentPageIndex())));

		// pack sizes the dialog from the preferred sizes before any listener can change the
		// preview.
		pack();

		// 侦听器
		printMenuItem.addActionListener(this);
		saveAsImgMenuItem.addActionListener(this);
		pageSetupMenuItem.addActionListener(this);
		closeMenuItem.addActionListener(this);

		gotoPageMenuItem.addActionListener(this);
		firstPageMenuItem.addActionListener(this);
		prevPageMenuItem.addActionListener(this);
		nextPageMenuItem.addActionListener(this);
		lastPageMenuItem.addActionListener(this);

		zoomInButton.addActionListener(this);
		zoomOutButton.addActionListener(this);

		printConfigMenuItem.addActionListener(this);

		printScaleSpinner.addChangeListener(this);
		pageSetupButton.addActionListener(this);
		centerToggleButton.addActionListener(this);
		fillPageButton.addActionListener(this);
		closeButton.addActionListener(this);
		printButton.addActionListener(this);
		firstPageButton.addActionListener(this);
		prevPageButton.addActionListener(this);
		nextPageButton.addActionListener(this);
		lastPageButton.addActionListener(this);

		printConfigButton.addActionListener(this);

		// Initial status and button states reflect the first displayed page and the restored
		// printer.
		updateStatusBar();
		updatePageButtonState();
	}

	/**
	 * Uses the node path print/<job name>, the same node startPrint writes the printer name and
	 * task preferences to.
	 */
	private void loadPrintTaskPrefs() {
		Preferences prefs = SystemConfig.getSystemPreferences().node("print")
				.node(getPrintJobName());
		printTask.loadPreferences(prefs);
	}

	private void initPrintServices() {
		printServices = PrinterJob.lookupPrintServices();
		optionMenu.addSeparator();

		if (printServices != null) {

			ButtonGroup group = new ButtonGroup();
			String defaultPrinterName = SystemConfig.getSystemPreferences()
					.node("print").node(getPrintJobName()).get("PrintServiceName",
							null);

			for (int i = 0; i < printServices.length; i++) {
				PrintService service = printServices[i];
				// A stored name of null matches nothing; if several services share the stored
				// name, the last one selected wins since each match calls setCurrentPrintServiec.
				if (service.getName().equals(defaultPrinterName)) {
					setCurrentPrintServiec(service);
				}

				JRadioButtonMenuItem radioMenuItem = new JRadioButtonMenuItem(
						service.getName());
				// Links the menu item to its service; the last branch of actionPerformed reads
				// this property to switch printers.
				radioMenuItem.putClientProperty("PrintService", service);
				radioMenuItem.addActionListener(this);
				group.add(radioMenuItem);
				optionMenu.add(radioMenuItem);
			}
		}
	}

	/**
	 * Each time the menu opens it selects the radio item whose service equals the job's current
	 * printer, so the mark follows the PrinterJob rather than the last click; with no match, the
	 * previous selection stays.
	 */
	private JMenu createOptionMenu() {
		return new JMenu("选项") {
			public void menuSelectionChanged(boolean b) {
				if (b) {
					PrintService currentPrintService = getCurrentPrintService();
					int count = optionMenu.getMenuComponentCount();
					for (int i = 0; i < count; i++) {
						Component comp = optionMenu.getMenuComponent(i);
						if (comp instanceof JRadioButtonMenuItem) {
							PrintService service = (PrintService) ((JComponent) comp)
									.getClientProperty("PrintService");
							if (service != null
									&& service.equals(currentPrintService)) {
								((JRadioButtonMenuItem) comp).setSelected(true);
								break;
							}
						}
					}
				}
			}
		};
	}

	/**
	 * The job name is kept on the PrinterJob, and the preference node used for loading and saving
	 * is derived from it.
	 */
	public void setPrintJobName(String printJobName) {
		previewPane.pJob.setJobName(printJobName);
	}

	public String getPrintJobName() {
		return previewPane.pJob.getJobName();
	}

	/**
	 * 获取页脚
	 * 
	 * @return String
	 */
	public String getFooter() {
		return footer;
	}

	/**
	 * 获取页眉
	 * 
	 * @return String
	 */
	public String getHeader() {
		return header;
	}

	/**
	 * 设置页眉，设置后立即刷新预览
	 * 
	 * @param string
	 *            String
	 */
	public void setHeader(String string) {
		// repaint redraws the dialog right after the new value is stored.
		header = string;
		repaint();
	}

	/**
	 * 设置页脚，设置后立即刷新预览
	 * 
	 * @param string
	 *            String
	 */
	public void setFooter(String string) {
		footer = string;
		repaint();
	}

	/**
	 * 充满打印页，并更新预览
	 */
	public void fillPage() {
		// Goes through setPrintScale, so the fill scale is clamped, applied to the current page
		// and shown in the spinner.
		setPrintScale(printTask.getFillScale());
	}

	/**
	 * 设置打印比例，并更新预览
	 * 
	 * @param scale
	 *            比例，超过MAX_SCALE时取MAX_SCALE
	 */
	public void setPrintScale(int scale) {
		// Only the upper bound is enforced here: 650 becomes 500, while a value below 10 passes
		// through unchanged.
		if (scale > MAX_SCALE) {
			scale = MAX_SCALE;
		}

		int pageIndex = previewPane.getCurrentPageIndex();
		// The scale is stored for the current page index only, not for all pages.
		printTask.setScale(pageIndex, scale);

		int pageCount = printTask.getNumberOfPages();

		// A new scale can change the page count; for example at index 4 of 5 pages, shrinking to 3
		// pages moves the preview to index 2.
		if (pageIndex > pageCount - 1) {
			previewPane.setCurrentPageIndex(pageCount - 1);
		}

		// If the value differs, the spinner fires stateChanged, which re-enters this method with
		// the same number; the model fires only on change, so that second call ends the chain.
		printScaleSpinner.setValue(new Integer(scale));
		updateStatusBar();
		updatePageButtonState();
		repaint();
	}

	/**
	 * 更新预览，更新状态，
	 * 
	 * @param centered
	 *            居中
	 */
	public void setCentered(boolean centered) { 
		// Both the task and the preview panel keep the flag, so printing and preview stay in step.
		printTask.setCentered(centered);
		previewPane.centered = centered;
		updateStatusBar();
		updatePageButtonState();
		repaint();
	}

	/**
	 * 开始打印， 对话框disposed，但并不对printTask对象进行disposed。
	 */
	public void startPrint() {
		try {
			// A false result leaves the dialog open and saves nothing.
			if (!previewPane.beginPrint()) {// 是否确定打印
				return;
			}

			// Disposing closes the window, but its fields stay usable for the saving steps below.
			dispose();

		} catch (PrinterException e) {
			// On a printer failure the dialog closes and neither preferences nor database settings
			// are saved.
			JOptionPane.showMessageDialog(this, e.getMessage(), "执行打印作业失败",
					JOptionPane.ERROR_MESSAGE);
			dispose();
			e.printStackTrace();
			return;
		}
		PrintService service = getCurrentPrintService();

		Preferences prefs = SystemConfig.getSystemPreferences().node("print")
				.node(getPrintJobName());
		// Read back by initPrintServices next time, so the same printer is preselected for this
		// job name.
		prefs.put("PrintServiceName", service.getName());

		////////////////////////////// print保存时数据库操作/////////////////////
		int scale = ((Integer) printScaleSpinner.getValue()).intValue(); // 打印比例
		String head = getHeader(); // 页眉
		String bottom = getFooter(); // 页角
		// Orientation, size and margins are all taken from the format of page 0 only.
		int orientation = printTask.getPageFormat(0).getOrientation(); // 打印方向
		String height = String.valueOf(printTask.getPageFormat(0).getPaper()
				.getImageableHeight());// 高度
		String width = String.valueOf(printTask.getPageFormat(0).getPaper()
				.getImageableWidth());// 宽度
		// 字符串过长时截去末尾的位数
		if (height.length() > 15) {
			height = height.substring(0, height.length() - 11);
		}
		if (width.length() > 15) {
			width = width.substring(0, width.length() - 11);
		}
		String topedge = String.valueOf(printTask.getPageFormat(0).getPaper()
				.getImageableX());// 可打印区域X坐标
		String bottomedge = String.valueOf(printTask.getPageFormat(0).getPaper()
				.getImageableY());// 可打印区域Y坐标
		// 字符串过长时截去末尾的位数
		if (topedge.length() > 13) {
			topedge = topedge.substring(0, topedge.length() - 11);
		}
		if (bottomedge.length() > 13) {
			bottomedge = bottomedge.substring(0, bottomedge.length() - 11);
		}
		// Both key values pass through sqlValue so quotes inside them cannot end the string
		// literal.
		String sql = "select * from SysConfig.printcfg where setname='"
				+ sqlValue(getsetname()) + "' and picname='"
				+ sqlValue(getpicname()) + "'";
		// RDBCommand and closeServer are then called statically on the class.
		new DataClient();
		try {
			selectsql = DataClient.RDBCommand(sql);
			// 若此组套尚无打印配置记录，则用insert 方式
			if (selectsql.size() == 0) {
				sql = "insert into SysConfig.printcfg values('" + sqlValue(getsetname())
						+ "','" + sqlValue(getpicname()) + "','" + scale + "','" + sqlValue(head)
						+ "','" + sqlValue(bottom) + "','" + orientation + "','" + height
						+ "','" + width + "','" + topedge + "','" + bottomedge
						+ "')";
			}
			// 否则用update
			else {
				// Updates every stored setting but leaves the two key columns as they are.
				sql = "update SysConfig.printcfg set scale='" + scale
						+ "',head='" + sqlValue(head) + "',bottom='" + sqlValue(bottom)
						+ "',orientation='" + orientation + "',height='"
						+ height + "',width='" + width + "' ,topedge='"
						+ topedge + "',bottomedge='" + bottomedge
						+ "' where setname='" + sqlValue(getsetname()) + "' and picname='"
						+ sqlValue(getpicname()) + "'";
			}

			DataClient.RDBCommand(sql);
		} catch (MidLayerAccessException e1) {
			JOptionPane.showMessageDialog(this, e1.getMessage(), "保存打印设置失败",
					JOptionPane.ERROR_MESSAGE);
			e1.printStackTrace();
		}
		try {
			// Any IOException while closing the connection is ignored.
			DataClient.closeServer();
		} catch (IOException e1) {

		}
		// Written to the same node loadPrintTaskPrefs reads, after the dialog has been disposed.
		printTask.savePreferences(prefs);
	}

	/**
	 * 转义单引号，用于拼接SQL字符串常量
	 */
	private static String sqlValue(Object value) {
		// Doubles each single quote, so it's becomes it''s; a null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Controls are matched by identity; anything not matched falls through to the printer radio
	 * items, identified by their PrintService client property.
	 */
	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();

		if (source == centerToggleButton) {
			setCentered(centerToggleButton.isSelected());
		} else if (source == fillPageButton) {
			fillPage();
		} else if (source == pageSetupMenuItem || source == pageSetupButton) {
			pageSetup();
		} else if (source == printButton || source == printMenuItem) {
			startPrint();
		} else if (source == saveAsImgMenuItem) {
			saveAsImageFile();
		} else if (source == closeButton || source == closeMenuItem) {
			dispose();
		} else if (source == prevPageButton || source == prevPageMenuItem) {
			changeCurrentPage(-1);
		} else if (source == nextPageButton || source == nextPageMenuItem) {
			changeCurrentPage(1);
		} else if (source == firstPageButton || source == firstPageMenuItem) {
			// Current index plus Integer.MIN_VALUE stays negative for any non-negative index
			// without overflowing, and that target is handed to setCurrentPageIndex.
			changeCurrentPage(Integer.MIN_VALUE);
		} else if (source == lastPageButton || source == lastPageMenuItem) {
			// The offset lands exactly on the last index: with 10 pages at index 3 it is 6, giving
			// index 9.
			changeCurrentPage(getPageCount() - 1 - previewPane.getCurrentPageIndex());
		} else if (source == printConfigButton || source == printConfigMenuItem) {
			showConfigDialog();
		} else if (source == gotoPageMenuItem) {
			gotoPage();
		} else if (source == zoomInButton) {
			zoomInPreview();
		} else if (source == zoomOutButton) {
			zoomOutPreview();
		} else if (source instanceof JComponent) {
			PrintService service = (PrintService) ((JComponent) source)
					.getClientProperty("PrintService");
			if (service != null) {
				setCurrentPrintServiec(service);
			}
		}
	}

	private void zoomOutPreview() {
		// Steps down by 0.25 only while above 0.25, so from 0.5 it reaches 0.25 and stops there.
		if (previewPane.previewScale > 0.25) {
			previewPane.previewScale -= 0.25;
		}
		// Invalidating the panel and validating the scroll pane makes the scroll area adopt the
		// panel's new size.
		previewPane.invalidate();
		scrollPane.validate();
		updateStatusBar();
		scrollPane.repaint();
	}

	private void zoomInPreview() {
		// Steps up by 0.25 only while below 2, so from 1.75 it reaches 2.0 and stops.
		if (previewPane.previewScale < 2) {
			previewPane.previewScale += 0.25;
		}

		previewPane.invalidate();
		scrollPane.validate();
		updateStatusBar();
		scrollPane.repaint();
	}

	private void saveAsImageFile() {
		int pageCount = printTask.getNumberOfPages();

		// The pane gets the job name and page count so it can offer a file name prefix and a page
		// range.
		SaveImageFileConfigPane pane = new SaveImageFileConfigPane(
				getPrintJobName(), pageCount);

		if (JOptionPane.showConfirmDialog(this, pane, "保存图片",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
			String fileNamePrefix = pane.getFileNamePrefix();
			String dirName = pane.getDirName();
			String format = pane.getFileType();
			previewPane.saveAsImageFile(fileNamePrefix, dirName, format,
					pane.getStartPageIndex(), pane.getEndPageIndex());
		}
	}

	private void gotoPage() {
		// Works in 1-based page numbers limited to 1 through the page count and converts back to a
		// 0-based index on OK.
		SpinnerNumberModel model = new SpinnerNumberModel(previewPane
				.getCurrentPageIndex()
				+ 1, 1, getPageCount(), 1);
		JSpinner spinner = new JSpinner(model);

		JPanel pane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
		pane.add(new JLabel("跳转到第"));
		pane.add(spinner);
		pane.add(new JLabel("页"));

		if (JOptionPane.showConfirmDialog(this, pane, "跳转到页",
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION) {
			int pageNo = ((Integer) spinner.getValue()).intValue();
			previewPane.setCurrentPageIndex(pageNo - 1);
			updateStatusBar();
		}

	}

	/**
	 * 弹出页面设置窗口，如果确定后，更新预览
	 */
	public void pageSetup() {
		PageFormat oldFormat = previewPane.getPageFormat();
		// PrinterJob.pageDialog returns the same object when the user cancels, so the identity
		// check below detects a real change.
		PageFormat format = previewPane.pJob.pageDialog(oldFormat);
		if (format != oldFormat) {
			previewPane.setPageFormat(format);
			updateStatusBar();
			updatePageButtonState();
			// After a new page format the current page is refitted to fill the page.
			fillPage();
		}
	}

	/**
	 * 弹出打印设置对话框
	 */
	private void showConfigDialog() {
		// Status and buttons are refreshed after show returns, since the config tabs may change
		// printer, scale or pages.
		PrintConfigDialog dlg = new PrintConfigDialog(this, printConfigParts);
		dlg.pack();
		dlg.setLocationRelativeTo(this);
		dlg.show();
		updateStatusBar();
		updatePageButtonState();
	}

	private void changeCurrentPage(int offset) {
		int pageIndex = previewPane.getCurrentPageIndex();
		previewPane.setCurrentPageIndex(pageIndex + offset);
		updateStatusBar();
	}

	/**
	 * A null service is ignored; a PrinterException is reported and the previous printer stays on
	 * the job.
	 */
	public void setCurrentPrintServiec(PrintService s) {
		if (s != null) {
			try {
				previewPane.pJob.setPrintService(s);
			} catch (PrinterException e) {
				JOptionPane.showMessageDialog(this, e.getMessage(), "切换打印机失败",
						JOptionPane.ERROR_MESSAGE);
				e.printStackTrace();
			}
		}
	}

	public int getPageCount() {
		return printTask.getNumberOfPages();
	}

	public void stateChanged(ChangeEvent e) {
		// Called by the spinner; setPrintScale applies the value to the current page.
		setPrintScale(((Integer) printScaleSpinner.getValue()).intValue());
	}

	public void updateStatusBar() {

		int index = previewPane.getCurrentPageIndex();
		PrintService service = getCurrentPrintService();

		pageInfoLabel.setText("共 " + printTask.getNumberOfPages() + " 页 / 第 "
				+ (index + 1) + " 页");
		printerInfoLabel.setText("打印机: "
				+ (service == null ? "" : service.getName()));
		// A preview scale of 0.75 shows as "75.0%".
		previewScaleLabel
				.setText("预览比例: " + (100.0 * previewPane.previewScale) + "%");

	}

	public void updatePageButtonState() {
		// Guards calls made before initialize has created previewPane.
		if (previewPane == null) {
			return;
		}

		int pageCount = printTask.getNumberOfPages();
		int pageIndex = previewPane.getCurrentPageIndex();

		// With a single page both groups are disabled; on the first page only previous and first
		// are off.
		boolean enabled = pageIndex != 0;

		prevPageButton.setEnabled(enabled);
		prevPageMenuItem.setEnabled(enabled);
		firstPageButton.setEnabled(enabled);
		firstPageMenuItem.setEnabled(enabled);

		enabled = pageIndex < pageCount - 1;
		nextPageButton.setEnabled(enabled);
		nextPageMenuItem.setEnabled(enabled);
		lastPageButton.setEnabled(enabled);
		lastPageMenuItem.setEnabled(enabled);
	}

	public PrintService getCurrentPrintService() {
		return previewPane.pJob.getPrintService();
	}

	/**
	 * Paints a light gray background, then a gray rectangle at the preview panel's bounds shifted
	 * 10 pixels right and down, then the children on top, giving the page a drop shadow.
	 */
	class ShadowPane extends JPanel {
		PreviewPanel ppanel;

		public ShadowPane(PreviewPanel ppanel) {
			super(new FlowLayout(FlowLayout.CENTER));
			this.ppanel = ppanel;
			setBackground(Color.lightGray);
		}

		public void paintComponent(Graphics g) {
			Dimension size = getSize();
			g.setColor(getBackground());
			g.fillRect(0, 0, size.width, size.height);

			Rectangle r = ppanel.getBounds();
			r.translate(10, 10);
			g.setColor(Color.gray);
			g.fillRect(r.x, r.y, r.width, r.height);

			paintChildren(g);
		}
	}

	public String getpicname() {
		return picname;
	}

	public String getsetname() {
		return setname;
	}

	public void setpicname(String picname) {
		this.picname = picname;
	}

	public void setsetname(String setname) {
		this.setname = setname;
	}

	public void setvalue(Vector selectsql) {
		this.selectsql = selectsql;
	}

	public Vector getvalue() {
		return selectsql;
	}

	/**
	 * getDialogTab returns the header and footer pane for any name other than "打印设置".
	 */
	public String[] getDialogTabNames() {
		return new String[] { "打印设置", "页眉页脚" };
	}

	public JComponent getDialogTab(String tabName, PrintPreviewDlg dlg) {
		if (tabName.equals("打印设置")) {
			// The pane is rebuilt and kept on every request, so apply works with the one created
			// last.
			basicConfigPane = new BasicConfigPane(this);
			return basicConfigPane;
		}
		headerFooterPane = new HeaderFooterPane(dlg);
		return headerFooterPane;
	}

	/**
	 * Forwards only to panes that getDialogTab has created.
	 */
	public void apply(PrintPreviewDlg dlg) {
		if (basicConfigPane != null)
			basicConfigPane.apply(dlg);
		if (headerFooterPane != null)
			headerFooterPane.apply(dlg);
	}

	/**
	 * Nothing is held back on cancel, so there is nothing to undo.
	 */
	public void cancel() {
	}
}
