/*
 * Builds a Swing panel where the user picks which table model columns a TablePrintTask prints, and
 * sets their order and width by dragging the task's own table inside a scroll pane. Column check
 * boxes add and remove TableColumn objects in the table's live column model. bakColumnModel keeps
 * the columns present at construction so that cancel can restore them. The manual-width check box
 * toggles whether columns may be resized, and apply stores either the current widths or null in
 * userPrefColumnWidth, along with the horizontal fill setting. The constructor must create the
 * check box list before initialize, and must build the controls before updateColumnResizeable
 * reads them.
 */
package support.print.table;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class TableColumnConfigPane extends JPanel implements ActionListener {
    
    private JPanel jPanel = null;
    private JLabel jLabel = null;
    private JPanel jPanel1 = null;
    private JLabel jLabel1 = null;
    private JScrollPane columnSelectScrollPane = null;
    private JScrollPane tableScrollPane = null;
    private JPanel columnSelectPane = null;
    private JPanel jPanel2 = null;
    private JCheckBox addjustColumnWidthCheckbox = null;

    private TablePrintTask printTask = null;
    private JTable printTable = null;

    /**
     * One box per table model column, indexed by model index, including columns that are not
     * shown.
     */
    private JCheckBox[] columnCheckBoxs = null;

    /**
     * Holds the same TableColumn objects that were in the table's model at construction, in their
     * view order. cancel reinstates this model, and indexInBackup uses it to map a column back to
     * its index in columnPrefWidth.
     */
    private TableColumnModel bakColumnModel = null;
    private JPanel jPanel3 = null;
    private JCheckBox fillHorizalCheckbox = null;

    public TableColumnConfigPane(TablePrintTask printTask) {
        this.printTask = printTask;
        this.printTable = printTask.table;
        // With auto resize off, column widths set here or dragged by the user are kept instead of
        // being spread to fit the view, so the table scrolls sideways.
        printTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        bakColumnModel = new DefaultTableColumnModel();
        TableColumnModel normal = printTable.getColumnModel();
        int normalColumnNum = normal.getColumnCount();
        for (int i = 0; i < normalColumnNum; i++) {
            TableColumn col = normal.getColumn(i);
            // columnPrefWidth is read by view position and must hold at least as many entries as
            // there are shown columns.
            col.setPreferredWidth(printTask.columnPrefWidth[i]);
            // The column object itself is added, so the backup shares it with the live model.
            bakColumnModel.addColumn(col);
        }
        // The check boxes must exist before initialize, whose column list panel adds them.
        // updateColumnResizeable comes last because it reads the manual-width check box that
        // initialize creates.
        initCheckboxList();
        initialize();
        updateColumnResizeable();
    }

    /**
     * In manual mode, each column's width is unlocked to the range 0 to Integer.MAX_VALUE and the
     * user's saved widths are restored. Otherwise min and max are both pinned to the column's
     * columnPrefWidth entry, which fixes the width. Both arrays are indexed by the view position
     * the column had when the pane opened; columns added since are pinned to their preferred width.
     */
    private void updateColumnResizeable() {
        // Runs at construction and on every toggle of the manual-width box. A column re-added
        // through a check box is a new object, so k is -1; in fixed mode it is pinned at its
        // preferred width, for example the TableColumn default of 75.
        boolean state = addjustColumnWidthCheckbox.isSelected();
        TableColumnModel columnModel = printTable.getColumnModel();
        int count = columnModel.getColumnCount();
        for (int i = 0; i < count; i++) {
            TableColumn col = columnModel.getColumn(i);
            int k = indexInBackup(col);
            if (state) {
                col.setMinWidth(0);
                col.setMaxWidth(Integer.MAX_VALUE);
                if (printTask.userPrefColumnWidth != null && k >= 0) {
                    col.setPreferredWidth(printTask.userPrefColumnWidth[k]);
                }
            } else if (k >= 0) {
                col.setMinWidth(printTask.columnPrefWidth[k]);
                col.setMaxWidth(printTask.columnPrefWidth[k]);
            } else {
                int w = col.getPreferredWidth();
                col.setMinWidth(w);
                col.setMaxWidth(w);
            }
        }
    }

    private int indexInBackup(TableColumn col) {
        // Matches by identity, not by model index or header value, so only the original column
        // objects are found; any other column gives -1.
        for (int j = 0; j < bakColumnModel.getColumnCount(); j++) {
            if (bakColumnModel.getColumn(j) == col) {
                return j;
            }
        }
        return -1;
    }

    public void apply(TablePrintTask printTask) {
        // Records each shown column's actual width in view order, so the array's length is the
        // number of columns shown now, not the number shown at construction. When manual sizing is
        // off, null records that no user widths are kept.
        if (addjustColumnWidthCheckbox.isSelected()) {
            TableColumnModel columnModel = printTable.getColumnModel();
            int count = columnModel.getColumnCount();
            int[] colWidths = new int[count];
            for (int i = 0; i < count; i++) {
                colWidths[i] = columnModel.getColumn(i).getWidth();
            }
            printTask.userPrefColumnWidth = colWidths;
        } else {
            printTask.userPrefColumnWidth = null;
        }
        if (fillHorizalCheckbox.isSelected()) {
            printTask.setHorizontalFill(true);
        } else {
            printTask.setHorizontalFill(false);
        }
        // Invoked after both settings are stored.
        printTask.invalidateLayout();
    }

    public void cancel(TablePrintTask printTask) {
        // Puts back the column model holding the columns and order captured at construction,
        // discarding columns added, removed or moved through this pane.
        printTask.table.setColumnModel(bakColumnModel);
        printTask.invalidateLayout();
    }

    private void initCheckboxList() {
        // Model indices of the columns currently shown; the boxed Integers compare by value in
        // contains.
        ArrayList shouldSelectedCols = new ArrayList();
        TableColumnModel columnModel = printTable.getColumnModel();
        int count = columnModel.getColumnCount();
        for (int i = 0; i < count; i++) {
            TableColumn col = columnModel.getColumn(i);
            col.getHeaderValue().toString();
            shouldSelectedCols.add(new Integer(col.getModelIndex()));
        }
        TableModel model = printTable.getModel();
        int modelColumnCount = model.getColumnCount();
        // Sized by the model, not the view, so hidden columns get an unchecked box the user can
        // tick.
        columnCheckBoxs = new JCheckBox[modelColumnCount];
        for (int i = 0; i < modelColumnCount; i++) {
            String name = model.getColumnName(i);
            columnCheckBoxs[i] = new JCheckBox(name, false);
            columnCheckBoxs[i].addActionListener(this);
            // The model index stored here is how actionPerformed finds the column that a box
            // stands for.
            columnCheckBoxs[i].putClientProperty("ColumnIndex", new Integer(i));
            // setSelected fires no action event, so seeding the boxes adds and removes no columns.
            if (shouldSelectedCols.contains(new Integer(i))) {
                columnCheckBoxs[i].setSelected(true);
            }
        }
    }

    /**
     * This is the default constructor
     */
    public TableColumnConfigPane() {
        super();
        initialize();
    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        BorderLayout flowLayout1 = new BorderLayout();
        flowLayout1.setHgap(10);
        this.setLayout(flowLayout1);
        this.add(getJPanel(), BorderLayout.WEST);
        this.add(getJPanel1(), BorderLayout.CENTER);
        this.add(getJPanel3(), BorderLayout.NORTH);
        this.setSize(417, 266);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    }

    /**
     * This method initializes jPanel
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel() {
        if (jPanel == null) {
            jPanel = new JPanel();
            BorderLayout borderLayout = new BorderLayout();
            borderLayout.setVgap(5);
            jPanel.setLayout(borderLayout);
            jPanel.add(getJLabel(), BorderLayout.NORTH);
            jPanel.add(getColumnSelectScrollPane(), BorderLayout.CENTER);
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
            jLabel.setText("选中要打印的列");
        }
        return jLabel;
    }

    /**
     * This method initializes jPanel1
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel1() {
        if (jPanel1 == null) {
            jPanel1 = new JPanel();
            BorderLayout borderLayout1 = new BorderLayout();
            borderLayout1.setVgap(5);
            jPanel1.setLayout(borderLayout1);
            jPanel1.add(getTableScrollPane(), BorderLayout.CENTER);
            jPanel1.add(getJPanel2(), BorderLayout.NORTH);
        }
        return jPanel1;
    }

    /**
     * This method initializes jLabel1
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getJLabel1() {
        if (jLabel1 == null) {
            jLabel1 = new JLabel();
            jLabel1.setText("调整各列的顺序和宽度");
        }
        return jLabel1;
    }

    /**
     * This method initializes columnSelectScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getColumnSelectScrollPane() {
        if (columnSelectScrollPane == null) {
            columnSelectScrollPane = new JScrollPane();
            columnSelectScrollPane.setViewportView(getColumnSelectPane());
            // The width is the check boxes' preferred width plus 20 pixels; the height is fixed at
            // 200.
            Dimension dim = new Dimension(getColumnSelectPane().getPreferredSize().width + 20, 200);
            columnSelectScrollPane.setPreferredSize(dim);
        }
        return columnSelectScrollPane;
    }

    /**
     * This method initializes tableScrollPane
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getTableScrollPane() {
        if (tableScrollPane == null) {
            tableScrollPane = new JScrollPane();
            tableScrollPane.setPreferredSize(new Dimension(300, 200));
            // The task's own table is shown, so dragging its header reorders and resizes the
            // columns that will be printed.
            tableScrollPane.setViewportView(printTable);
        }
        return tableScrollPane;
    }

    /**
     * This method initializes columnSelectPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getColumnSelectPane() {
        if (columnSelectPane == null) {
            columnSelectPane = new JPanel();
            columnSelectPane.setLayout(new BoxLayout(columnSelectPane, BoxLayout.Y_AXIS));
            for (int i = 0; i < columnCheckBoxs.length; i++) {
                columnSelectPane.add(columnCheckBoxs[i]);
            }
        }
        return columnSelectPane;
    }

    public void actionPerformed(ActionEvent e) {
        JCheckBox box = (JCheckBox) e.getSource();
        // The model index stored by initCheckboxList.
        int colIndex = ((Integer) box.getClientProperty("ColumnIndex")).intValue();
        box.getText();
        TableColumnModel columnModel = printTable.getColumnModel();
        // Unchecking removes only the first shown column with that model index.
        if (!box.isSelected()) {
            int tablecolumnNum = columnModel.getColumnCount();
            for (int i = 0; i < tablecolumnNum; i++) {
                TableColumn col = columnModel.getColumn(i);
                if (col.getModelIndex() == colIndex) {
                    columnModel.removeColumn(col);
                    break;
                }
            }
        } else {
            // Checking builds a fresh column for the model index, titled with the model's column
            // name, appends it, then moves it to the slot equal to its model index, clamped to the
            // last slot. With 4 shown columns, ticking model column 1 moves the new column from
            // slot 4 to slot 1; ticking model column 5 gives loc 5, clamped to 4, so the column
            // stays last.
            TableColumn col = new TableColumn(colIndex);
            col.setHeaderValue(printTable.getModel().getColumnName(colIndex));
            columnModel.addColumn(col);
            int loc = colIndex;
            if (loc >= columnModel.getColumnCount()) {
                loc = columnModel.getColumnCount() - 1;
            }
            columnModel.moveColumn(columnModel.getColumnCount() - 1, loc);
        }

    }

    /**
     * This method initializes jPanel2
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel2() {
        if (jPanel2 == null) {
            jPanel2 = new JPanel();
            FlowLayout flowLayout3 = new FlowLayout();
            flowLayout3.setAlignment(FlowLayout.LEFT);
            flowLayout3.setVgap(0);
            jPanel2.setLayout(flowLayout3);
            jPanel2.add(getJLabel1(), null);
        }
        return jPanel2;
    }

    /**
     * This method initializes addjustColumnWidthCheckbox
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getAddjustColumnWidthCheckBox() {
        if (addjustColumnWidthCheckbox == null) {
            addjustColumnWidthCheckbox = new JCheckBox();
            addjustColumnWidthCheckbox.setText("手动调整各列的宽度");
            // Starts selected exactly when the task already has user widths.
            if (printTask.userPrefColumnWidth == null) {
                addjustColumnWidthCheckbox.setSelected(false);
            } else {
                addjustColumnWidthCheckbox.setSelected(true);
            }
            addjustColumnWidthCheckbox.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // Frees or re-pins all column widths whenever the box changes.
                    updateColumnResizeable();
                }
            });
        }
        return addjustColumnWidthCheckbox;
    }

    /**
     * This method initializes jPanel3
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJPanel3() {
        if (jPanel3 == null) {
            jPanel3 = new JPanel();
            FlowLayout flowLayout4 = new FlowLayout();
            flowLayout4.setAlignment(FlowLayout.LEFT);
            jPanel3.setLayout(flowLayout4);
            jPanel3.add(getAddjustColumnWidthCheckBox(), null);
            jPanel3.add(getFillHorizalCheckbox(), null);
        }
        return jPanel3;
    }

    /**
     * This method initializes fillHorizalCheckbox
     * 
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getFillHorizalCheckbox() {
        if (fillHorizalCheckbox == null) {
            fillHorizalCheckbox = new JCheckBox();
            fillHorizalCheckbox.setText("水平方向充满整页");
            // Mirrors the task's current horizontal fill setting; apply writes the box state back.
            if (printTask.isHorizontalFill()) {
                fillHorizalCheckbox.setSelected(true);
            } else {
                fillHorizalCheckbox.setSelected(false);
            }
        }
        return fillHorizalCheckbox;
    }

}
