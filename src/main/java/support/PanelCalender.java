/*
 * Builds a date-and-time picker: a year spinner and a month or quarter combo box on top, a
 * Sunday-first weekday header over a day grid, and hour, minute and second spinners below. The
 * constructors read the current time and build the widgets with isIniting set, so listener methods
 * return early while the combo is filled. They then call polyThings to select today and fill the
 * grid. After that, a year or month change finds the column of the 1st and the month length and
 * passes both to the grid. curveType decides quarter or month items, whether the combo is enabled
 * and whether clicks pick a day.
 */
package support;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PanelCalender extends JPanel {
  JPanel pnlBody = new JPanel();
  JPanel pnlHead = new JPanel();
  JPanel pnlWeek = new JPanel();
  JPanel pnlTime = new JPanel();
  JPanel pnlB = new JPanel();
  /**
   * Current time read by the constructors; it is used only as the starting values of the spinners
   * built in jbInit.
   */
  int hour, min, sec, year;
  PanelSelArea pnlDay = new PanelSelArea();
  JSpinner spHour; //时
  JSpinner spMin; //分
  JSpinner spSec; //秒
  JLabel lbHour = new JLabel("小时");
  JLabel lbMin = new JLabel("分钟");
  JLabel lbSec = new JLabel(" 秒");
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  GridLayout gridLayout1 = new GridLayout();
  JLabel lblWeek1 = new JLabel();
  JLabel lblWeek2 = new JLabel();
  JLabel lblWeek3 = new JLabel();
  JLabel lblWeek4 = new JLabel();
  JLabel lblWeek5 = new JLabel();
  JLabel lblWeek6 = new JLabel();
  JLabel lblWeek7 = new JLabel();
  JComboBox cmbMon = new JComboBox();
  JSpinner spYear = null;
  /**
   * Item order carries meaning: combo index i stands for month i+1 in getMonth, setMonth and the
   * grid refresh.
   */
  String MONTH[] = {"一月", "二月", "三月", "四月", "五月", "六月",
          "七月", "八月", "九月", "十月", "十一", "十二"};
  String QUARTER[] = {"一季度", "二季度", "三季度", "四季度"};
  /**
   * Mode fixed at construction: 3 fills the combo with quarters and skips grid refreshes, 4
   * disables the combo, and only 0 and 1 let a click select a day.
   */
  private int curveType = 1;
  /**
   * True only while a constructor builds and fills the widgets, so the listener methods return
   * without touching the grid before setup ends.
   */
  boolean isIniting = false;

  /**
   * Runs the same steps as the curveType constructor with the default type 1 and month items; any
   * exception is only printed, which leaves a partly built panel.
   */
  public PanelCalender() {
    try {
      java.util.Calendar cal = java.util.GregorianCalendar.getInstance();
      hour = cal.get(java.util.Calendar.HOUR_OF_DAY);
      min = cal.get(java.util.Calendar.MINUTE);
      sec = cal.get(java.util.Calendar.SECOND);
      year = cal.get(java.util.Calendar.YEAR);
      isIniting = true;
      jbInit();
      myInit();
      isIniting = false;
      polyThings(1);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public PanelCalender(int curveType) {
    try {
      // Set before jbInit because jbInit reads curveType to decide whether the combo is enabled.
      this.curveType = curveType;
      java.util.Calendar cal = java.util.GregorianCalendar.getInstance();
      hour = cal.get(java.util.Calendar.HOUR_OF_DAY);
      min = cal.get(java.util.Calendar.MINUTE);
      sec = cal.get(java.util.Calendar.SECOND);
      year = cal.get(java.util.Calendar.YEAR);
      isIniting = true;
      jbInit();
      if (curveType == 3) {
        quarterInit();
      }
      else {
        myInit();
      }
      isIniting = false;
      // Runs only after isIniting is cleared, so the year and month set here reach the listeners
      // and refresh the grid.
      polyThings(this.curveType);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * myInit : 初始化
   */
  void myInit() {
    for (int i = 0; i < MONTH.length; i++) {
      cmbMon.addItem(MONTH[i]);
    }
    // 5 rows of 7 give 35 cells; setLables wraps the last days of a month to the top row when they
    // do not fit.
    pnlDay.setGrids(5, 7); //5行 7列
  }

  void quarterInit() {
    for (int i = 0; i < QUARTER.length; i++) {
      cmbMon.addItem(QUARTER[i]);
    }
    pnlDay.setGrids(5, 7); //5行 7列
  }

  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Uses borderLayout4, flowLayout2 and jPanel1, which are declared further down; field
   * initializers run before any constructor body, so they are already set here.
   */
  private void jbInit() throws Exception {

    this.setLayout(borderLayout4);
    pnlTime.setLayout(flowLayout2);
    jPanel1.setLayout(borderLayout2);
    spHour = new JSpinner(new SpinnerNumberModel(hour, 0, 23, 1));
    spHour.setPreferredSize(new Dimension(50,20));
    spMin = new JSpinner(new SpinnerNumberModel(min, 0, 59, 1));
    spMin.setPreferredSize(new Dimension(50,20));
    spSec = new JSpinner(new SpinnerNumberModel(sec, 0, 59, 1));
    spSec.setPreferredSize(new Dimension(50,20));
    spYear = new JSpinner(new SpinnerNumberModel(year, 1900, 2100, 1));
    // The "####" pattern shows the year with no grouping separator.
    spYear.setEditor(new JSpinner.NumberEditor(spYear, "####"));
    spYear.setPreferredSize(new Dimension(80,20));

    spHour.setBorder(null);
    spMin.setBorder(null);
    spSec.setBorder(null);
    spYear.setBorder(null);
    borderLayout4.setHgap(10);
    lbHour.setText("时");
    lbMin.setText("分");
    pnlDay.setBorder(BorderFactory.createLineBorder(Color.black,1));
    this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
    borderLayout2.setVgap(5);
    cmbMon.setMinimumSize(new Dimension(60,22));
    cmbMon.setPreferredSize(new Dimension(60,22));
    pnlTime.add(spHour);
    pnlTime.add(lbHour);
    pnlTime.add(spMin);
    pnlTime.add(lbMin);
    pnlTime.add(spSec);
    pnlTime.add(lbSec);
    pnlBody.setLayout(borderLayout1);
    pnlHead.setPreferredSize(new Dimension(14, 30));
    pnlWeek.setBackground(Color.gray);
    pnlWeek.setBorder(BorderFactory.createLineBorder(Color.black));
    pnlWeek.setPreferredSize(new Dimension(20, 20));
    pnlWeek.setLayout(gridLayout1);
    lblWeek1.setForeground(Color.yellow);
    lblWeek1.setHorizontalAlignment(SwingConstants.CENTER);
    lblWeek1.setText("一");
    gridLayout1.setColumns(7);
    gridLayout1.setHgap(5);
    lblWeek2.setText("二");
    lblWeek2.setForeground(Color.yellow);
    lblWeek2.setHorizontalAlignment(SwingConstants.CENTER);
    lblWeek3.setText("三");
    lblWeek3.setForeground(Color.yellow);
    lblWeek3.setHorizontalAlignment(SwingConstants.CENTER);
    lblWeek4.setText("四");
    lblWeek4.setForeground(Color.yellow);
    lblWeek4.setHorizontalAlignment(SwingConstants.CENTER);
    lblWeek5.setText("五");
    lblWeek5.setForeground(Color.yellow);
    lblWeek5.setHorizontalAlignment(SwingConstants.CENTER);
    lblWeek6.setText("六");
    lblWeek6.setForeground(Color.yellow);
    lblWeek6.setHorizontalAlignment(SwingConstants.CENTER);
    lblWeek7.setText("日");
    lblWeek7.setForeground(Color.green);
    lblWeek7.setHorizontalAlignment(SwingConstants.CENTER);
    borderLayout1.setHgap(2);
    borderLayout1.setVgap(2);
    spYear.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        spYear_ValueChanged(e);
      }
    });
    cmbMon.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmbMon_actionPerformed(e);
      }
    });
    pnlDay.setBackground(Color.white);
    pnlDay.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        pnlDay_mousePressed(e);
      }
    });
    pnlHead.add(spYear, null);
    pnlHead.add(cmbMon, null);
    // Type 4 leaves only the year editable.
    if (curveType == 4) {
      cmbMon.setEnabled(false);
    }
    else {
      cmbMon.setEnabled(true);
    }
    jPanel1.add(pnlB, BorderLayout.CENTER);
    jPanel1.add(pnlHead, BorderLayout.NORTH);
    pnlB.setLayout(borderLayout3);
    pnlB.add(pnlBody, BorderLayout.CENTER);
    this.add(jPanel1, BorderLayout.CENTER);
    this.add(pnlTime, BorderLayout.SOUTH);
    // Sunday is added first, so header column 0 is Sunday, which matches the 0 to 6 column numbers
    // from CalcWeek.
    pnlWeek.add(lblWeek7, null);
    pnlWeek.add(lblWeek1, null);
    pnlWeek.add(lblWeek2, null);
    pnlWeek.add(lblWeek3, null);
    pnlWeek.add(lblWeek4, null);
    pnlWeek.add(lblWeek5, null);
    pnlWeek.add(lblWeek6, null);
    pnlBody.add(pnlDay, BorderLayout.CENTER);
    pnlBody.add(pnlWeek, BorderLayout.NORTH);
  }

  /**
   * polyThings calls this directly with a null event, so e must stay unused. For example, month
   * index 1 in a leap year gives time 2, a first-day column from CalcWeek and 29 days for the
   * grid.
   */
  void cmbMon_actionPerformed(ActionEvent e) {
    if (isIniting) {
      return;
    }
    if (curveType != 3) { //不是季度曲线
      int mon = cmbMon.getSelectedIndex(); //月份选择框
      int year = Integer.parseInt(spYear.getValue().toString());
      int time = mon + 1;
      int firstWeek = CalcWeek(year, time); //得到1号是第几列
      int totalDays = getDays(year, time); //得到当月的天数
      pnlDay.setLables(firstWeek, totalDays); //将第几列和天数信息传到PNLDAY
    }
  }

  /**
   * Same refresh as the combo handler, run when the year spinner changes, because February's
   * length and every first-day column depend on the year.
   */
  void spYear_ValueChanged(ChangeEvent e) {
    if (isIniting) {
      return;
    }
    if (curveType != 3) { //不是季度曲线
      int mon = cmbMon.getSelectedIndex(); //月份选择框
      int year = Integer.parseInt(spYear.getValue().toString());
      int time = mon + 1;
      int firstWeek = CalcWeek(year, time); //得到1号是第几列
      int totalDays = getDays(year, time); //得到当月的天数
      pnlDay.setLables(firstWeek, totalDays); //将第几列和天数信息传到PNLDAY
    }
  }

  /**
   * Selects the current date, then forces one grid refresh so the grid matches the selection
   * whether or not the setters fired listener events.
   */
  void polyThings(int type) {
    setNowDate(type);
    cmbMon_actionPerformed(null);
  }

  void pnlDay_mousePressed(MouseEvent e) {
    if (curveType == 1 || curveType == 0) { //只有这两种类型才能选择日期
      pnlDay.MapMouseXYToIndex(e.getX(), e.getY());
    }
  }

  /**
   * DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives Sunday 0 through Saturday 6; a month
   * starting on Wednesday yields 4 - 1 = 3.
   */
  int CalcWeek(int year, int time) {
    GregorianCalendar gc = new GregorianCalendar();
    gc.set(year, time - 1, 1); //一个月的1号是星期几
    int nWeek = gc.get(GregorianCalendar.DAY_OF_WEEK) - 1; //减1后星期日为0，对应第0列
    return nWeek; //第nweek列
  }

  public int getYear() {
    return Integer.parseInt(spYear.getValue().toString());
  }

  public int getMonth() {
    return cmbMon.getSelectedIndex() + 1;
  }

  public int getQuarter() {
    return cmbMon.getSelectedIndex() + 1;
  }

  /**
   * The grid's remembered day, which setLables and setDate clamp to the shown month's length.
   */
  public int getDate() {
    return pnlDay.nNowDate;
  }

  public void setYear(int year) {
    spYear.setValue(new Integer(year));
  }

  /**
   * Out-of-range months fall back to January rather than failing.
   */
  public void setMonth(int month) {
    if (month < 1 || month > 12) {
      month = 1;
    }
    cmbMon.setSelectedIndex(month - 1);
  }

  public void setQuarter(int quarter) {
    if (quarter < 1 || quarter > 4) {
      quarter = 1;
    }
    cmbMon.setSelectedIndex(quarter - 1);
  }

  public void setDate(int date) {
    pnlDay.setDate(date);
  }

  /**
   * setNowDate : 将显示的日期值改为当时的日期值
   */
  void setNowDate(int curveType) {
    // Sets the year first so the month or quarter below is laid out for the current year.
    setYear(new GregorianCalendar().get(Calendar.YEAR));
    if (curveType == 3) {
      int quarter = 1;
      int month = new GregorianCalendar().get(Calendar.MONTH) + 1;
      // Maps month to quarter in steps of three; August (8) fails the <4 and <7 checks and passes
      // <10, giving quarter 3.
      if (month < 4) {
        quarter = 1;
      }
      else if (month < 7) { //4-6
        quarter = 2;
      }
      else if (month < 10) { //7-9
        quarter = 3;
      }
      else { //10-12
        quarter = 4;
      }
      setQuarter(quarter);
    }
    else {
      // The month is set before the day, so that the grid has the month's day labels when setDate
      // counts them to clamp the day.
      setMonth(new GregorianCalendar().get(Calendar.MONTH) + 1);
      setDate(new GregorianCalendar().get(Calendar.DAY_OF_MONTH));
    }
  }

  public int getHour() {
    return Integer.parseInt(spHour.getValue().toString());
  }

  public int getMin() {
    return Integer.parseInt(spMin.getValue().toString());
  }

    public int getSec() {
    return Integer.parseInt(spSec.getValue().toString());
  }

  public void setHour(int h) {
    spHour.setValue(new Integer(h));
  }

  public void setMinute(int m) {
    spMin.setValue(new Integer(m));
  }

  public void setSecond(int s) {
    spSec.setValue(new Integer(s));
  }

  /**
   * 获取某年的某个月共多少天
   * @param year int 年
   * @param month int 月
   * @return int 总共天数
   */
  private int getDays(int year, int month) {
    // Month numbers are 1-based here; any value other than the listed ones, including 2, takes the
    // February branch.
    switch (month) {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
      case 10:
      case 12: {
        return 31;
      }
      case 4:
      case 6:
      case 9:
      case 11: {
        return 30;
      }
      default: { //二月，按闰年判断
        // Gregorian leap rule: 2000 is divisible by 400 and gets 29 days, while 1900 is divisible
        // by 100 but not by 400 and gets 28.
        if (year % 400 == 0 || (year % 100 != 0 && year % 4 == 0)) {
          return 29;
        }
        return 28;
      }
    }
  }

  /**
   * setHourMinuteSecondVisible : 设置是否显示具体的时分秒
   * @param isVisible boolean true :显示 ; false :隐藏
   */
  public void setHourMinuteSecondVisible(boolean isVisible) {
    pnlTime.setVisible(isVisible);
    // Visibility changes alter the preferred size, so the panel is invalidated and validated to
    // lay out again.
    this.invalidate();
    this.validate();
  }

  /**
   * setShowYearOnly : 只显示年
   */
  public void setShowYearOnly() {
    // Hides everything except the year spinner; the time row is hidden too.
    cmbMon.setVisible(false);
    pnlDay.setVisible(false);
    pnlWeek.setVisible(false);
    pnlTime.setVisible(false);
    this.invalidate();
    this.validate();
  }

  /**
   * setShowYearMonth : 显示年和月
   */
  public void setShowYearMonth() {
    pnlDay.setVisible(false);
    pnlWeek.setVisible(false);
    pnlTime.setVisible(false);
    this.invalidate();
    this.validate();
  }

  /**
   * setShowYearMonthDay : 显示时分秒面板
   */
  public void setShowYearMonthDay() {
    pnlTime.setVisible(true);
    this.invalidate();
    this.validate();
  }

  /**
   * setDateVisible : 设置年月日部分是否可见
   * @param isVisible boolean true:显示 ; false :隐藏
   */
  public void setDateVisible(boolean isVisible) {
    // jPanel1 holds the year, month and day-grid parts, so this hides or shows the whole date area
    // at once and leaves the time row alone.
    jPanel1.setVisible(isVisible);
    this.invalidate();
    this.validate();
  }

  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  FlowLayout flowLayout2 = new FlowLayout();
  public JLabel getLbSec() {
    return lbSec;
  }

  public JSpinner getSpSec() {
    return spSec;
  }
}
