/*
 * Displays a list of messages as a vertical stack of small panels, each with a red heading label
 * and a read-only HTML content area in a scroll pane. reloadConent discards every stacked panel
 * and builds fresh ones from the given list, in list order. The list passed in must therefore hold
 * every message to be shown, not only the new ones. Both the outer panel and each entry use fixed
 * 5-pixel insets.
 */
package support.syslog.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.html.HTMLEditorKit;

import support.syslog.model.Message;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialogPanel;

/**
 * 错误提示面板
 * 
 */
public class ErrorPanel extends UIPlainDialogPanel{
	
	private JPanel msgContainer=new JPanel();
	private static final Insets insets=new Insets( 5, 5, 5, 5 );
	
	public ErrorPanel(){
		initialize();
		msgContainer.setLayout(new BoxLayout(msgContainer,BoxLayout.Y_AXIS));
		setLayout(new BorderLayout());
		add(msgContainer,BorderLayout.CENTER);
	}
	
	private void initialize() {
		setSize(new Dimension(402, 93));
	}

	/**
	 * 重新加载错误
	 * @param messages
	 */
	public void reloadConent(Vector<Message> messages){
		// Clearing first keeps a repeated call from duplicating the entries already shown.
		msgContainer.removeAll();
		for(Message message:messages){
			//添加一个标题和内容到错误信息面板
			TitleContentPanel tmpPanel=new TitleContentPanel();
			tmpPanel.setTitleText(message.getTitle());
			tmpPanel.setContentText(message.getContent());
			msgContainer.add(tmpPanel);
			
		}
	}
	
	/**
	 * 用来存放单条信息的面板
	 *
	 *
	 */
	class TitleContentPanel extends JPanel{
		private JLabel title=new JLabel();
		private JEditorPane content=new JEditorPane();
		private JScrollPane scrollContainer=new JScrollPane(content);
		
		private String titleText;
		private String contentText;
		
		
		public TitleContentPanel(){
			
			//设置这个小的信息面板布局
			setLayout(new BorderLayout());
			//添加标题到面板头部
			add(title,BorderLayout.NORTH);
			
			//设置内容是不可编辑的，防止更改信息
			content.setEditable(false);
			//设置内容以html的方式展示
			content.setEditorKit(new HTMLEditorKit());
			//添加内容面板到信息面板中间
			add(scrollContainer,BorderLayout.CENTER);
			
			
		}

		//设置边框
	    public Insets getInsets()
	    {
	            return insets;
	    }

		/**
		 * @return titleText
		 */
		public String getTitleText() {
			return titleText;
		}

		/**
		 * @param titleText 要设置的 titleText
		 */
		public void setTitleText(String titleText) {
			this.titleText = titleText;
			// The title is placed into the HTML markup unchanged, so any tags in it are rendered
			// as markup.
			title.setText("<html><h2 color='red'>"+titleText+"</h2></html>");
		}

		/**
		 * @return contentText
		 */
		public String getContentText() {
			return contentText;
		}

		/**
		 * @param contentText 要设置的 contentText
		 */
		public void setContentText(String contentText) {
			this.contentText = contentText;
			// The text is parsed as HTML because the constructor set an HTML editor kit on this
			// pane.
			content.setText(contentText);
		}
	}	
	
}
