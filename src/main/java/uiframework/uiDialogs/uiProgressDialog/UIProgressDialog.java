package uiframework.uiDialogs.uiProgressDialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * 进度框：模态显示提示信息，任务在后台线程中执行，任务结束后关闭。
 */
public class UIProgressDialog extends JDialog {

	private boolean finished = false;

	private UIProgressDialog(Component owner, String title, String message) {
		super(JOptionPane.getFrameForComponent(owner), title, true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		JLabel label = new JLabel(message);
		label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		getContentPane().add(label, BorderLayout.CENTER);
		getContentPane().add(bar, BorderLayout.SOUTH);
		pack();
		setLocationRelativeTo(owner);
	}

	/**
	 * 显示进度框并在后台执行任务，任务结束后关闭进度框并返回。
	 */
	public static void executeForegroundAndWait(final ProgressTask task, final Component owner,
			final String title, final String message) throws InterruptedException, InvocationTargetException {
		final UIProgressDialog[] dialog = new UIProgressDialog[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog[0] = new UIProgressDialog(owner, title, message);
			}
		});
		Thread worker = new Thread("UIProgressDialog-" + title) {
			public void run() {
				try {
					task.run(dialog[0]);
				} finally {
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							dialog[0].finished = true;
							dialog[0].dispose();
						}
					});
				}
			}
		};
		worker.start();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// 任务已结束则不再显示
				if (!dialog[0].finished)
					dialog[0].setVisible(true);
			}
		});
		worker.join();
	}
}
