package support;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * 选择日期和时间的对话框。确定和取消按钮都关闭对话框，使用者在按钮上加自己的监听以读取选择的时间；
 * 自己加的监听先于关闭执行。
 */
public class CalenderDialog extends JDialog {

	private static final long serialVersionUID = -2350725960946622215L;

	/** 年、月、日和时、分、秒的选择面板 */
	public PanelCalender calendarPane = new PanelCalender();

	public JButton buttonOK = new JButton("确定");

	public JButton buttonCancle = new JButton("取消");

	/**
	 * 构造函数
	 * 
	 * @param owner
	 *            所属窗口，可以为null
	 * @param title
	 *            标题
	 * @param modal
	 *            是否模态
	 */
	public CalenderDialog(JFrame owner, String title, boolean modal) {
		super(owner, title, modal);
		JPanel buttonPane = new JPanel();
		buttonPane.add(buttonOK);
		buttonPane.add(buttonCancle);
		getContentPane().add(calendarPane, BorderLayout.CENTER);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);

		ActionListener closer = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		};
		buttonOK.addActionListener(closer);
		buttonCancle.addActionListener(closer);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * 在面板上显示指定的时间
	 */
	public void setDate(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		calendarPane.setYear(cal.get(Calendar.YEAR));
		calendarPane.setMonth(cal.get(Calendar.MONTH) + 1);
		calendarPane.setDate(cal.get(Calendar.DAY_OF_MONTH));
		calendarPane.setHour(cal.get(Calendar.HOUR_OF_DAY));
		calendarPane.setMinute(cal.get(Calendar.MINUTE));
		calendarPane.setSecond(cal.get(Calendar.SECOND));
	}

	/**
	 * 返回面板上选择的时间，对话框关闭后仍可读取
	 */
	public Date getDate() {
		return new GregorianCalendar(calendarPane.getYear(), calendarPane.getMonth() - 1,
				calendarPane.getDate(), calendarPane.getHour(), calendarPane.getMin(),
				calendarPane.getSec()).getTime();
	}
}
