package support.print.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.prefs.Preferences;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import support.print.PrintConfigPart;
import support.print.PrintTask;
import support.print.ui.PrintPreviewDlg;

/**
 * 打印表格数据的任务
 */
public class TablePrintTask implements PrintTask, PrintConfigPart, TableColumnModelListener {
    /**
     * 每列 两边加的空白量
     */
    private final static int COLUMN_MARGIN = 8;
    /**
     * 要打印的表格
     */
    protected JTable table = null;
    /**
     * 绘制表格单元格和表格头部
     */
    protected CellRendererLabelUI         labelUI        = new CellRendererLabelUI();
    /**
     * 指定纸张大小 和打印方向
     */
    protected PageFormat                  pageFormat     = null;
    /**
     * 设置缩放比例
     */
    protected int                         scale          = 100;
    /**
     * 是否打印表格头部，或者在预览表格中添加头部
     */
    boolean                               printTableHeader = true;
    /**
     * 是否在每页打印表格头部，或者在预览表格中每页打印表格头部
     */
    boolean                               headerOnEveryPage = true;
    /**
     * 水平方向打印是否居中
     */
    protected boolean                             centered = false; //not implemented
    /**
     * 横向填满打印表格是否被选中，俗称自动缩放
     */
    protected boolean horizontalFill = false;            

    /**
     * 用户指定的每列宽度，为 null 时按内容计算列宽
     */
    int[]userPrefColumnWidth;

    /**
     * 记录表格中每列的宽度
     */
    protected int[] columnPrefWidth = null;
    /**
     * 表格头部的高度
     */
    protected int headerPrefHeight = 0;
    /**
     * 水平方向上每页打印表格的列数
     */
    protected int[] horizontalLayout = null;
    /**
     * 竖直方向上每页打印表格的行数
     */
    protected int[] verticalLayout = null;
    /**
     * 选择列的面板
     */
    private TableColumnConfigPane    configPane = null;
    /**
     * 外观设置面板
     */
    private TableAppearanceConfigPane    appearanceConfigPane = null;

    /**
     * Create a print task with the given table model
     *
     * @param model the table model
     */
    public TablePrintTask(TableModel model) {
        table = new JTable(model);
        copyTableAttributes(table);
    }

    /**
     * Create a print task with a table having the table model and other
     * appearance attributes (foreground, background color, etc.) of the given
     * table.
     *
     * @param originalTable
     *      the original table to look like (appearance wise) when printed
     */
    public TablePrintTask(JTable originalTable) {
        table = new JTable(originalTable.getModel());
        copyTableAttributes(originalTable);
    }

    /**
     * Set the appearance related attributes of this print task's table, using
     * those of the specified table.  This involves setting colors, row
     * heights, column widths, etc.
     *
     * @param   otherTable      the table to copy attributes from
     */
    private void copyTableAttributes(JTable otherTable) {
        table.setForeground(otherTable.getForeground());
        table.setBackground(otherTable.getBackground());

        table.setFont(otherTable.getFont());

        // Copy vertical row dimensions from table
        table.setRowMargin(otherTable.getRowMargin());
        table.setGridColor(otherTable.getGridColor());
        table.setShowHorizontalLines(otherTable.getShowHorizontalLines());
        table.setShowVerticalLines(otherTable.getShowVerticalLines());

        // Set row heights of other table, though rows may be different heights (when used)
        int tableRowHeight = otherTable.getRowHeight();
        table.setRowHeight(tableRowHeight);
        int numRows = otherTable.getRowCount();
        for (int i=0; i<numRows; i++) {
            // Only rows whose height differs from the default get their own height.
            if (otherTable.getRowHeight(i) != tableRowHeight) {
                table.setRowHeight(i, otherTable.getRowHeight(i));
            }
        }

        JTableHeader printTableHeader = table.getTableHeader();
        JTableHeader originalTableHeader = otherTable.getTableHeader();
        printTableHeader.setBackground(originalTableHeader.getBackground());
        printTableHeader.setForeground(originalTableHeader.getForeground());
        printTableHeader.setFont(originalTableHeader.getFont());

        DefaultTableColumnModel columnModel = new DefaultTableColumnModel();
        TableColumnModel modelTableColumnModel = otherTable.getColumnModel();
        int modelColumns = modelTableColumnModel.getColumnCount();
        // The new model holds the same TableColumn objects, so width or header changes on them
        // show in both tables. Adding, removing or reordering in the print model leaves the other
        // model as it is.
        for (int j=0; j<modelColumns; j++) {
            columnModel.addColumn(modelTableColumnModel.getColumn(j));
        }
        table.setColumnModel(columnModel);

        // Adding, removing or moving a column in this model drops the cached layout.
        columnModel.addColumnModelListener(this);

        int columns = otherTable.getModel().getColumnCount();
        // Renderers are copied per model column class, so cells render as they do in the source
        // table.
        for (int i=0; i<columns; i++) {
            Class cellClazz = otherTable.getModel().getColumnClass(i);
            TableCellRenderer renderer = otherTable.getDefaultRenderer(cellClazz);
            table.setDefaultRenderer(cellClazz, renderer);
        }
    }

