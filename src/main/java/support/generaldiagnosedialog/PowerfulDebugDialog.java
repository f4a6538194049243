package support.generaldiagnosedialog;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Script debug dialog: the upper area takes a BeanShell script, 执行 runs it and the lower area
 * shows the result. The interpreter (bsh.Interpreter) is loaded by reflection, so the dialog also
 * opens without it; running a script then only reports that it is missing.
 */
public class PowerfulDebugDialog extends JDialog
{
	JTextArea scriptArea = new JTextArea();
	JTextArea resultArea = new JTextArea();
	JButton jButtonRun = new JButton("执行");
	JButton jButtonClose = new JButton("关闭");
	/** Created on the first run and kept, so variables live from one run to the next. */
	Object interpreter = null;

	public PowerfulDebugDialog(Dialog owner)
	{
		super(owner);
		resultArea.setEditable(false);
		JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
				new JScrollPane(scriptArea), new JScrollPane(resultArea));
		splitPane.setResizeWeight(0.5);
		jButtonRun.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				run();
			}
		});
		jButtonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(jButtonRun);
		buttonPanel.add(jButtonClose);
		getContentPane().add(splitPane, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setTitle("脚本调试");
		setSize(new Dimension(600, 450));
		setLocationRelativeTo(owner);
	}

	/**
	 * Evaluates the script text and shows the value it returns, or the error it throws.
	 */
	void run()
	{
		try
		{
			if (interpreter == null)
				interpreter = Class.forName("bsh.Interpreter").newInstance();
			Object result = interpreter.getClass().getMethod("eval", String.class)
					.invoke(interpreter, scriptArea.getText());
			resultArea.setText(String.valueOf(result));
		}
		catch (ClassNotFoundException e)
		{
			resultArea.setText("Cannot Find Shell Script Interpreter Class bsh.Interpreter.");
		}
		catch (Exception e)
		{
			Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
			StringWriter sw = new StringWriter();
			t.printStackTrace(new PrintWriter(sw));
			resultArea.setText(sw.toString());
		}
	}
}
