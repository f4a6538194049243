/*
 * Keeps an ordered Vector of items and shows it as two columns: the item's text, and an editable
 * flag read from and written to a DBAttribute. Each change to the list fires the matching table
 * event so that attached views repaint. Only column 1 can be edited, and every item must be a
 * DBAttribute, or reading or writing that column fails with a ClassCastException.
 */
package support;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class FieldsTableModel extends AbstractTableModel {
  Vector items;

  public FieldsTableModel(Vector items) {
    setItems(items);
  }

  /**
   * Adds values that are not already present, using equals through indexOf. For example, with
   * items [a, b] and values [b, c], start is 2, only c is added, and rows 2 to 2 are reported as
   * inserted.
   */
  public void addItems(Object[] values) {
    int start = items.size();
    for (int i = 0; i < values.length; i++) {
      if (items.indexOf(values[i]) < 0) {
        items.addElement(values[i]);
      }
    }
    // No event fires when every value was a duplicate.
    if (items.size() > start) {
      fireTableRowsInserted(start, items.size() - 1);
    }
  }

  public void clearAll() {
    items.clear();
    fireTableDataChanged();
  }

  // delete the items
  public void deleteItems(int rows[]) {
    // Deletes from the highest index down so that earlier removals do not shift indices still
    // waiting to be removed. This relies on rows being in ascending order, as
    // JTable.getSelectedRows returns them.
    for (int i = rows.length - 1; i >= 0; i--) {
      items.removeElementAt(rows[i]);
      fireTableRowsDeleted(rows[i], rows[i]);
    }
  }

  public Class getColumnClass(int i) {
    switch (i) {
    case (0):
      return String.class;
    case (1):
      return Boolean.class;
    default:
      throw new IllegalArgumentException("column: " + i + " out of range!! ");
    }
  }

  public int getColumnCount() {
    return 2;
  }

  public String getColumnName(int i) {
    switch (i) {
    case (0):
      return "属性名";
    case (1):
      return "可编辑";
    default:
      throw new IllegalArgumentException("column: " + i + " out of range!! ");
    }
  }

  public Vector getItems() {
    return items;
  }

  public int getRowCount() {
    return items.size();
  }

  public Object getValueAt(int row, int column) {
    switch (column) {
    case (0):
      return items.elementAt(row).toString();
    case (1):
      // The item's own flag is read each time, so outside changes to a DBAttribute show on the
      // next repaint.
      return new Boolean(((DBAttribute) items.elementAt(row)).isEditable());
    default:
      throw new IllegalArgumentException("column: " + column + " out of range!!");
    }
  }

  public boolean isCellEditable(int row, int column) {
    switch (column) {
    case (0):
      return false;
    case (1):
      return true;
    default:
      throw new IllegalArgumentException("column: " + column + " out of range!! ");
    }
  }

  public void moveDown(int oldrow) {
    // Swaps an item with the next one. For example, oldrow 2 moves to index 3, and rows 2 to 3 are
    // reported as updated.
    if (oldrow >= (items.size() - 1) || oldrow < 0) {
      return;
    }

    Object row = items.elementAt(oldrow);
    items.removeElementAt(oldrow);
    items.insertElementAt(row, oldrow + 1);
    fireTableRowsUpdated(oldrow, oldrow + 1); // update the rows
  }

  public void moveUp(int oldrow) {
    if (oldrow >= items.size() || oldrow <= 0) {
      return;
    }

    Object row = items.elementAt(oldrow);
    items.removeElementAt(oldrow);
    items.insertElementAt(row, oldrow - 1);
    fireTableRowsUpdated(oldrow - 1, oldrow);
  }

  public void setItems(Vector items) {
    // Copies the caller's Vector, so later changes to that Vector do not reach the table.
    // getItems, however, returns this internal copy.
    this.items = new Vector(items);
    fireTableDataChanged();
  }

  public void setValueAt(Object value, int row, int column) {
    switch (column) {

    // Only the flag column is writable, which matches isCellEditable.
    case (1):
      ((DBAttribute) items.elementAt(row)).setEditable(( (Boolean) value).booleanValue());
      fireTableCellUpdated(row, column);
      return;
    default:
      throw new IllegalArgumentException("column: " + column + " out of range or can't be changed!! ");
    }
  }
}
