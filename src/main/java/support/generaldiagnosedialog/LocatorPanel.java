/*
 * Shows the locator entries held by LocatorFromConfigFile in a table and lets the user choose
 * between the configuration-file mode and the locating mode. refresh copies the stored entries
 * into the table model and sets the radio buttons from Locator's current mode. The OK button does
 * the reverse: it rebuilds a LocatorInfo for every table row, stores that list back and saves the
 * chosen mode. Columns 1 and 2 hold names or integer IDs depending on the row's type column, so
 * the same six columns serve both kinds of entry.
 */
package support.generaldiagnosedialog;

import agency.LocatorInfo;
import agency.message.locater.Locator;
import agency.message.locater.LocatorFromConfigFile;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class LocatorPanel extends JPanel {

	LocatorTableModel jTableModelLocator = null;

	JTable jTableLocator = null;

	JScrollPane jScrollPaneLocator = null;

	JRadioButton configureFileradioButton = null;

	JRadioButton locatorRadioButton = null;

	public LocatorPanel() {
		
		// This column order fixes the indexes that the OK handler's switch and isCellEditable rely
		// on: 0 type, 1 system, 2 application, 3 service, 4 IP, 5 port.
		Vector colNames = new Vector();
		colNames.add("类型");
		colNames.add("系统");
		colNames.add("应用");
		colNames.add("服务名");
		colNames.add("IP");
		colNames.add("端口号");

		// The table starts empty; rows appear only after refresh is called.
		jTableModelLocator = new LocatorTableModel(new Vector(), colNames);
		jTableLocator = new JTable(jTableModelLocator);
		jTableLocator.setRowSelectionAllowed(true);
		jScrollPaneLocator = new JScrollPane(jTableLocator);

		setLayout(new BorderLayout());
		this.add(jScrollPaneLocator, BorderLayout.CENTER);
		JPanel jJPanelOption = new JPanel();
		// Both buttons share one ButtonGroup, so exactly one is selected, starting with the mode
		// Locator reports now.
		boolean configureFile = Locator.isConfigureFile();
		configureFileradioButton = new JRadioButton("配置文件", configureFile);
		locatorRadioButton = new JRadioButton("资源定位", !configureFile);
		ButtonGroup rbGroup = new ButtonGroup();
		rbGroup.add(configureFileradioButton);
		rbGroup.add(locatorRadioButton);
		jJPanelOption.add(configureFileradioButton);
		jJPanelOption.add(locatorRadioButton);
		JButton jButtonEnter = new JButton("确定");
		jJPanelOption.add(jButtonEnter);
		jButtonEnter.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// 先保存定位信息
				int iRowCount = jTableLocator.getRowCount();
				int iColumnCount = jTableLocator.getColumnCount();
				Vector info = new Vector();
				// Columns are visited in ascending order, so the type from column 0 is set before
				// columns 1 and 2 test it. A null cell or a non-numeric ID or port throws here,
				// before the list is stored, so the saved entries and mode stay unchanged.
				for (int i = 0; i < iRowCount; i++) {
					LocatorInfo linfo = new LocatorInfo();
					for (int j = 0; j < iColumnCount; j++) {
						Object ot = jTableLocator.getValueAt(i, j);
						String str = ot.toString();
						switch (j) {
						case 0:
							linfo.setType(str);
							break;
						case 1:
							// Any type other than "name" is read as numeric IDs; for example the
							// row id, 3, 7 gives setSysID(3) and setAppID(7), with each Integer
							// cell parsed back from its string form.
							if (linfo.getType().equals("name"))
								linfo.setSysName(str);
							else
								linfo.setSysID(Integer.parseInt(str));
							break;
						case 2:
							if (linfo.getType().equals("name"))
								linfo.setAppName(str);
							else
								linfo.setAppID(Integer.parseInt(str));
							break;
						case 3:
							linfo.setServiceName(str);
							break;
						case 4:
							linfo.setServerIP(str);
							break;
						case 5:
							linfo.setPort(Integer.parseInt(str));
							break;
						}
					}
					info.add(linfo);
				}
				// Replaces the stored entries with one LocatorInfo per table row, in table order.
				LocatorFromConfigFile.setLocatorInfos(info);
				// 设置定位方式
				Locator.setConfigureFile(configureFileradioButton.isSelected());

			}
		});
		add(jJPanelOption, BorderLayout.SOUTH);

	}

	public void refresh() {

		// Builds rows in the column order set in the constructor; a type other than "name" is
		// shown as "id" with integer system and application IDs.
		Vector dataVector = new Vector();
		Vector locatorInfos = LocatorFromConfigFile.getLocatorInfos();
		for (int i = 0; i < locatorInfos.size(); i++) {
			LocatorInfo locatorInfo = (LocatorInfo) locatorInfos.get(i);
			Vector one = new Vector();
			if ("name".equals(locatorInfo.getType())) {
				one.add("name");
				one.add(locatorInfo.getSysName());
				one.add(locatorInfo.getAppName());
			} else {
				one.add("id");
				one.add(new Integer(locatorInfo.getSysID()));
				one.add(new Integer(locatorInfo.getAppID()));
			}
			one.add(locatorInfo.getServiceName());
			one.add(locatorInfo.getServerIP());
			one.add(new Integer(locatorInfo.getPort()));
			dataVector.add(one);
		}
		// setDatas swaps the row vector without notifying listeners, so the change event right
		// after it is what makes the table show the new rows.
		jTableModelLocator.setDatas(dataVector);
		jTableModelLocator.fireTableDataChanged();
		jTableLocator.updateUI();
		// Selecting one button in the group deselects the other, so the button matching the
		// current mode is the one selected.
		if (Locator.isConfigureFile())
			configureFileradioButton.setSelected(true);
		else
			locatorRadioButton.setSelected(true);

	}

	public JTable getJTableLocator() {
		return jTableLocator;
	}

	class LocatorTableModel extends DefaultTableModel {

		public LocatorTableModel(Vector dataVector, Vector columnIdentifiers) {
			super(dataVector, columnIdentifiers);
		}

		public void setDatas(Vector datas) {
			this.dataVector = datas;
		}

		/**
		 * Only IP and port can be edited; type, names and IDs pass unchanged through the OK
		 * handler.
		 */
		public boolean isCellEditable(int row, int column) {
			if (column == 4 || column == 5) {
				return true;
			}
			return false;
		}
	}

}
