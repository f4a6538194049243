package support.grouptable;

/**
 * Cell-span queries that GroupTableUI uses to paint merged cells.
 */
interface GridSplit {

  /**
   * the number of cells of a virtual grid
   * covered by a cell at (row, col)
   */
  int spanCol(int row, int col);

  /**
   * the number of cells of a visible grid
   * covered by a cell at (row, col)
   */
  int visibleColCell(int row, int col);

  int spanRow(int row, int col);

  int visibleRowCell(int row, int col);

  boolean isVisible(int row, int col);
}
