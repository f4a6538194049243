/*
 * Minimal Swing frame with one button; each click calls OprRTDB.oprRTDB with app type 1, operation
 * 3 and a fixed key, which drives the command-and-listener path by hand.
 */
package agency.reserve;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;

public class SendTest extends JFrame {

	
	//定义服务结果码
	private  static final short RESOULT_CODE_SUC = 1;
	private  static final String TITLE_SUC = "成功";
	private  static final String TITLE_FAIL = "失败";
	private  static final String MSG_TIMEOUT = "超时";

	public SendTest(){
		JButton btn = new JButton("test");
		btn.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent arg0) {
				newRemote();
			}
		});
		getContentPane().add(btn);
		
		// EXIT_ON_CLOSE ends the whole JVM when this frame closes.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    pack();
	    setVisible(true);
	}
	
	public static void main(String[] args) {
		new SendTest();

	}


	protected static void newRemote() {
		OprRTDB.oprRTDB("1","3","182958734861926407");
	}

	private void oldRemote(){
	
	}
	
}
