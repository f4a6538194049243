/*
 * Lists the live threads of the current thread's group and its subgroups in a read-only table,
 * sorted by thread name. refresh takes a snapshot of the threads, formats one row of string values
 * per thread and inserts each row at its sorted place.
 */
package support.generaldiagnosedialog;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ThreadsPanel extends JPanel {

	NTableModel jTableModelThreads = null;

	JTable jTableThreads = null;

	JScrollPane jScrollPaneThreads = null;

	public ThreadsPanel() {
		Vector colNames = null;

		colNames = new Vector();
		colNames.add("线程名");
		colNames.add("线程组");
		colNames.add("优先级");
		colNames.add("是否活动");
		colNames.add("是否守护线程");
		colNames.add("线程实体类型");
		
		jTableModelThreads = new NTableModel(new Vector(), colNames);
		jTableThreads = new JTable(jTableModelThreads);
		jTableThreads.setRowSelectionAllowed(true);
		jScrollPaneThreads = new JScrollPane(jTableThreads);
		this.setLayout(new BorderLayout());
		add(jScrollPaneThreads, BorderLayout.CENTER);
	}

	public void refresh() {

		// 线程
		Thread ts[] = new Thread[Thread.activeCount()];
		Thread.enumerate(ts);
		Vector dataVector = new Vector();
		for (int i = 0; i < ts.length; i++) {
			// A thread that fails while being read, for instance one that has ended and has no
			// group, is left out by the empty catch.
			try {
				if (ts[i] == null)
					continue;
				Vector one = new Vector();
				String threadName = ts[i].getName();
				one.add(threadName);
				one.add(ts[i].getThreadGroup().getName());
				one.add(String.valueOf(ts[i].getPriority()));
				one.add(ts[i].isAlive() ? "true" : "false");
				one.add(ts[i].isDaemon() ? "true" : "false");
				one.add(ts[i].getClass().getName());

				// 按线程名排序
				int index = -1;
				for (int j = 0; j < dataVector.size(); j++) {
					String tn = (String) ((Vector) dataVector.get(j)).get(0)
							.toString();
					if (threadName.compareTo(tn) <= 0) {
						index = j;
						break;
					}
				}
				if (index >= 0) {
					dataVector.add(index, one);
				} else {
					dataVector.add(one);
				}

			} catch (Exception ex) {
			}
		}
		jTableModelThreads.setDatas(dataVector);
		jTableModelThreads.fireTableDataChanged();
	}
}
