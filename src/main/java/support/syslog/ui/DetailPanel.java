/*
 * Shows a title above a read-only HTML content area inside one dialog shared by every instance,
 * with a button that collapses and restores that area. Each constructor installs the new panel as
 * the shared dialog's content pane, so the most recently built panel is the one the dialog
 * displays. setVisible is redirected to show or hide that dialog rather than the panel. The dialog
 * starts hidden and is disposed when closed.
 */
package support.syslog.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

/**
 * 详细信息面板
 *
 */
public class DetailPanel extends JPanel implements ActionListener{
	
	private JLabel title=new JLabel();
	private String titleText;
	private JEditorPane content=new JEditorPane();
	private JScrollPane contentContainer=new JScrollPane(content);
	private JButton detailButton=new JButton("\u67e5\u770b\ufffd\ufffd\u4fe1\u606f");
	
	private static final Insets insets=new Insets( 5, 5, 5, 5 );
	/**
	 * Static, so all panels share this one window; every constructor sets its size again to 600 by
	 * 400.
	 */
	private static JDialog dialog=new JDialog();
	
	static{
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.setSize(800, 300);
		// The dialog stays hidden when the class loads; it is shown once a panel asks for it.
		dialog.setVisible(false);
	}
	
	public DetailPanel(){
		initLayouts();
		//设置对话框的内容
		dialog.setContentPane(this);
	}
	
	
	private void initLayouts(){
		//设置布局
		setLayout(new BorderLayout(10,10));
		
		dialog.setMinimumSize(new Dimension(400,100));
		dialog.setSize(600, 400);
		
		//标题头部
		add(title,BorderLayout.NORTH);
		
		content.setEditorKit(new HTMLEditorKit());
		content.setEditable(false);
		add(contentContainer,BorderLayout.CENTER);
		
		JPanel buttonsPanel=new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel,BoxLayout.X_AXIS));
		buttonsPanel.add(Box.createHorizontalGlue());
		buttonsPanel.add(detailButton);
		detailButton.addActionListener(this);
		add(buttonsPanel,BorderLayout.SOUTH);
	}
	
	/**
	 * 切换内容区域的显示与隐藏
	 */
	public void actionPerformed(ActionEvent e) {
		// Hiding the scroll pane and then packing shrinks the dialog to the title and the button
		// row; showing the pane again resets the dialog to 600 by 400 rather than packing.
		if(contentContainer.isVisible()){
			contentContainer.setVisible(false);
			dialog.pack();
		}else{
			contentContainer.setVisible(true);
			dialog.setSize(600, 400);
		}
	}
	
	//设置边框
    public Insets getInsets()
    {
            // The same 5-pixel insets on every side pad the title, the content and the button row
            // from the panel edge.
            return insets;
    }

	/**
	 * 设置标题
	 * @param text
	 */
	public void setTitleText(String text) {
		title.setText(text);
	}


	/**
	 * 获得标题
	 * @return
	 */
	public String getTitleText() {
		return title.getText();
	}


	/**
	 * 设置内容
	 */
	public void setContentText(String text) {
		content.setText(text);
	}


	/**
	 * 获得内容
	 * @return
	 */
	public String getContentText() {
		return content.getText();
	}


	@Override
	public void setVisible(boolean aFlag) {
		dialog.setVisible(aFlag);
	}
	
	public static void main(String[] args){
		DetailPanel panel=new DetailPanel();
		panel.setTitleText("\u4e00\ufffd\ufffd\ufffd\u6807\u9898\u4e00\ufffd\ufffd\ufffd\u6807\u9898\u4e00\ufffd\ufffd\ufffd\u6807\u9898\u4e00\ufffd\ufffd\ufffd\u6807\u9898");
		panel.setVisible(true);
	}
	
	
}
