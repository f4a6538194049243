package support.grouptable;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import support.ArrowHeaderRenderer;

/**
 * A header cell spanning adjacent columns and nested groups.
 */
public class ColumnGroup {

  protected TableCellRenderer renderer = new ArrowHeaderRenderer();

  /** TableColumn or ColumnGroup members, left to right */
  protected Vector v = new Vector();

  protected String text;

  public ColumnGroup(String text) {
    this.text = text;
  }

  /**
   * Adds a TableColumn or a ColumnGroup; anything else is ignored.
   */
  public void add(Object obj) {
    if (obj instanceof TableColumn || obj instanceof ColumnGroup) {
      v.addElement(obj);
    }
  }

  /**
   * The path of groups from this group down to the one holding the column, or null when the
   * column is not under this group.
   */
  Vector getColumnGroups(TableColumn c, Vector g) {
    g.addElement(this);
    if (v.contains(c)) {
      return g;
    }
    Enumeration enumeration = v.elements();
    while (enumeration.hasMoreElements()) {
      Object obj = enumeration.nextElement();
      if (obj instanceof ColumnGroup) {
        Vector groups = ((ColumnGroup) obj).getColumnGroups(c, (Vector) g.clone());
        if (groups != null) {
          return groups;
        }
      }
    }
    return null;
  }

  public TableCellRenderer getHeaderRenderer() {
    return renderer;
  }

  public Object getHeaderValue() {
    return text;
  }

  /**
   * Width is the sum of the member widths; height is the renderer's preferred height.
   */
  public Dimension getSize(JTable table) {
    Component comp = renderer.getTableCellRendererComponent(
        table, getHeaderValue(), false, false, -1, -1);
    int height = comp.getPreferredSize().height;
    int width = 0;
    Enumeration enumeration = v.elements();
    while (enumeration.hasMoreElements()) {
      Object obj = enumeration.nextElement();
      if (obj instanceof TableColumn) {
        width += ((TableColumn) obj).getWidth();
      } else {
        width += ((ColumnGroup) obj).getSize(table).width;
      }
    }
    return new Dimension(width, height);
  }
}
