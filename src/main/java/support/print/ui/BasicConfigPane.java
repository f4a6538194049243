/*
 * Builds a settings pane with two left-aligned rows: a print job name field and a printer chooser,
 * both filled from the preview dialog passed to the constructor. Each component is created lazily
 * by its getter on first call. initialize reaches all of them through getJPanel, so every field
 * exists before the constructor returns. apply later copies the edited job name and the chosen
 * PrintService back onto a dialog. With the no-argument constructor there is no dialog, so the
 * text field starts empty and the combo box has no items.
 */
package support.print.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.print.PrintService;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 基本配置面板
 */
public class BasicConfigPane extends JPanel {

	private JPanel jPanel = null;

	private JLabel jLabel = null;

	private JTextField printJobNameField = null;

	private JPanel jPanel1 = null;

	private ButtonGroup buttonGroup = new ButtonGroup();

	/**
	 * Source of the initial values, or null with the no-argument constructor; each read of it
	 * below is guarded against null.
	 */
	private PrintPreviewDlg dialog = null;

	private JPanel jPanel2 = null;

	private JLabel jLabel1 = null;

	@SuppressWarnings("rawtypes")
	private JComboBox printerComboBox = null;

	public BasicConfigPane(PrintPreviewDlg dialog) {
		this.dialog = dialog;
		initialize();
	}

	public BasicConfigPane() {
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		setLayout(new BorderLayout());
		add(getJPanel(), BorderLayout.NORTH);
		this.setSize(400, 266);
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		if (jPanel == null) {
			// Zero rows lets the grid grow to any number of rows in one column, so each sub-panel
			// becomes a full-width row with 5-pixel gaps.
			jPanel = new JPanel(new GridLayout(0, 1, 5, 5));
			jPanel.add(getJPanel1(), null);
			jPanel.add(getJPanel2(), null);
		}
		return jPanel;
	}

	/**
	 * This method initializes jLabel
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setText("打印作业名称");
		}
		return jLabel;
	}

	/**
	 * This method initializes printJobNameField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getPrintJobNameField() {
		if (printJobNameField == null) {
			printJobNameField = new JTextField();
			printJobNameField.setColumns(20);
			if (dialog != null) {
				printJobNameField.setText(dialog.getPrintJobName());
			}
		}
		return printJobNameField;
	}

	/**
	 * This method initializes jPanel1
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.LEFT);
			jPanel1.setLayout(layout);
			jPanel1.add(getJLabel(), null);
			jPanel1.add(getPrintJobNameField(), null);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jPanel2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			FlowLayout layout = new FlowLayout();
			layout.setAlignment(FlowLayout.LEFT);
			jPanel2.setLayout(layout);
			jPanel2.add(getJLabel1(), null);
			jPanel2.add(getPrinterComboBox(), null);
		}
		return jPanel2;
	}

	/**
	 * This method initializes jLabel1
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setText("打印机");
		}
		return jLabel1;
	}

	/**
	 * This method initializes printerComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private JComboBox getPrinterComboBox() {
		if (printerComboBox == null) {
			printerComboBox = new JComboBox();
			// The null check sits in the loop condition, so a missing dialog gives an empty list
			// without reading printServices. The items are PrintService objects, so the combo
			// shows their toString text.
			for (int i = 0; dialog != null && i < dialog.printServices.length; i++) {
				PrintService printService = dialog.printServices[i];
				printerComboBox.addItem(printService);
			}
			if (dialog != null) {
				// Preselects the dialog's current printer. On an uneditable combo, a service that
				// is not in the list leaves the selection unchanged, so the first added printer
				// stays selected.
				printerComboBox.setSelectedItem(dialog.getCurrentPrintService());
			}
		}
		return printerComboBox;
	}

	/**
	 * 应用用户设置到预览对话框
	 * 
	 * @param dlg
	 */
	public void apply(PrintPreviewDlg dlg) {
		// The job name is always written back, even when it was not edited.
		dlg.setPrintJobName(printJobNameField.getText());
		// 改变打印机
		if (dlg.getCurrentPrintService() != printerComboBox.getSelectedItem()) {
			// The setter runs only when the selection is a different object from the current
			// service (a reference comparison), so keeping the same printer leaves the dialog
			// untouched.
			dlg.setCurrentPrintServiec((PrintService) printerComboBox
					.getSelectedItem());
		}
	}
}
