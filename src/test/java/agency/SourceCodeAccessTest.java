package agency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import standin.StandIn;
import support.DBAttribute;

public class SourceCodeAccessTest {

	@Before
	public void startStandIn() throws Exception {
		StandIn.start();
	}

	@After
	public void close() throws Exception {
		SourceCodeAccess.closeTelcomReceive();
		SourceCodeAccess.closeCcdReceive();
	}

	@Test(timeout = 20000)
	public void showsAPacketAndItsRecords() throws Exception {
		JTextArea left = new JTextArea();
		JTextArea right = new JTextArea();
		SourceCodeAccess.openTelcomReceive(left, right, 0, "1", "1", "2", "3", "127.0.0.1");
		assertEquals("packet_num:1\npackets_type:YC\n00----->01 02 ff \n", left.getText());
		assertEquals("packet_num:1\npackets_type:YC\n9    1.5    0\n", right.getText());
	}

	@Test(timeout = 20000)
	public void keepsTheStreamUntilClosed() throws Exception {
		SourceCodeAccess.openTelcomReceive(new JTextArea(), new JTextArea(), 0, "1", "1", "2", "3", "127.0.0.1");
		// the next packet on the same connection; flag 2 shows it whatever its flag and type
		JTextArea left = new JTextArea();
		JTextArea right = new JTextArea();
		SourceCodeAccess.openTelcomReceive(left, right, 2, "1", "1", "2", "3", "127.0.0.1");
		assertEquals("packet_num:2\npackets_type:YX\n00----->0a 0b 0c 0d 0e 0f 10 11 12 13 \n01----->14 15 \n",
				left.getText());
		assertEquals("packet_num:2\npackets_type:YX\n5    1    1\n6    1    0\n", right.getText());

		// closing makes the next call connect again, and the server starts over
		SourceCodeAccess.closeTelcomReceive();
		left = new JTextArea();
		SourceCodeAccess.openTelcomReceive(left, new JTextArea(), 0, "2", "1", "2", "3", "127.0.0.1");
		assertTrue(left.getText().startsWith("packet_num:1\n"));
	}

	@Test(timeout = 20000)
	public void showsTheSourceOfTheSelectedType() throws Exception {
		AbstractQueryResult types = new AbstractQueryResult() {
			public int getRowCount() {
				return 2;
			}

			public int getColumnCount() {
				return 2;
			}

			public DBAttribute getColumnDBAttribute(int column) {
				return null;
			}

			public Vector getColumnDBAttributeDescr(int column) {
				return null;
			}

			public String getValue(int row, int column) {
				return column == 1 ? String.valueOf(7 + row) : "type";
			}
		};
		JTextArea text = new JTextArea();
		SourceCodeAccess.openCcdReceive(types, 0, text, "1", "2", "3", "127.0.0.1");
		assertEquals("a++;\nint a = 1;\n", text.getText());
		// the server closed the first connection; the next request opens another
		SourceCodeAccess.openCcdReceive(types, 1, text, "1", "2", "3", "127.0.0.1");
		assertEquals("float b;\na++;\nint a = 1;\n", text.getText());
	}
}