    /**
     * @param iColumn
     * @return the preferred column width as an int
     */
    protected int getColumnPreferredWidth(int iColumn) {
        // Find widest need for this column
        int maxWidth = 0;
        // Every row's renderer is consulted, so this costs one renderer call per row for each
        // column.
        int rows = table.getRowCount();
        for (int j = 0; j < rows; j++) {
            Object value = table.getValueAt(j, iColumn);
            TableCellRenderer renderer =
                    table.getCellRenderer(j, iColumn);
            Component c = renderer.getTableCellRendererComponent(
                    table, value, false, false, j, iColumn);
            Dimension size = c.getPreferredSize();
            if (size.width > maxWidth) {
                maxWidth = size.width;
            }
        }
        if (printTableHeader) {
            JTableHeader header = table.getTableHeader();
            TableCellRenderer renderer =
                    header.getColumnModel().getColumn(iColumn).getHeaderRenderer();
            if (renderer == null) {
                renderer = header.getDefaultRenderer();
            }
            Component c = renderer.getTableCellRendererComponent(
                    header.getTable(), table.getColumnName(iColumn), false, false, -1, iColumn);
            Dimension size = c.getPreferredSize();
            if (size.width > maxWidth) {
                maxWidth = size.width;
            }
        }
        // pageFormat must be set before any layout is computed.
        int available = (int) pageFormat.getImageableWidth();
        // A column wider than the printable width once scaled, margins included, is capped so that
        // the scaled total stays just under it. With 500 available, scale 100 and content 600 wide,
        // the total becomes 499 including the margins.
        int margin = table.getColumnModel().getColumnMargin() + COLUMN_MARGIN;
        if ((maxWidth + margin) * scale / 100d >= available) {
            maxWidth = (int) ((available - 1) * 100d / scale) - margin;
        }
        // Add a little margin to this column (column
        // margin plus arbitrary 8 pixels)
        maxWidth += margin;
        return maxWidth;
    }

    /**
     * Invalidates any previous layout calculations. Must be called when
     * something changes that would affect the layout itself; i.e. pageFormat,
     * table model, table header, etc.
     */
    public void invalidateLayout() {
        // verticalLayout is left alone; doPageLayout rebuilds it together with the rest.
        columnPrefWidth = null;
        headerPrefHeight = 0;
        horizontalLayout = null;
    }

    /**
     * Performs a layout which fits the table to the page imageable area.
     */
    protected void doPageLayout() {
        // page layout is only done when needed
        if (columnPrefWidth != null) return;

        int nColumns = table.getColumnCount();
        columnPrefWidth = new int[nColumns];

        int available = (int) pageFormat.getImageableWidth();
        int[] colWidth = new int[nColumns];
        int tableWidth = 0;
        for (int i = 0; i < nColumns; i++) {
            // userPrefColumnWidth must hold at least as many entries as the table has columns.
            if(userPrefColumnWidth == null)
                colWidth[i] = getColumnPreferredWidth(i);
            else {
                colWidth[i] = userPrefColumnWidth[i];
            }
            tableWidth += colWidth[i];
        }

        if (horizontalFill) {
            // Horizontal fill mode scales the columns so that they
            // fill the page width
            double scale = this.scale / 100d;
            for (int i = 0; i < nColumns; i++) {
                // Horizontal fill gives each column its share of the imageable width minus 10,
                // divided by the scale so the page is full once the scale is applied. With 510
                // available, scale 100 and widths 100 and 300 (total 400), the columns become 125
                // and 375.
                columnPrefWidth[i]  = (int)((available - 10) / scale * colWidth[i] / tableWidth);
            }
        }
        else
        {
            for (int i = 0; i < nColumns; i++) {
                columnPrefWidth[i] = (int)(colWidth[i]);
            }
        }
        // Calculate the height of the header
        headerPrefHeight = table.getTableHeader().getPreferredSize().height;

        // Calculate horizontally; direction always left -> right
        doHorizontalLayout();

        // Calculate vertically
        doVerticalLayout();
    }

