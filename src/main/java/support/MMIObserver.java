/*
 * Abstract observer that holds the request header and the table-to-record linkages each new work
 * thread is built from. initWorkThread detaches this observer from any previous thread and, when
 * observerReady allows, creates a new MmiWorkThread and registers itself on it, so that thread's
 * notifications arrive at update. Subclasses supply start, stop, update, reportException and
 * refreshData; the status constants are the values update compares against.
 */
package support;

import agency.exception.LocatorException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import pictureeditor.browser.control.MMIInformation;
import pictureeditor.dynamic.DBRecordlinkage;

/**
 * MMIObserver 类是观察者模式的观察者抽象类 它实现了Java的内置接口Observer，用来监听
 * 被观察者MMIWorkThread的状态，以根据相应的状态进行相应的操作。
 */
public abstract class MMIObserver implements Observer {

	protected MMIInformation mmiInformation;
	protected LinkedHashMap<Short, Vector<DBRecordlinkage>> tableName_recordLinkages;
	/**
	 * Null until initWorkThread creates one; replaced on each later call that creates a thread.
	 */
	protected MmiWorkThread mmiWorkThread;

	/**
	 * Status values sent in element 0 of a notification; MMIDataObserver compares them by
	 * reference.
	 */
	public final static String REGISTER_FAIL = "register_failed";
	public final static String DEREGISTER_FAIL = "deregister_failed";
	public final static String DATA_BACK = "data_back";
	public final static String DATA_BACK_FAILED = "data_back_failed";
	public final static String RELOCATE = "relocate";

	/**
	 * 构造函数，获得必备参数
	 * 
	 * @param mmiInformation
	 *            构造MMIWorkThread参数
	 * @param tableName_recordLinkages
	 *            关联的数据库表ID号集合 构造MMIWorkThread参数
	 */
	
	public MMIObserver(MMIInformation mmiInformation, LinkedHashMap<Short, Vector<DBRecordlinkage>> tableName_recordLinkages) {
				
		this.mmiInformation = mmiInformation;
		this.tableName_recordLinkages = tableName_recordLinkages;
	
	}
	
	/**
	 * 初始化MMIWorkThread线程
	 */
	public void initWorkThread() {
		if (mmiWorkThread != null) {
			// The old thread is detached even when no new one is made, so after observerReady
			// returns false the field still holds the old, now unobserved thread.
			mmiWorkThread.deleteObservers();
		}
		if (this.observerReady() == true) {// 判断观察者是否准备好接收数据
			mmiWorkThread = new MmiWorkThread(mmiInformation, tableName_recordLinkages);
			
			mmiWorkThread.addObserver(this);
		}
		
	}

	/**
	 * 由子类继承并判断是否准备好接收数据
	 * 
	 * @return
	 */
	public boolean observerReady() {
		// Returning false from an override makes initWorkThread create no thread.
		return true;
	}

	/** 
	 * 抽象方法由子类实现 启动MMIWorkThread线程
	 * 
	 * @throws LocatorException
	 * @throws IOException
	 */
	public abstract boolean start() throws LocatorException, IOException;

	/**
	 * 抽象方法由子类实现 停止MMIWorkThread线程
	 * 
	 * @return
	 */
	public abstract boolean stop();

	/**
	 * 抽象方法由子类实现 将MMIWorkThread线程获得的状态反馈给MMIObserver类 以做出对应操作
	 * 
	 * @param o
	 * @param arg
	 */
	public abstract void update(Observable o, Object arg);

	/**
	 * 抽象方法由子类实现 显示错误信息
	 */
	public abstract boolean reportException();

	/**
	 * 抽象方法由子类实现 更新刷新
	 */
	public abstract void refreshData(Vector data);
	
	/**
	 * @return the iP
	 */
	public String getIP() {
		// Throws NullPointerException if called before initWorkThread has created a thread.
		return mmiWorkThread.getIP();
	}
	

}
