/*
 * Lists the located servers held in Locator's locate buffer as a read-only table. refresh calls
 * getLocatorResult once for each of four service names and joins the results. Rows are therefore
 * grouped by service in the order middata, locator, midmmi, midhs, and buffer entries for any
 * other service are not shown. Each row holds the service, system and application taken from the
 * buffer key, plus the port and IP from the stored LocatorResult.
 */
package support.generaldiagnosedialog;

import agency.message.locater.Locator;
import agency.message.locater.LocatorResult;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class ServersPanel extends JPanel {

	NTableModel jTableModelServers = null;

	JTable jTableServers = null;

	JScrollPane jScrollPaneMiddleLayers = null;

	public ServersPanel() {

		Vector colNames = null;

		colNames = new Vector();
		colNames.add("服务名");
		colNames.add("态名");
		colNames.add("应用名");
		colNames.add("端口号");
		colNames.add("IP地址");

		jTableModelServers = new NTableModel(new Vector(), colNames);
		jTableServers = new JTable(jTableModelServers);
		jTableServers.setRowSelectionAllowed(true);
		jScrollPaneMiddleLayers = new JScrollPane(jTableServers);
		this.setLayout(new BorderLayout());
		add(jScrollPaneMiddleLayers, BorderLayout.CENTER);
	}

	public void refresh() {

		Vector rows = null;
		Hashtable locatorDatas = new Hashtable();
		Vector dataVector = new Vector();

		rows = getLocatorResult("middata");
		dataVector.addAll(rows);

		rows = getLocatorResult("locator");
		dataVector.addAll(rows);

		rows = getLocatorResult("midmmi");
		dataVector.addAll(rows);

		rows = getLocatorResult("midhs");
		dataVector.addAll(rows);

		// The new row vector takes effect only with the change event that follows.
		jTableModelServers.setDatas(dataVector);
		jTableModelServers.fireTableDataChanged();
		jTableServers.updateUI();
	}

	private Vector getLocatorResult(String serviceName) { 
		Vector rows = new Vector();
		Hashtable locatorDatas = Locator.getLocateBuffer();
		// Each key is split on single spaces and must have at least three parts, or the index
		// reads throw; for example "locator sysA appB" yields the row locator, sysA, appB, port,
		// IP. Within one service, row order follows the Hashtable's enumeration, which is
		// unspecified.
		for (Enumeration e = locatorDatas.keys(); e.hasMoreElements();) {
			String tmpStr = (String) e.nextElement();
			String keys[] = tmpStr.split(" ");
			String serviceName0 = keys[0];
			String systemName0 = keys[1];
			String appName0 = keys[2];
			if (!serviceName0.equals(serviceName))
				continue;

			LocatorResult lr = (LocatorResult) locatorDatas.get(tmpStr);
			Vector dataVector = new Vector();
			dataVector.add(serviceName0);
			dataVector.add(systemName0);
			dataVector.add(appName0);
			dataVector.add(lr.getPort());
			dataVector.add(lr.getIP());

			rows.add(dataVector);
		}
		return rows;
	}
	
	}