    /**
     * This is a first stab at building up pages by columns. Currently it just
     * makes a print job using as many <b>whole</b> columns per page as possible
     * without going over the left and/or right margins.
     */
    protected void doHorizontalLayout() {
        int nColumns = table.getColumnCount();
        double scale = this.scale / 100d;
        int width = (int) pageFormat.getImageableWidth();

        // Work our way across table
        int runningWidth = 0;
        int column = 0;
        int columnsOnPage = 0;
        List results = new ArrayList(); // list of per page columns
        while (column < nColumns) {
            // The test is >=, so a page holds columns only while their scaled sum stays strictly
            // below the imageable width. With width 500, scale 100 and three columns of 200, the
            // pages get 2 and 1 columns.
            if((((runningWidth +
                    columnPrefWidth[column])*scale) >= width)){
                // Current running width (so far) would be too big;
                // close the current page and move to next page
                results.add(new Integer(columnsOnPage));

                // Reset for next page
                runningWidth = 0;
                columnsOnPage = 0;

                // A column that is too wide for a page on its own
                // is skipped.
                if (columnPrefWidth[column] * scale >= width) {
                    // Stepping past a column that cannot fit even on an empty page keeps the loop
                    // moving; that column gets no page.
                    column++;
                }
            } else
            {
                // Keep accumulating pages
                runningWidth += columnPrefWidth[column++];
                columnsOnPage++;
            }
        }

        // If we fell out of the while with remaining
        // columns to print, add as last page
        results.add(new Integer(columnsOnPage));

        // Copy to horizontalLayout
        horizontalLayout = new int[results.size()];
        for (int i = 0; i < results.size(); i++)
            horizontalLayout[i] = ((Integer)results.get(i)).intValue();
    }

    /**
     * This is a first stab at building up pages by rows. Currently it just
     * makes a print job using as many whole rows per page as possible.
     */
    protected void doVerticalLayout() {
        int nRows = table.getRowCount();
        double scale = this.scale / 100d;
        int height = (int) pageFormat.getImageableHeight();

        int column = 0;
        int runningHeight = 0;
        int rowsOnPage = 0;
        List results = new ArrayList();

        if (printTableHeader) {
            runningHeight = headerPrefHeight;
        }

        // The loop index counts rows, not columns.
        while (column < nRows) {
            int rowHeight = table.getRowHeight(column);
            // Each page must keep the scaled height of its rows plus any reserved header strictly
            // below the imageable height.
            if (((runningHeight + rowHeight) * scale) >= height) { // Add to result and reset for the next page
                results.add(new Integer(rowsOnPage));
                rowsOnPage = 0;
                runningHeight = 0;
                // Later pages reserve header space only when the header repeats on every page. The
                // first page reserved it above whenever the header is printed, which matches when
                // paintPage draws it.
                if (printTableHeader && headerOnEveryPage) {
                    runningHeight = headerPrefHeight;
                }
                // A row that is too high for a page on its own
                // is skipped.
                if (((runningHeight + rowHeight) * scale) >= height) {
                    // A row too tall for an empty page is passed over, which keeps the loop
                    // moving.
                    column++;
                }
            } else // Keep accumulating pages
            {
                runningHeight += rowHeight;
                column++;
                rowsOnPage++;
            }
        }

        // If we fell out of the while with remaining
        // rows to print, add as last page
        results.add(new Integer(rowsOnPage));

        // Copy to verticalLayout
        verticalLayout = new int[results.size()];
        for (int i = 0; i < results.size(); i++)
            verticalLayout[i] = ((Integer) results.get(i)).intValue();
    }

