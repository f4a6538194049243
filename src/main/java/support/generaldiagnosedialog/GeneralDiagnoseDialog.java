/*
 * Diagnostic dialog with four tabs, for middle-tier connections, virtual machine threads, dynamic
 * debug flags and Locator configuration. Each tab is a panel with a refresh method. The panels are
 * built and refreshed during construction, then refreshed again when their tab is selected or when
 * Refresh is pressed while the tab shows. A key binding opens a modal PowerfulDebugDialog, and the
 * dialog shows itself at the end of construction.
 */
package support.generaldiagnosedialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class GeneralDiagnoseDialog extends JDialog
{
	ServersPanel serversPanel = null;
	ThreadsPanel threadsPanel = null;
	DebugsPanel debugsPanel = null;
	LocatorPanel locatorPanel = null;
	JButton jButtonRefresh = new JButton();
  JButton jButtonGetAllThreads = new JButton();
  JButton jButtonClose = new JButton();
  JTabbedPane tabPane = new JTabbedPane();
  
  /** Construct the dialog */
  public GeneralDiagnoseDialog(JFrame frame) {
    super(frame);
    try {
      // Any exception while building the UI is printed and swallowed, so the constructor still
      // returns, leaving the dialog as far as initialize got.
      initialize();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  public GeneralDiagnoseDialog(JFrame frame, boolean modal) {
    super(frame, modal);
    try {
      initialize();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  //Window CLosing Event
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Nothing extra runs on closing; the default close behaviour applies.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) 
    {
    }
  }
  
  public void jButtonRefreshAction() {
  	// Tab indexes follow the order the tabs are added in initialize: 0 servers, 1 threads, 2 debug
  	// flags, 3 locator. Reordering the tabs means updating this method and tabpane_stateChanged.
  	int index = tabPane.getSelectedIndex();
  	if(index==0)
  	{
  		serversPanel.refresh();
  	}
  	else if(index==1)
  	{
  		threadsPanel.refresh();
  	}
  	else if(index==2)
  	{
  		debugsPanel.refresh();
  	}
  	else if(index==3)
  	{
  		locatorPanel.refresh();
  	}
  }
  
  public void jButtonCloseAction() {
  	dispose();
  }
  
  private void tabpane_stateChanged(ChangeEvent e) {
  	// Refreshes the tab just shown, using the same index mapping as the Refresh button.
  	int tabindex = ((JTabbedPane)e.getSource()).getSelectedIndex();
  	if(tabindex==0)
  	{
  		serversPanel.refresh();
  	}
  	else if(tabindex==1)
  	{
  		threadsPanel.refresh();
  	}
  	else if(tabindex==2)
  	{
  		debugsPanel.refresh();
  	}
  	else if(tabindex==3)
  	{
  		locatorPanel.refresh();
  	}
  }
  
  /** Component initialization */
  private void initialize() throws Exception
  {
  	BorderLayout borderLayoutMain = new BorderLayout();
  	FlowLayout flowLayout = new FlowLayout();
  	
  	locatorPanel = new LocatorPanel();
  	serversPanel = new ServersPanel();
  	threadsPanel = new ThreadsPanel();
  	debugsPanel = new DebugsPanel();
  	
  	// Each panel is loaded once before the tabs are added, so its data is in place when the dialog
  	// first appears.
  	serversPanel.refresh();
  	threadsPanel.refresh();
  	debugsPanel.refresh();
  	locatorPanel.refresh();

    jButtonRefresh.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	          jButtonRefreshAction();
	        }
	      });
     jButtonClose.addActionListener(new ActionListener() {
	        public void actionPerformed(ActionEvent e) {
	          jButtonCloseAction();
	        }
	      });
     tabPane.addChangeListener(new ChangeListener() {
			 public void stateChanged(ChangeEvent e) {
			   tabpane_stateChanged(e);
			 }
		 });
    this.getContentPane().setLayout(borderLayoutMain);
    JPanel jPanel1 = new JPanel();
    jPanel1.setLayout(flowLayout);
    flowLayout.setAlignment(FlowLayout.CENTER);
    flowLayout.setHgap(5);
    flowLayout.setVgap(5); 
    jButtonRefresh.setToolTipText("刷新服务器连接信息");
    jButtonRefresh.setText("刷新"); 
    jButtonClose.setToolTipText("关闭窗口");
    jButtonClose.setText("关闭");
    
    jPanel1.add(jButtonRefresh);
    jPanel1.add(jButtonClose);
    
    tabPane.add("中间层连接", serversPanel);
    tabPane.add("虚拟机线程", threadsPanel);
    tabPane.add("动态调试信息", debugsPanel);
    tabPane.add("配置Locator", locatorPanel);
    
    this.getContentPane().add(jPanel1, BorderLayout.NORTH);
    this.getContentPane().add(tabPane, BorderLayout.CENTER);
  	
    this.setTitle("辅助诊断工具");
    this.setSize(new Dimension(800,600));
    this.setLocationRelativeTo(this.getParent());
    // Ctrl+Shift+Alt+D opens the script debug dialog
    getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_D, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK | KeyEvent.ALT_MASK), this);
    // The dialog object serves as the key that links the input map entry to this action, and the
    // binding fires whenever the dialog window has focus.
    getRootPane().getActionMap().put(this, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
            	try 
            	{
            		// Checks for the bsh interpreter class only to warn on the console; the debug
            		// dialog opens either way.
            		Class.forName("bsh.Interpreter");
					} 
            	catch (ClassNotFoundException evt) 
            	{
 						System.out.println("Cannot Find Shell Script Interpreter Class,General Debug Function Will Not Work.");
					}
            	
                PowerfulDebugDialog dialog = new PowerfulDebugDialog(GeneralDiagnoseDialog.this);
                dialog.setModal(true);
                dialog.setVisible(true);
            }
        });
    // The dialog is shown from initialize, so creating it displays it at once. With the modal
    // constructor this call blocks until the dialog closes.
    this.setVisible(true);
  }

}
