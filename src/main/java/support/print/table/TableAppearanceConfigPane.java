/*
 * Builds a Swing panel of header and cell appearance settings for a TablePrintTask and writes them
 * back to that task's table when apply is called. Every control is created lazily by a getter that
 * also seeds it from the task's current state. initialize reaches all of those getters through
 * getJPanel, so printTask must be set before initialize runs. Four color buttons share one
 * listener that uses each button's background as its color swatch and records which buttons the
 * user changed. apply copies into the task and table the header mode flags, only the changed
 * colors, the row height and the header height; cancel copies none of them.
 */
package support.print.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.Border;

public class TableAppearanceConfigPane extends JPanel {

	private JPanel jPanel = null;
    private JPanel jPanel1 = null;
    private JPanel jPanel2 = null;
    private JRadioButton noHeaderRadioBtn = null;
    private JRadioButton headerOnceRadioBtn = null;
    private JRadioButton headerAllRadioBtn = null;
    private JPanel jPanel3 = null;
    private JPanel jPanel4 = null;
    /**
     * Groups the three header-mode radio buttons so that selecting one clears the others; each
     * radio button getter adds its button here as it creates it.
     */
    private ButtonGroup bg = new ButtonGroup();
    /**
     * Supplies the initial control values and receives the settings in apply; it is set in the
     * constructor before any getter runs.
     */
    private TablePrintTask printTask;
    private JLabel jLabel = null;
    private JSpinner headerHeightSpinner = null;
    private JPanel jPanel5 = null;
    private JLabel jLabel1 = null;
    private JSpinner cellHeightSpinner = null;
    private JPanel jPanel6 = null;
    private JLabel jLabel2 = null;
    private JButton headerFGButton = null;
    private JLabel jLabel4 = null;
    private JButton headerBGButton = null;
    private JPanel jPanel7 = null;
    private JLabel jLabel31 = null;
    private JLabel jLabel32 = null;
    private JButton cellFGButton = null;
    private JButton cellBGButton = null;
    /**
     * Shared by all four color buttons; it pads their blank text by 10 on the left and right,
     * which widens the visible color swatch.
     */
    private Insets margin = new Insets(0, 10, 0, 10);
    /**
     * One border instance is set on all four color buttons.
     */
    private Border colorChooserButtonBorder = BorderFactory.createLoweredBevelBorder();
    /**
     * Holds each color button whose color the user picked, once each. apply copies a color to the
     * table only for buttons listed here, so colors the user left alone are not written back.
     */
    private ArrayList changeColorComps = new ArrayList();
    /**
     * Shared by the four color buttons. The dialog opens on the button's current background, which
     * is the swatch; a null result means the dialog was cancelled, and the button keeps its color.
     */
    private ActionListener selectColorAction = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            Component com = (Component) e.getSource();
            Color initColor = JColorChooser.showDialog(TableAppearanceConfigPane.this, "选择颜色", com.getBackground());
            if (initColor != null) {
                com.setBackground(initColor);
                // The contains check keeps each button in the list at most once, however often its
                // color is changed.
                if (!changeColorComps.contains(com)) {
                    changeColorComps.add(com);
                }
            }
        }
    };

    public TableAppearanceConfigPane(TablePrintTask task) {
        // Must be assigned before initialize, because the lazy getters read the task's flags,
        // colors and sizes while building the controls.
        this.printTask = task;
        initialize();
    }

    /**
     * This is the default constructor, over a print task of an empty table
     */
    public TableAppearanceConfigPane() {
        this(new TablePrintTask(new JTable()));
    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // Adding getJPanel builds the entire control tree, since each getter in turn calls the
        // getters of its children.
        this.setLayout(new BorderLayout());
        this.add(getJPanel(), BorderLayout.NORTH);
        this.setSize(421, 269);
    }

    public void apply() {
        // The three radio buttons share one ButtonGroup and start with exactly one selected, so
        // exactly one branch runs. When no header is printed, headerOnEveryPage is left as it was.
        if (noHeaderRadioBtn.isSelected()) {
            printTask.printTableHeader = false;
        } else if (headerOnceRadioBtn.isSelected()) {
            printTask.printTableHeader = true;
            printTask.headerOnEveryPage = false;
        } else if (headerAllRadioBtn.isSelected()) {
            printTask.printTableHeader = true;
            printTask.headerOnEveryPage = true;
        }
        // A button's background holds its chosen color. Only buttons recorded by the color
        // listener are applied, and the table's other colors stay as they were.
        if (changeColorComps.contains(headerFGButton)) {
            printTask.table.getTableHeader().setForeground(headerFGButton.getBackground());
        }
        if (changeColorComps.contains(headerBGButton)) {
            printTask.table.getTableHeader().setBackground(headerBGButton.getBackground());
        }
        if (changeColorComps.contains(cellFGButton)) {
            printTask.table.setForeground(cellFGButton.getBackground());
        }
        if (changeColorComps.contains(cellBGButton)) {
            printTask.table.setBackground(cellBGButton.getBackground());
        }
        // A SpinnerNumberModel built from int arguments holds Integer values, so the cast holds.
        printTask.table.setRowHeight(((Integer) cellHeightSpinner.getValue()).intValue());
        // Keeps the header's current preferred width and replaces only its height. Once set, the
        // header reports this fixed size instead of computing one. For example, a header preferred
        // at 420 by 20 with the spinner at 30 becomes 420 by 30.
        Dimension dim = printTask.table.getTableHeader().getPreferredSize();
        dim.height = ((Integer) headerHeightSpinner.getValue()).intValue();
        printTask.table.getTableHeader().setPreferredSize(dim);

        // Called last, so it follows every change to the task flags, the table and the header.
        printTask.invalidateLayout();
    }

    public void cancel() {
        // The controls write nothing to the task before apply, so cancelling only invalidates the
        // layout; the task's flags, colors and sizes stay unchanged.
        printTask.invalidateLayout();
    }

    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        // Created once; later calls return the same panel. The header group is stacked above the
        // cell group.
        if (jPanel == null) {
            jPanel = new JPanel();
            jPanel.setLayout(new BoxLayout(jPanel, BoxLayout.Y_AXIS));
            jPanel.add(getJPanel1(), null);
            jPanel.add(getJPanel2(), null);
        }
        return jPanel;
    }

    /**
     * This method initializes jPanel1
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel1() {
        if (jPanel1 == null) {
            jPanel1 = new JPanel();
            jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));
            // Rows from top to bottom: header mode radio buttons, header color buttons, header
            // height.
            jPanel1.add(getJPanel3(), null);
            jPanel1.add(getJPanel6(), null);
            jPanel1.add(getJPanel4(), null);
            jPanel1.setBorder(BorderFactory.createTitledBorder("表头"));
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
            jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));
            // Rows: cell color buttons above the cell row height.
            jPanel2.add(getJPanel7(), null);
            jPanel2.add(getJPanel5(), null);
            jPanel2.setBorder(BorderFactory.createTitledBorder("单元格"));
        }
        return jPanel2;
    }

    /**
     * This method initializes noHeaderRadioBtn
     * 
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getNoHeaderRadioBtn() {
        if (noHeaderRadioBtn == null) {
            noHeaderRadioBtn = new JRadioButton();
            noHeaderRadioBtn.setText("不打印表头");
            // Each button joins the group before any selection is made, so the group keeps a
            // single button selected.
            bg.add(noHeaderRadioBtn);
            // Selected whenever the task prints no header, whatever headerOnEveryPage holds.
            if (!printTask.printTableHeader) {
                noHeaderRadioBtn.setSelected(true);
            }
        }
        return noHeaderRadioBtn;
    }

    /**
     * This method initializes headerOnceRadioBtn
     * 
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getHeaderOnceRadioBtn() {
        if (headerOnceRadioBtn == null) {
            headerOnceRadioBtn = new JRadioButton();
            headerOnceRadioBtn.setText("只在首页打印表头");
            bg.add(headerOnceRadioBtn);
            // The three radio getters test conditions that exclude one another and together cover
            // all four combinations of printTableHeader and headerOnEveryPage, so exactly one
            // button starts selected.
            if (printTask.printTableHeader && !printTask.headerOnEveryPage) {
                headerOnceRadioBtn.setSelected(true);
            }
        }
        return headerOnceRadioBtn;
    }

    /**
     * This method initializes headerAllRadioBtn
     * 
     * @return javax.swing.JRadioButton
     */
    private JRadioButton getHeaderAllRadioBtn() {
        if (headerAllRadioBtn == null) {
            headerAllRadioBtn = new JRadioButton();
            headerAllRadioBtn.setText("在每页上都打印表头");
            bg.add(headerAllRadioBtn);
            if (printTask.printTableHeader && printTask.headerOnEveryPage) {
                headerAllRadioBtn.setSelected(true);
            }
        }
        return headerAllRadioBtn;
    }

    /**
     * This method initializes jPanel3
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel3() {
        if (jPanel3 == null) {
            jPanel3 = new JPanel();
            FlowLayout flowLayout1 = new FlowLayout();
            flowLayout1.setAlignment(FlowLayout.LEFT);
            jPanel3.setLayout(flowLayout1);
            jPanel3.add(getNoHeaderRadioBtn(), null);
            jPanel3.add(getHeaderOnceRadioBtn(), null);
            jPanel3.add(getHeaderAllRadioBtn(), null);
        }
        return jPanel3;
    }

    /**
     * This method initializes jPanel4
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel4() {
        if (jPanel4 == null) {
            jPanel4 = new JPanel();
            FlowLayout flowLayout3 = new FlowLayout();
            flowLayout3.setAlignment(FlowLayout.LEFT);
            jPanel4.setLayout(flowLayout3);
            jPanel4.add(getJLabel(), null);
            jPanel4.add(getHeaderHeightSpinner(), null);
        }
        return jPanel4;
    }

    /**
     * This method initializes jLabel
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel() {
        if (jLabel == null) {
            jLabel = new JLabel();
            jLabel.setText("高度");
        }
        return jLabel;
    }

    /**
     * This method initializes headerHeightSpinner
     * 
     * @return javax.swing.JSpinner
     */
    private JSpinner getHeaderHeightSpinner() {
        if (headerHeightSpinner == null) {
            // Starts at the header's current preferred height and allows 0 to 500 in steps of 1;
            // apply reads the value back as the header height.
            SpinnerNumberModel sm = new SpinnerNumberModel(printTask.table.getTableHeader().getPreferredSize().height, 0, 500, 1);
            headerHeightSpinner = new JSpinner();
            headerHeightSpinner.setModel(sm);
        }
        return headerHeightSpinner;
    }

    /**
     * This method initializes jPanel5
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel5() {
        if (jPanel5 == null) {
            jPanel5 = new JPanel();
            FlowLayout flowLayout5 = new FlowLayout();
            flowLayout5.setAlignment(FlowLayout.LEFT);
            jPanel5.setLayout(flowLayout5);
            jPanel5.add(getJLabel1(), null);
            jPanel5.add(getCellHeightSpinner(), null);
        }
        return jPanel5;
    }

    /**
     * This method initializes jLabel1
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1() {
        if (jLabel1 == null) {
            jLabel1 = new JLabel();
            jLabel1.setText("高度");
        }
        return jLabel1;
    }

    /**
     * This method initializes cellHeightSpinner
     * 
     * @return javax.swing.JSpinner
     */
    private JSpinner getCellHeightSpinner() {
        if (cellHeightSpinner == null) {
            // Starts at the table's current row height, with a range of 0 to 500 and a step of 1;
            // apply passes the value to setRowHeight.
            SpinnerNumberModel sm = new SpinnerNumberModel(printTask.table.getRowHeight(), 0, 500, 1);
            cellHeightSpinner = new JSpinner();
            cellHeightSpinner.setModel(sm);
        }
        return cellHeightSpinner;
    }

    /**
     * This method initializes jPanel6
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel6() {
        if (jPanel6 == null) {
            jPanel6 = new JPanel();
            FlowLayout flowLayout7 = new FlowLayout();
            flowLayout7.setAlignment(FlowLayout.LEFT);
            jPanel6.setLayout(flowLayout7);
            jPanel6.add(getJLabel2(), null);
            jPanel6.add(getHeaderFGButton(), null);
            // A label made of spaces acts as a gap between the foreground pair and the background
            // pair; it is not kept in a field.
            jPanel6.add(new JLabel("          "));
            jPanel6.add(getJLabel4(), null);
            jPanel6.add(getHeaderBGButton(), null);
        }
        return jPanel6;
    }

    /**
     * This method initializes jLabel2
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel2() {
        if (jLabel2 == null) {
            jLabel2 = new JLabel();
            jLabel2.setText("前景色");
        }
        return jLabel2;
    }

    /**
     * This method initializes headerFGButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getHeaderFGButton() {
        if (headerFGButton == null) {
            headerFGButton = new JButton();
            // The blank text gives the button a width, together with the margin, while its
            // background shows the color.
            headerFGButton.setText("     ");
            headerFGButton.setMargin(margin);
            headerFGButton.addActionListener(selectColorAction);
            // Seeded with the header's foreground color; apply writes the color back to the header
            // foreground only if the user picks a new one.
            headerFGButton.setBackground(printTask.table.getTableHeader().getForeground());
            headerFGButton.setBorder(colorChooserButtonBorder);
        }
        return headerFGButton;
    }

    /**
     * This method initializes jLabel4
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel4() {
        if (jLabel4 == null) {
            jLabel4 = new JLabel();
            jLabel4.setText("背景色");
        }
        return jLabel4;
    }

    /**
     * This method initializes headerBGButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getHeaderBGButton() {
        if (headerBGButton == null) {
            headerBGButton = new JButton();
            headerBGButton.setText("     ");
            headerBGButton.setMargin(margin);
            headerBGButton.addActionListener(selectColorAction);
            // Seeded with the header's background; if changed, it is written back as the header
            // background.
            headerBGButton.setBackground(printTask.table.getTableHeader().getBackground());
            headerBGButton.setBorder(colorChooserButtonBorder);
        }
        return headerBGButton;
    }

    /**
     * This method initializes jPanel7
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel7() {
        if (jPanel7 == null) {
            jPanel7 = new JPanel();
            FlowLayout flowLayout9 = new FlowLayout();
            flowLayout9.setAlignment(FlowLayout.LEFT);
            jPanel7.setLayout(flowLayout9);
            jPanel7.add(getJLabel31(), null);
            jPanel7.add(getCellFGButton(), null);
            jPanel7.add(new JLabel("          "));
            jPanel7.add(getJLabel32(), null);
            jPanel7.add(getCellBGButton(), null);
        }
        return jPanel7;
    }

    /**
     * This method initializes jLabel31
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel31() {
        if (jLabel31 == null) {
            jLabel31 = new JLabel();
            jLabel31.setText("前景色");
        }
        return jLabel31;
    }

    /**
     * This method initializes jLabel32
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel32() {
        if (jLabel32 == null) {
            jLabel32 = new JLabel();
            jLabel32.setText("背景色");
        }
        return jLabel32;
    }

    /**
     * This method initializes cellFGButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getCellFGButton() {
        if (cellFGButton == null) {
            cellFGButton = new JButton();
            cellFGButton.setText("     ");
            cellFGButton.setMargin(margin);
            cellFGButton.addActionListener(selectColorAction);
            // Seeded with the table's foreground, which apply sets as the cell foreground when the
            // user changes it.
            cellFGButton.setBackground(printTask.table.getForeground());
            cellFGButton.setBorder(colorChooserButtonBorder);
        }
        return cellFGButton;
    }

    /**
     * This method initializes cellBGButton
     * 
     * @return javax.swing.JButton
     */
    private JButton getCellBGButton() {
        if (cellBGButton == null) {
            cellBGButton = new JButton();
            cellBGButton.setText("     ");
            cellBGButton.setMargin(margin);
            cellBGButton.addActionListener(selectColorAction);
            // Seeded with the table's background, which apply sets as the cell background when the
            // user changes it.
            cellBGButton.setBackground(printTask.table.getBackground());
            cellBGButton.setBorder(colorChooserButtonBorder);
        }
        return cellBGButton;
    }

}
