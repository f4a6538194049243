package support.grouptable;

import javax.swing.table.TableColumn;

/**
 * Header helpers for GroupableTableHeaderUI.
 */
public class GroupHeader {

  /**
   * True when the column has no header text of its own; the lowest group above it is then
   * stretched down over the column's header cell.
   */
  public static boolean isEmpty(TableColumn column) {
    Object value = column.getHeaderValue();
    return value == null || value.toString().length() == 0;
  }
}
