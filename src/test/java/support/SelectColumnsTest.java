package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

public class SelectColumnsTest {

	static final String DBID = DataClient.RTDBOpen("local", "realtime", "public", null);

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	/** Starts a timer that works the chooser dialog once it shows: each step selects a row, then presses a button. */
	static Timer whenShown(final Object... steps) {
		Timer timer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Window w : Window.getWindows()) {
					if (w instanceof SelectColumnsDialog && w.isVisible()) {
						((Timer) e.getSource()).stop();
						JTable fields = Windows.find(w, JTable.class, null);
						for (int i = 0; i < steps.length; i += 2) {
							if (steps[i] != null) {
								fields.setRowSelectionInterval((Integer) steps[i], (Integer) steps[i]);
							}
							Windows.find(w, AbstractButton.class, (String) steps[i + 1]).doClick();
						}
					}
				}
			}
		});
		timer.start();
		return timer;
	}

	static String names(Vector attributes) {
		StringBuilder s = new StringBuilder();
		for (Object a : attributes) {
			s.append(((DBAttribute) a).getName()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void chosenFieldsAreStoredInOrderForTheUser() throws Exception {
		try {
			whenShown(0, "<< 删除", 2, "上移", null, "确定");
			Vector chosen = DataClient.selectAttributes(DataClient.getRTDBAttribute(DBID, "breaker"), "grid.pic", "realtime",
					"breaker", "scada", "op1");
			assertEquals("name status st_id current change_time", names(chosen));
			assertEquals("[[name, 0], [status, 1], [st_id, 2], [current, 3], [change_time, 4]]", DataClient.RDBCommand(
					"select attr, \"ORDER\" from SysConfig.Mmidefine where username = 'op1' and mminame = 'grid.pic' order by \"ORDER\"")
					.toString());

			whenShown(null, "取消");
			assertTrue(DataClient.selectAttributes(DataClient.getRTDBAttribute(DBID, "breaker"), "grid.pic", "realtime",
					"breaker", "scada", "op1").isEmpty());
			assertEquals(5, DataClient.countTableByAttrib("SysConfig", "Mmidefine", "username", "op1"));
		} finally {
			DataClient.RDBCommand("delete SysConfig.Mmidefine where username = 'op1'");
		}
	}
}