    /**
     * Helper routine to return the range for the given page.
     *
     * @param page the page to find the range of
     * @return An array containing the start and end row (0, 1) and the
     *         start and end column (2,3).
     */
    protected int[] getPageRange(int page) {
        int[] range = new int[4];
        int h = horizontalLayout.length;
        // Pages run across the columns first, then down the rows. With 2 horizontal pages, page 5
        // is column group 1 of row group 2.
        int x = page % h;
        int y = page / h;
        int i;
        int offset = 0;

        // Start column
        for (i = 0; i < x; i++)
            offset += horizontalLayout[i];
        range[2] = offset;

        // End column
        range[3] = offset + horizontalLayout[i] - 1;

        // Start row
        offset = 0;
        for (i = 0; i < y; i++)
            offset += verticalLayout[i];
        range[0] = offset;

        // End row
        range[1] = offset + verticalLayout[i] - 1;

        return range;
    }

    // These return the beginning of the row or column

    /**
     * Helper to return the beginning (x location) of the column on the print
     * job.
     *
     * @param column
     * @return the beginning (x location) of the column on the print job as an
     *         int
     */
    protected int getColumnPosition(int column) {
        int columnPosition = 0;
        for (int i = 0; i < column; i++)
            columnPosition += columnPrefWidth[i];
        return columnPosition;
    }

    /**
     * Helper to return the beginning (y location) of the row on the print job.
     *
     * @param row
     * @return the beginning (y location) of the row on the print job as an int
     */
    protected int getRowPosition(int row) {
        int rowPosition = 0;
        for (int i = 0; i < row; i++)
            rowPosition += table.getRowHeight(i);
        return rowPosition;
    }

    /**
     * @param row
     * @param column
     * @return the location and size of the cell at row, column on the print job
     */
    protected Rectangle getCellRect(int row, int column) {
        // Calculate row offset
        int topOfCellY = getRowPosition(row);

        int beginningOfCellX = getColumnPosition(column);

        if (column >= columnPrefWidth.length) {
            column = columnPrefWidth.length-1;
            Thread.dumpStack();
        }

        if (column < 0) {
            column = 0;
            Thread.dumpStack();
        }

        return(new Rectangle(beginningOfCellX,
                topOfCellY,
                columnPrefWidth[column],
                table.getRowHeight(row)));
    }

    /**
     * {@inheritDoc}
     */
    public int getNumberOfPages() {
        doPageLayout(); // rebuild if needed
        // The page count is column groups times row groups; 2 across and 3 down gives 6 pages.
        return horizontalLayout.length * verticalLayout.length;
    }

    /**
     * {@inheritDoc}
     */
    public void printPage(Graphics g, int pageIndex) {
        paintPage(g, pageIndex, false);
    }

    /**
     * {@inheritDoc}
     */
    public void previewPage(Graphics g, int pageIndex) {
        paintPage(g, pageIndex, true);
    }

    protected void paintPage(Graphics g, int pageIndex, boolean drawContentOutline) {
        doPageLayout(); // build the page layout first

        int[] pageRange = getPageRange(pageIndex);
        // Shifting the origin puts this page's first column and first row at the top left of the
        // drawing area.
        g.translate(-getColumnPosition(pageRange[2]),
                -getRowPosition(pageRange[0]));

        boolean drawHeader = false;
        // Without a repeated header, only the page that starts at row 0 shows it.
        if (printTableHeader && headerOnEveryPage ||
                printTableHeader && pageRange[0] == 0) {
            drawHeader = true;
        }
        paintCells(g, pageRange[0], pageRange[1],
                pageRange[2], pageRange[3], drawHeader);
        // Draw table grid, if necessary
        paintGrid(g, pageRange[0], pageRange[1],
                pageRange[2], pageRange[3], drawHeader);
    }

    /**
     * {@inheritDoc}
     */
    public PageFormat getPageFormat(int pageIndex) {
        return pageFormat;
    }

    /**
     * {@inheritDoc}
     */
    public void setPageFormat(int pageIndex, PageFormat pageFormat) {
        this.pageFormat = pageFormat;
        invalidateLayout();
    }

    /**
     * {@inheritDoc}
     */
    public int getScale(int pageIndex) {
        return scale;
    }

    /**
     * {@inheritDoc}
     */
    public void setScale(int pageIndex, int scale) {
        // Scale changes column caps and horizontal-fill widths, so the layout is rebuilt.
        this.scale = scale;
        invalidateLayout();
    }

