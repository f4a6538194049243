package support.grouptable;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Table painted by GroupTableUI, with a GroupableTableHeader so that column groups can be stacked
 * above the column headers. Adjacent cells can be merged into one cell (combine), which is
 * painted over the whole block; the other cells of a block are not painted.
 */
public class GroupTable extends JTable {

  /** merged blocks: {row, column, rows, columns}, view indexes */
  private final Vector blocks = new Vector();

  private final GridSplit gridSplit = new GridSplit() {

    public int spanCol(int row, int col) {
      int[] b = block(row, col);
      return b == null ? 1 : b[3];
    }

    /** for the first cell of a block the columns of the block shown in the table, else 0 */
    public int visibleColCell(int row, int col) {
      int[] b = block(row, col);
      if (b == null) {
        return 1;
      }
      return (b[0] == row && b[1] == col) ? Math.min(b[1] + b[3], getColumnCount()) - col : 0;
    }

    public int spanRow(int row, int col) {
      int[] b = block(row, col);
      return b == null ? 1 : b[2];
    }

    /** for the first cell of a block the rows of the block shown in the table, else 0 */
    public int visibleRowCell(int row, int col) {
      int[] b = block(row, col);
      if (b == null) {
        return 1;
      }
      return (b[0] == row && b[1] == col) ? Math.min(b[0] + b[2], getRowCount()) - row : 0;
    }

    public boolean isVisible(int row, int col) {
      return visibleColCell(row, col) > 0 && visibleRowCell(row, col) > 0;
    }
  };

  public GroupTable(TableModel model) {
    super(model);
  }

  /**
   * Merges the cells of rows row..row+rows-1 and columns col..col+cols-1 into one cell showing
   * the value of (row, col). Blocks the new one overlaps are split first.
   */
  public void combine(int row, int col, int rows, int cols) {
    for (int i = blocks.size() - 1; i >= 0; i--) {
      int[] b = (int[]) blocks.get(i);
      if (b[0] < row + rows && row < b[0] + b[2] && b[1] < col + cols && col < b[1] + b[3]) {
        blocks.remove(i);
      }
    }
    if (rows > 1 || cols > 1) {
      blocks.add(new int[] { row, col, rows, cols });
    }
    repaint();
  }

  /** The block holding the cell, or null when the cell is not merged. */
  private int[] block(int row, int col) {
    for (int i = 0; i < blocks.size(); i++) {
      int[] b = (int[]) blocks.get(i);
      if (b[0] <= row && row < b[0] + b[2] && b[1] <= col && col < b[1] + b[3]) {
        return b;
      }
    }
    return null;
  }

  /**
   * A merged cell covers its whole block; every cell of a block answers the block's rectangle.
   */
  public Rectangle getCellRect(int row, int column, boolean includeSpacing) {
    int[] b = block(row, column);
    if (b == null) {
      return super.getCellRect(row, column, includeSpacing);
    }
    Rectangle r = super.getCellRect(b[0], b[1], includeSpacing);
    return r.union(super.getCellRect(Math.min(b[0] + b[2], getRowCount()) - 1,
        Math.min(b[1] + b[3], getColumnCount()) - 1, includeSpacing));
  }

  /**
   * The merged-cell UI replaces the look and feel's one, also after a look and feel change.
   */
  public void updateUI() {
    super.updateUI();
    setUI(new GroupTableUI());
  }

  protected JTableHeader createDefaultTableHeader() {
    return new GroupableTableHeader(columnModel);
  }

  GridSplit getGridSplit() {
    return gridSplit;
  }
}
