/*
 * A Swing table for choosing a list of fields and marking each one as editable. FieldsTable is the
 * view and forwards every list operation to its FieldsTableModel, which holds the items. The table
 * reads each selected row index, the model moves or removes the item, and the table then moves the
 * selection to follow it. Column 1 holds the editable flag as a Boolean check box.
 */
package support;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

class FieldsTable extends JTable {
  FieldsTableModel fieldsModel;

  public FieldsTable() {
    this(new Vector());
  }

  public FieldsTable(Vector values) {
    this(new FieldsTableModel(values));
  }

  /**
   * The constructors chain down to this one, so every FieldsTable ends up with a model, even one
   * built from an empty Vector.
   */
  public FieldsTable(FieldsTableModel theModel) {
    super(theModel);
    fieldsModel = theModel;

    TableColumn column;
    int columnWidth = 50;

    // 设置booleanColumn的宽度
    column = getColumnModel().getColumn(1);
    // Fixes the Boolean column at 50 pixels so that extra width goes to the name column.
    column.setPreferredWidth(columnWidth);
    column.setMaxWidth(columnWidth);
    setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
  }

  public void addItems(Object[] values) {
    fieldsModel.addItems(values);
  }

  public void clearAll() {
    fieldsModel.clearAll();
  }

  // delete the selected items
  public void deleteItems() {
    fieldsModel.deleteItems(getSelectedRows());
  }

  public Vector getItems() {
    return fieldsModel.getItems();
  }

  public void moveUp() {
    int selectedRow = getSelectedRow();
    // Row 0 cannot move up, and getSelectedRow gives -1 when nothing is selected, so both cases
    // return here.
    if (selectedRow >= getRowCount() || selectedRow <= 0) {
      return;
    }
    fieldsModel.moveUp(selectedRow);

    // Moves the selection with the item, so repeated clicks keep moving the same entry.
    getSelectionModel().setSelectionInterval(selectedRow - 1, selectedRow - 1);
  }

  public void moveDown() {
    int selectedRow = getSelectedRow();
    // The last row cannot move down, and -1 means there is no selection.
    if (selectedRow >= (getRowCount() - 1) || selectedRow < 0) {
      return;
    }

    fieldsModel.moveDown(getSelectedRow());

    getSelectionModel().setSelectionInterval(selectedRow + 1, selectedRow + 1);
  }

  public void addAll(Vector values) {
    fieldsModel.setItems(values);
  }

  // set all the values of Editable
  public void setAllEditable(boolean value) {
    int rowcount = getRowCount();
    for (int i = 0; i < rowcount; i++) {
      // Each write goes through the model's setValueAt, which sets the flag on the row's
      // DBAttribute.
      setValueAt(new Boolean(value), i, 1);
    }
  }

}
