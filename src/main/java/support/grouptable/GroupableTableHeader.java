package support.grouptable;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table header that paints column groups above the column headers (GroupableTableHeaderUI).
 * Columns cannot be reordered, because a group is drawn over adjacent columns. Every column is
 * given a header renderer, since the UI paints with the column's own renderer.
 */
public class GroupableTableHeader extends JTableHeader {

  /** The outermost groups */
  protected Vector columnGroups = null;

  public GroupableTableHeader(TableColumnModel model) {
    super(model);
    setReorderingAllowed(false);
    Enumeration columns = model.getColumns();
    while (columns.hasMoreElements()) {
      setRenderer((TableColumn) columns.nextElement());
    }
  }

  /**
   * JTable also calls this on a header it holds, so the group UI is put back after the look and
   * feel's one.
   */
  public void updateUI() {
    super.updateUI();
    setUI(new GroupableTableHeaderUI(this));
  }

  /**
   * Adds an outermost group. Groups nested in it are added to the group itself.
   */
  public void addColumnGroup(ColumnGroup g) {
    if (columnGroups == null) {
      columnGroups = new Vector();
    }
    columnGroups.addElement(g);
  }

  /**
   * The groups above a column, outermost first, or null when the column is in no group.
   */
  public Enumeration getColumnGroups(TableColumn col) {
    if (columnGroups == null) {
      return null;
    }
    Enumeration enumeration = columnGroups.elements();
    while (enumeration.hasMoreElements()) {
      ColumnGroup cGroup = (ColumnGroup) enumeration.nextElement();
      Vector groups = cGroup.getColumnGroups(col, new Vector());
      if (groups != null) {
        return groups.elements();
      }
    }
    return null;
  }

  public void columnAdded(TableColumnModelEvent e) {
    setRenderer(getColumnModel().getColumn(e.getToIndex()));
    super.columnAdded(e);
  }

  private void setRenderer(TableColumn column) {
    if (column.getHeaderRenderer() == null) {
      column.setHeaderRenderer(getDefaultRenderer());
    }
  }
}
