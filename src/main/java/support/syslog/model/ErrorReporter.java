/*
 * Collects error and warning messages in one shared list and shows them through a single error
 * panel hosted in one dialog, both created once when the class loads. Each addMessage call appends
 * a Message, rebuilds the panel from the whole list, and opens the dialog only when the priority
 * equals ERROR. A warning alone therefore opens nothing, and it is listed once an error opens the
 * dialog. Messages are never removed, so every later dialog still lists all earlier ones.
 */
package support.syslog.model;

import java.util.Vector;

import support.syslog.ui.ErrorDialog;
import support.syslog.ui.ErrorPanel;

import uiframework.uiDialogs.uiPlainDialog.UIPlainDialog;

/**
 * 错误报告程序入口类
 */
public class ErrorReporter {
	public static final int ERROR = 1;//错误，会弹出错误对话框
	public static final int WARNING = 2;//警告，不会弹出对话框，只有在发生错误的时候，会一起显示这些消息
	
	/**
	 * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
	 * obtain a reporter.
	 */
	private static ErrorReporter errorReporter;
	private static ErrorPanel errorPanel=new ErrorPanel();//发生错误时显示错误的面板
	private static UIPlainDialog errorDialog=ErrorDialog.getInstance(errorPanel);
	private Vector<Message> errorMessages=new Vector<Message>();//缓存的错误信息
	
	
	/**
	 * 获得错误提示是唯一的
	 * @return 错误提示的
	 */
	public static ErrorReporter getInstance(){
		
		if(errorReporter==null){
			errorReporter=new ErrorReporter();
		}
		return errorReporter;
	}
	

	private ErrorReporter(){
	}
	
	/**
	 * 用来添加错误，不设置标题
	 * @param content 内容信息
	 * @param pri 优先级别
	 */
	public void addMessage(String content,int pri){
		Message message=new Message();
		message.setContent(content);
		message.setPri(pri);
		errorMessages.add(message);
		//把传入的错误显示出来
		errorPanel.reloadConent(errorMessages);
		//在优先级是Error时，显示错误对话框
		if(pri==ERROR){
			// Any priority other than 1, including WARNING, leaves the dialog as it is; the dialog
			// is made modal in ErrorDialog.
			errorDialog.setVisible(true);
		}
		
	}
	
	/**
	 * 添加错误，自定义错误的标题
	 * @param title 错误标题
	 * @param content 错误内容
	 * @param pri 错误优先级
	 */
	public void addMessage(String title,String content,int pri){
		Message message=new Message();
		message.setTitle(title);
		message.setContent(content);
		message.setPri(pri);
		errorMessages.add(message);
		//把传入的错误显示出来
		errorPanel.reloadConent(errorMessages);
		//在优先级是Error时，显示错误对话框
		if(pri==ERROR){
			errorDialog.setVisible(true);
		}
		
	}
	
	
	/**
	 * 返回该应用的所有错误
	 * @return 该应用的所有错误
	 */
	public Vector<Message> getErrorMessages(){
		// Returns the list itself rather than a copy, so later additions show up in it.
		return errorMessages;
	}
	
	public static void main(String[] args) {
		
		ErrorReporter.getInstance().addMessage("\ufffd\ufffd\u4fe1\u606f1", 
				"<html><body>" +
				"<h3>\u4fe1\u606f\ufffd\ufffd</h3>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/>" +
				"\ufffd\ufffd\u4fe1\u606f<br/></body></html>",ERROR);
		
	}
	
}
