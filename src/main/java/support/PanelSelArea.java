/*
 * Draws a rows-by-columns grid of day numbers and marks one selected cell. setGrids must run first
 * to size lbs, and setLables fills lbs for a month, using "0" to mark an empty cell. The selection
 * is kept as a date, nNowDate, and as a cell index with its row and column. setLables, setDate and
 * mouse clicks each update all three before repainting.
 */
package support;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/*定義一個Array 存放Label值,可改變列數:columns+行數:rows*/

class PanelSelArea extends JPanel {
  int rows;
  int columns;
  boolean bSelected = false; //選中了一個日期
  int nSelectedIndex = -1;
  int nSelRow = 0;
  int nSelCol = 0;
  int nLblNums = 0;
  String lbs[];
  int nEffLblNums = 0;
  int nFromLblIndex = 0;
  int nNowDate = 1; //当前选中的日期
  /**
   * PanelSelArea : 默认初始化
   */
  public PanelSelArea() {
	try {
      jbInit();
	}
	catch (Exception ex) {
      ex.printStackTrace();
	}
  }
  public Dimension getPreferredSize() {
	return new Dimension(200,110);
  }
  /**
   * clearLabels : 清空所有日期的值
   */
  void clearLabels() {
    for (int i = 0; i < rows * columns; i++) {
	  lbs[i] = "0";
	}
  }
  /**
   * setLables : 更新某月的日期信息
   * @param from int 代表1号是星期几
   * @param to int 代表这个月共有多少天
   */
  void setLables(int from,int to) {
	if (from>7 || from<0) {
	  return;
	}
	if (to<1 || to>31) {
	  return;
	}
	// Columns 1 to 6 are kept as they are, and 0 and 7 both map to cell 0.
	int firstIndex = MapWeekToIndex(from); //第几个位置输出1
	int total = rows*columns; //一共有多少格
    int day = 1;
	int labelIndex = 0;
	clearLabels(); //所有文字为空

	// Days that do not fit after the first one go back to the start. For a 31-day month starting
	// in column 5, 35 - 31 = 4 < 5, so day 31 goes in cell 0 and days 1 to 30 fill cells 5 to 34.
	if (total - to < firstIndex) { //如果1号之后的格子放不下本月所有日期
	  day = total - firstIndex + 1; //放不下的日期从第一格开始放
	  while (day <= to) {
	    lbs[labelIndex] = String.valueOf(day);
	    day++;
        labelIndex++;
	  }
	}
	day = 1;
    while((day <= total - firstIndex) && (day<=to)) {
      lbs[day+firstIndex-1] = String.valueOf(day);
	  day++;
	}
	// Keeps the remembered day valid when switching to a shorter month, for example 31 becomes 30.
	if (nNowDate > to) {
	  nNowDate = to; //今天的日期值不能超过天数
	}
	nSelectedIndex = findIndexByDate(nNowDate);
	SetNewRowAndColumnByIndex(nSelectedIndex);
    repaint();
  }
  int MapWeekToIndex(int from) {
	int index = 0;
	if (from<7 && from>=1) {
	  index = from;
	}
	return index;
  }
  /**
   * setGrids : 设置行数、列数
   * @param rows int
   * @param columns int
   */
  void setGrids(int rows, int columns) {
	this.rows = rows;
    this.columns =columns;
	nLblNums = rows*columns;
	lbs = new String[nLblNums];
  }
  /**
   * MapMouseXYToIndex : 鼠标点击后
   * @param nX int
   * @param nY int
   */
  void MapMouseXYToIndex(int nX,int nY) {
    // Cell sizes use integer division, so leftover pixels at the right or bottom edge would give
    // an index past the last column or row; the min calls clamp it. With width 200, w is 28 and x
    // = 198 gives 7, which is clamped to 6.
    int w = getWidth()/columns;
    int h = getHeight()/rows;
	int c = Math.min(nX/w, columns - 1); //选中第几列
	int r = Math.min(nY/h, rows - 1); //选中第几行
	int i = r*columns + c; //从第0格算起的位置
    if (lbs[i].equals("0")) { //空格不可选
	  return;
	}
	nSelCol = c;
	nSelRow = r;
	nSelectedIndex = i;
    nNowDate = findDateByIndex(nSelectedIndex);
	repaint();
  }
  void SetNewRowAndColumnByIndex(int nIndex) {
	if (nIndex<0) {
	  return;
	}
	nSelRow = nIndex/columns;
	nSelCol = nIndex%columns;
  }
  /**
   * paint : 将日期值、选中的日期值绘出
   * @param g Graphics
   */
  public void paint(Graphics g) {
    super.paint(g);
	// Nothing is drawn until some cell is selected.
	if (nSelectedIndex<0) {		return;	}
    int nW = getWidth()/columns;
    int nH = getHeight()/rows;
    int index;
	for (index=0;index<nLblNums;index++) { //设置指定的其他位置的文字值
      String ss = lbs[index];
	  if (ss.equals("0")) {	continue; }
      g.drawString(ss,(index%columns) * nW + nW/2 - 6,(index/columns) * nH + nH/2 + 6);
	}
	g.setColor(Color.blue); //设置选中位置为蓝色
	// The 16-pixel box is offset from the cell centre to sit behind the text drawn with the same
	// -6/+6 offsets.
	g.fill3DRect(nW * nSelCol + nW / 2 - 8, nH * nSelRow + nH / 2 - 6, 16, 16, true);
    g.setColor(Color.white);
	String str = lbs[nSelectedIndex];
    g.drawString(str,(nSelCol) * nW + nW/2 - 6,(nSelRow) * nH + nH/2 + 6);
	g.dispose();
  }
  int getSelectedIndex() {
	return nSelectedIndex;
  }
  void setSelectedIndex(int nIndex) {
	this.nSelectedIndex = nIndex;
  }
  private void jbInit() throws Exception {
    this.setLayout(null);
  }
  /**
   * findIndexByDate : 通过实际日历的某一天找到相应日期语句的位置
   * @param nNowDate int
   * @return int
   */
  int findIndexByDate(int nNowDate) {
	// Also stores the day in the field, and returns -1 when no cell holds that text.
	this.nNowDate = nNowDate;
	String str = String.valueOf(nNowDate);
	int nIndex = -1;
	int i = 0;
	for (i=0;i<lbs.length;i++) {
      if (lbs[i].equals(str)) { //如果和当时的日期放的位置相同
        nIndex = i;
		break;
	  }
	}
	return nIndex;
  }
  int findDateByIndex(int nIndex) {
	String str = lbs[nIndex];
    int nNowDate = Integer.parseInt(str);
	return nNowDate;
  }
  void setDate(int nNowDate) {
	int nDays = 0; //本月共有多少天
	// Each day appears in exactly one cell, so counting the non-empty cells gives the month's
	// length.
	for (int i = 0; i < lbs.length; i++) {
	  if (!lbs[i].equals("0")) {
	    nDays++;
	  }
	}
	if (nNowDate > nDays) {
	  nNowDate = nDays; //日期值不能超过天数
	}
	this.nNowDate = nNowDate;
	nSelectedIndex = findIndexByDate(this.nNowDate);
	SetNewRowAndColumnByIndex(nSelectedIndex);
    repaint();
  }
}