    /**
     * {@inheritDoc}
     */
    public void setDefaultPageFormat(PageFormat pageFormat) {
        this.pageFormat = pageFormat;
        invalidateLayout();
    }

    /**
     * {@inheritDoc}
     */
    public PageFormat getDefaultPageFormat() {
        return pageFormat;
    }

    /**
     * {@inheritDoc}
     */
    public void setDefaultScale(int scale) {
        this.scale = scale;
        invalidateLayout();
    }

    /**
     * {@inheritDoc}
     */
    public Dimension getSizeOfDrawArea(int pageIndex) {
        int width = (int) pageFormat.getImageableWidth();
        int height = (int) pageFormat.getImageableHeight();
        return new Dimension(width, height);
    }

    /**
     * {@inheritDoc}
     */
    public int getFillScale() {
        doPageLayout();
        int aw = (int) pageFormat.getImageableWidth();
        int tw = 0;
        for (int i = 0; i < columnPrefWidth.length; i++)
            tw += columnPrefWidth[i];
        // This is the percentage at which the column widths fill the printable width. With 500
        // available and 400 in total it gives 125. With no columns the double division yields
        // infinity, and the int cast turns that into Integer.MAX_VALUE.
        return (int)(aw/(double)tw * 100d);
    }

    /**
     * {@inheritDoc}
     */
    public void savePreferences(Preferences preferences) {
        preferences.putInt("Scale", scale);
        if (pageFormat != null) {
            preferences.putInt("Orientation", pageFormat.getOrientation());
        }
        preferences.putBoolean("PrintHeader", printTableHeader);
        preferences.putBoolean("HeaderOnEvenyPage", headerOnEveryPage);
        preferences.putBoolean("HorizalFill", horizontalFill);

        StringBuffer selectedColumnNames = new StringBuffer();
        TableColumnModel columnModel = table.getColumnModel();
        int columnCount = columnModel.getColumnCount();
        System.err.println("*****SAVE*****    "+columnCount);
        for(int i = 0; i < columnCount; i++)
        {
            TableColumn column = columnModel.getColumn(i);
            selectedColumnNames.append(column.getHeaderValue()).append("\n");
        }
        System.err.println("sb  "+selectedColumnNames.toString());
        // Header values are joined with newlines. loadPreferences reads the same key and the same
        // key spellings.
        preferences.put("SelectedColumnNames", selectedColumnNames.toString());
    }

    /**
     * {@inheritDoc}
     */
    public void loadPreferences(Preferences preferences) {
        scale = preferences.getInt("Scale", 100);
        printTableHeader = preferences.getBoolean("PrintHeader", true);
        headerOnEveryPage = preferences.getBoolean("HeaderOnEvenyPage", true);
        horizontalFill = preferences.getBoolean("HorizalFill", false);

        // Names split on newlines, or on spaces when the stored text contains no newline. Names
        // missing from the model are dropped. The resulting order becomes the print column order.
        String selectedColumnNames = preferences.get("SelectedColumnNames", null);
        System.err.println("selectedColumnNames  "+selectedColumnNames);
        if(selectedColumnNames != null)
        {
            List columnList = new ArrayList();
            StringTokenizer st = null;
            if(selectedColumnNames.indexOf("\n") != -1)
                st = new StringTokenizer(selectedColumnNames, "\n");
            else
                st = new StringTokenizer(selectedColumnNames, " ");
            while(st.hasMoreElements())
            {
                columnList.add(st.nextElement());
            }

            TableModel model = table.getModel();
            Vector modelColumnNames = new Vector();
            int count = model.getColumnCount();
            System.err.println("tableModelColumnCount  "+count);
            for(int i = 0; i < count; i++)
                modelColumnNames.add(model.getColumnName(i));

            TableColumnModel columns = new DefaultTableColumnModel();
            System.err.println("columnList.size()  "+columnList.size());
            for(int i = 0; i < columnList.size(); i++)
            {
                String columnName = (String)columnList.get(i);
                int index = modelColumnNames.indexOf(columnName);
                if(index != -1)
                {
                    // Each column keeps its model index, so cells still read the matching model
                    // data.
                    TableColumn column = new TableColumn(index);
                    column.setHeaderValue(columnName);
                    columns.addColumn(column);
                    // Clearing the matched slot makes a repeated saved name match the next model
                    // column with the same name. No model column is added twice.
                    modelColumnNames.set(index, null);
                }
            }
            table.setColumnModel(columns);
        }

        // Scale, header flags and columns may all have changed, so the cached layout is dropped.
        invalidateLayout();
    }

