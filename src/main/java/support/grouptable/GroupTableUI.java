/*
 * Paints a GroupTable cell by cell, asking its GridSplit which cells are visible so that covered
 * cells are skipped. Visible cells take their rectangles from the table, and cells outside the
 * clip are skipped. Each painted cell first gets its grid border drawn directly; then either the
 * active editor is moved into it or its renderer is painted inside the margins.
 */
package support.grouptable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;

class GroupTableUI extends BasicTableUI {

  public void paint(Graphics g, JComponent c) {
    for (int r=0; r<table.getRowCount(); r++) {
      paintRow(r, g);
    }
  }

  private void paintRow(int row, Graphics g) {
    Rectangle r = g.getClipBounds();
    // The table must be a GroupTable; any other table makes this cast fail.
    GridSplit diag = ((GroupTable) table).getGridSplit();
    for (int c=0; c<table.getColumnCount(); c++) {
      if (diag.isVisible(row, c)) {
        Rectangle cellRect = table.getCellRect(row, c, true);
        if (cellRect.intersects(r)) {
          paintCell(row, c, g, cellRect);
        }
      }
    }
  }

  private void paintCell(int row, int column, Graphics g, Rectangle area) {
    int vmar = table.getRowMargin();
    int hmar = table.getColumnModel().getColumnMargin();
    Color c = g.getColor();
    g.setColor(table.getGridColor());
    g.drawRect(area.x, area.y, area.width-1, area.height-1);
    g.setColor(c);
    // Insets the content by half a margin on each side, using integer division; with width 100 and
    // column margin 1, x stays the same and the width becomes 99, inside the border drawn at full
    // size.
    area.setBounds(area.x + hmar/2, area.y + vmar/2,
		   area.width-hmar, area.height-vmar);
    if (table.isEditing() && table.getEditingRow()==row &&
	table.getEditingColumn()==column) {
      // The cell being edited is not rendered; the editor component is placed over it instead.
      Component component = table.getEditorComponent();
      component.setBounds(area);
      component.validate();
    } else {
	    TableCellRenderer renderer = table.getCellRenderer(row, column);
	    Component component = table.prepareRenderer(renderer, row, column);
	    if (component.getParent() == null) {
        rendererPane.add(component);
      }
	    rendererPane.paintComponent(g, component, table, area.x, area.y,
				    area.width, area.height, true);
    }
  }
}
