/*
 * Entry point that switches Swing to the system look and feel, printing any failure, then
 * constructs an Agency, whose constructor is empty.
 */
package agency;

import javax.swing.UIManager;

public class Agency {

	public Agency() {
		
	}
	
	public static void main(String[] args) {
		try {
		   UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		   e.printStackTrace();
		}
		new Agency();
	}
}