    // Here's where the grid is drawn, if needed
    private void paintGrid(Graphics g, int startRow, int endRow,
                           int startColumn, int endColumn, boolean drawColumnHeaders) {
        g.setColor(table.getGridColor());
        Rectangle minCell = getCellRect(startRow, startColumn);
        Rectangle maxCell = getCellRect(endRow, endColumn);
        minCell.x = getColumnPosition(startColumn);
        minCell.width = columnPrefWidth[startColumn];
        maxCell.x = getColumnPosition(endColumn);
        maxCell.width = columnPrefWidth[endColumn];
        // The union spans the page's cells from the first row and column to the last, and its
        // edges bound the grid lines.
        Rectangle damageRect = minCell.union(maxCell);
        if (endRow < 0)
            // Bad row range; not printing any content
            damageRect.height = 0;

        int headerOffset = drawColumnHeaders ? headerPrefHeight : 0;

        if (table.getShowHorizontalLines()) {
            int tableWidth = (damageRect.x + damageRect.width);
            int y = (damageRect.y);
            // The line above the header band is drawn only when a header is on the page.
            if (drawColumnHeaders) g.drawLine(damageRect.x, y, tableWidth, y);
            // For n rows this draws n + 1 horizontal lines, all pushed down by the header height.
            for (int row = startRow; row <= endRow + 1; row++) {
                g.drawLine(damageRect.x, y + headerOffset,
                        tableWidth, y + headerOffset);

                if (row <= endRow)
                    y += table.getRowHeight(row);
            }
        }
        if (table.getShowVerticalLines()) {
            g.setColor(table.getGridColor());
            int tableHeight = (damageRect.y + damageRect.height);
            int x = (damageRect.x);
            // For n columns this draws n + 1 vertical lines, from the top of the page to the
            // bottom of the last row.
            for (int column = startColumn; column <= endColumn + 1; column++) {
                g.drawLine(x, 1, x, tableHeight + headerOffset);
                if (column <= endColumn)
                    x += columnPrefWidth[column];
            }
        }
    }

    private void paintCells(Graphics g, int startRow, int endRow,
                            int startColumn, int endColumn, boolean drawColumnHeaders) {
        // This reset runs once before the page's cells are painted.
        labelUI.clearFontMetrics();

        // rowMargin holds the column model's margin, which is taken off each cell's width.
        int rowMargin = table.getColumnModel().getColumnMargin();
        int headerOffset = drawColumnHeaders ? headerPrefHeight : 0;

        // Paint header cells, if necessary
        if (drawColumnHeaders) {
            // Header cells start from the first row's frame. paintHeaderCell then moves them up by
            // the header height into the band above the body.
            Rectangle cellFrame = getCellRect(startRow, startColumn);
            cellFrame.x++;
            // Body cells move down past the header band. The 1-pixel inset here and on x keeps
            // content off the grid lines.
            cellFrame.y += headerOffset + 1;
            cellFrame.height--;
            for (int column = startColumn; column <= endColumn; column++) {
                int columnWidth = columnPrefWidth[column];
                cellFrame.width = columnWidth - rowMargin;
                paintHeaderCell(g, cellFrame, column);
                cellFrame.x += columnWidth;
            }
        }

        for (int row = startRow; row <= endRow; row++) {
            Rectangle cellFrame = getCellRect(row, startColumn);
            cellFrame.x++;
            cellFrame.y += headerOffset + 1;
            cellFrame.height--;
            for (int column = startColumn; column <= endColumn; column++) {
                int columnWidth = columnPrefWidth[column];
                cellFrame.width = columnWidth - rowMargin;
                paintCell(g, cellFrame, row, column);
                cellFrame.x += columnWidth;
            }
        }
    }

