package support.grouptable;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Table painted by GroupTableUI, with a GroupableTableHeader so that column groups can be stacked
 * above the column headers. No cells are merged: every cell covers only itself.
 */
public class GroupTable extends JTable {

  private final GridSplit gridSplit = new GridSplit() {

    public int spanCol(int row, int col) {
      return 1;
    }

    public int visibleColCell(int row, int col) {
      return 1;
    }

    public int spanRow(int row, int col) {
      return 1;
    }

    public int visibleRowCell(int row, int col) {
      return 1;
    }

    public boolean isVisible(int row, int col) {
      return true;
    }
  };

  public GroupTable(TableModel model) {
    super(model);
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
