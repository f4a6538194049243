/*
 * Paints and sizes a table header whose columns can sit under stacked ColumnGroup headers. paint
 * walks the columns from left to right, stacking each column's groups downward from the top and
 * giving the column's own header the height left below them. A group's rectangle is fixed at the
 * first column that belongs to it and is reused for later columns. getPreferredSize sums the
 * preferred column widths and takes as its height the tallest stack of a column header plus its
 * groups. The header must be a GroupableTableHeader, since both painting and sizing call its
 * getColumnGroups.
 */
package support.grouptable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class GroupableTableHeaderUI extends BasicTableHeaderUI {

  public GroupableTableHeaderUI(JTableHeader header) {
    // Every paint and sizing method reads this header.
    this.header = header;
  }

  public void paint(Graphics g, JComponent c) {
    Rectangle clipBounds = g.getClipBounds();
    if (header.getColumnModel() == null) {
      return;
    }
    int column = 0;
    Dimension size = header.getSize();
    Rectangle parentRect = new Rectangle(0, 0, size.width, size.height);
    Hashtable heightMap = new Hashtable();

    // column groups above each column, then the column header itself
    Enumeration enumeration = header.getColumnModel().getColumns();
    while(enumeration.hasMoreElements()) {
      // Each column starts with the full header area; the groups above it then push the column
      // cell down.
      parentRect.height = size.height;
      parentRect.y = 0;

      TableColumn aColumn = (TableColumn)enumeration.nextElement();
      Enumeration cGroups =
          ((GroupableTableHeader) header).getColumnGroups(aColumn);
      if (cGroups != null) {
        int groupHeight = 0;
        while (cGroups.hasMoreElements()) {
          ColumnGroup cGroup = (ColumnGroup) cGroups.nextElement();
          // heightMap caches one rectangle per group, so a group spanning several columns keeps
          // the x of its leftmost column and the width from getSize. Later columns reuse that
          // rectangle, and the group is painted again for each of them.
          Rectangle groupRect = (Rectangle) heightMap.get(cGroup);
          if (groupRect == null) {
            groupRect = new Rectangle(parentRect);
            Dimension d = cGroup.getSize(header.getTable());
            groupRect.width = d.width;
            groupRect.height = d.height;
            heightMap.put(cGroup, groupRect);
          }
          // Groups stack from the top down: with header height 60 and one group 20 high, the group
          // takes y 0 to 20 and the column header starts at y 20 with height 40.
          groupHeight += groupRect.height;
          parentRect.height = size.height - groupHeight;
          parentRect.y = groupHeight;

          // 如果这一列是空列, 也是最后一层 groups
          // 则 group 占满本栏
          if (GroupHeader.isEmpty(aColumn) && !cGroups.hasMoreElements()) {        	  
            groupRect.height += parentRect.height;
          }
          paintCell(g, groupRect, cGroup);
        }
      }
      parentRect.width = aColumn.getWidth();
      // An empty column draws no header cell of its own, because its last group already reaches
      // the bottom. Column cells outside the clip are skipped, while groups are painted whatever
      // the clip.
      if (parentRect.intersects(clipBounds) && !GroupHeader.isEmpty(aColumn))
        paintCell(g, parentRect, column);
      // x advances by the column width with no margin added, so column cells sit edge to edge.
      parentRect.x += parentRect.width;
      column++;
    }
  }

  private void paintCell(Graphics g, Rectangle cellRect, int columnIndex) {
    TableColumn aColumn = header.getColumnModel().getColumn(columnIndex);
    TableCellRenderer renderer = aColumn.getHeaderRenderer();
    // Header cells are rendered as unselected and unfocused, with row -1.
    Component component = renderer.getTableCellRendererComponent(
                          header.getTable(), aColumn.getHeaderValue(), false, false,
                          -1, columnIndex);
    rendererPane.add(component);
    rendererPane.paintComponent(g, component, header, cellRect.x, cellRect.y,
                                cellRect.width, cellRect.height, true);
  }

  private void paintCell(Graphics g, Rectangle cellRect, ColumnGroup cGroup) {
    TableCellRenderer renderer = cGroup.getHeaderRenderer();
    // Group cells pass -1 for both row and column, since a group belongs to no single column.
    Component component = renderer.getTableCellRendererComponent(
                          header.getTable(), cGroup.getHeaderValue(), false, false,
                          -1, -1);
    rendererPane.add(component);
    rendererPane.paintComponent(g, component, header, cellRect.x, cellRect.y,
                                cellRect.width, cellRect.height, true);
  }

  /**
   * The height is the largest, over all columns, of the column header's preferred height plus the
   * heights of all groups above it. For example, a 20-high header under two 18-high groups needs
   * 56, even if every other column needs only 20.
   */
  private int getHeaderHeight() {
    int height = 0;
    TableColumnModel columnModel = header.getColumnModel();
    for(int column = 0; column < columnModel.getColumnCount(); column++) {
      TableColumn aColumn = columnModel.getColumn(column);
      TableCellRenderer renderer = aColumn.getHeaderRenderer();
      Component comp = renderer.getTableCellRendererComponent(
                           header.getTable(), aColumn.getHeaderValue(),
                           false, false, -1, column);
      int cHeight = comp.getPreferredSize().height;
      Enumeration enumeration =
          ((GroupableTableHeader) header).getColumnGroups(aColumn);
      if (enumeration != null) {
        while (enumeration.hasMoreElements()) {
          ColumnGroup cGroup = (ColumnGroup) enumeration.nextElement();
          cHeight += cGroup.getSize(header.getTable()).height;
        }
      }
      height = Math.max(height, cHeight);
    }
    return height;
  }

  private Dimension createHeaderSize(long width) {
    TableColumnModel columnModel = header.getColumnModel();
    // One column margin is added per column. The sum is kept in a long and clamped, so a very wide
    // table cannot overflow the int width; three columns of preferred width 75 with margin 1 give
    // 228.
    width += columnModel.getColumnMargin() * columnModel.getColumnCount();
    if (width > Integer.MAX_VALUE) {
      width = Integer.MAX_VALUE;
    }
    return new Dimension((int)width, getHeaderHeight());
  }

  public Dimension getPreferredSize(JComponent c) {
    long width = 0;
    Enumeration enumeration = header.getColumnModel().getColumns();
    while(enumeration.hasMoreElements()) {
      TableColumn aColumn = (TableColumn)enumeration.nextElement();
      width = width + aColumn.getPreferredWidth();
    }
    return createHeaderSize(width);
  }
}