    private void paintHeaderCell(Graphics g, Rectangle cellFrame, int column) {
        TableColumn aColumn = table.getColumnModel().getColumn(column);
        TableCellRenderer renderer = aColumn.getHeaderRenderer();
        if (renderer == null)
            renderer = table.getTableHeader().getDefaultRenderer();
        Component c =
                renderer.getTableCellRendererComponent(table,
                        aColumn.getHeaderValue(), false, false, -1, column);
        // The header component fills the header band above the frame, one pixel short of the
        // band's height.
        c.setBounds(cellFrame.x, cellFrame.y - headerPrefHeight,
                cellFrame.width, headerPrefHeight - 1);
        c.validate();
        // Remove the border so it does not paint
        if (c instanceof JComponent)  ((JComponent) c).setBorder(null);
        // Fall back to default colors when the renderer has none
        if(((JComponent) c).getBackground()==null)
            ((JComponent) c).setBackground(new java.awt.Color(204, 204, 204));
        if(((JComponent) c).getForeground()==null){
            ((JComponent) c).setForeground(java.awt.Color.BLACK);
        }

        // Painting goes through a child Graphics clipped to the cell. Disposing it in finally
        // keeps its clip and translation off g, even when painting throws.
        Graphics cg = g.create(cellFrame.x, cellFrame.y - headerPrefHeight,
                cellFrame.width, headerPrefHeight);
        try {
            c.paint(cg);
        } finally {
            cg.dispose();
        }
    }

    private void paintCell(Graphics g, Rectangle cellFrame, int row,
                           int column) {
        TableCellRenderer renderer = table.getCellRenderer(row, column);
        Object value = table.getValueAt(row, column);
        Component c = renderer.getTableCellRendererComponent(table, value,
                false, false, row, column);
        c.setBounds(cellFrame.x, cellFrame.y, cellFrame.width,
                cellFrame.height);
        c.validate();

        Graphics cg = g.create(cellFrame.x, cellFrame.y,
                cellFrame.width, cellFrame.height);
        try {
            // Labels are painted through labelUI with the renderer's font; other components paint
            // themselves.
            if (c instanceof JLabel) {
                cg.setFont(c.getFont());
                labelUI.update(cg, (JComponent) c);
            } else {
                c.paint(cg);
            }
        } finally {
            cg.dispose();
        }
    }

    /**
     * Return if the table will be centered horizontally
     *
     * @return if the table will be centered horizontally
     */
    public boolean isCentered() {
        return this.centered;
    }

    /**
     * Set if the table will be centered horizontally
     *
     * @param centered if the table will be centered horizontally
     */
    public void setCentered(boolean centered) {
        // The layout is invalidated only on an actual change.
        if (this.centered != centered) {
            this.centered = centered;
            invalidateLayout();
        }
    }

    /**
     * 是否打开自动缩放
     * @return
     */
    public boolean isHorizontalFill() {
        return horizontalFill;
    }

    /**
     * 打开关闭自动缩放，此方法调用视觉上可能没有变化，但会直接影响打印
     * @param horizontalFill
     */
    public void setHorizontalFill(boolean horizontalFill) {
        this.horizontalFill = horizontalFill;
        invalidateLayout();
    }

    /**
     * {@inheritDoc}
     */
    public String[] getDialogTabNames() {
        return new String[]{"表格外观设置", "表列选择"};
    }

    /**
     * {@inheritDoc}
     */
    public JComponent getDialogTab(String tabName, PrintPreviewDlg printPreviewDlg) {
        // Any tab name other than the appearance tab creates the column selection pane.
        if(tabName.equals("表格外观设置"))
        {
            appearanceConfigPane = new TableAppearanceConfigPane(this);
            return appearanceConfigPane;
        }
        else
        {
            configPane = new TableColumnConfigPane(this);
            return configPane;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void apply(PrintPreviewDlg printPreviewDlg) {
        // Both panes must already have been created through getDialogTab.
        appearanceConfigPane.apply();
        configPane.apply(this);
    }

    /**
     * {@inheritDoc}
     */
    public void cancel() {
        // Both panes must already have been created through getDialogTab.
        appearanceConfigPane.cancel();
        configPane.cancel(this);
    }

    public void columnAdded(TableColumnModelEvent e) {
        invalidateLayout();
    }

    public void columnRemoved(TableColumnModelEvent e) {
        invalidateLayout();
    }

    public void columnMoved(TableColumnModelEvent e) {
        invalidateLayout();
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnSelectionChanged(ListSelectionEvent e) {
    }
}
