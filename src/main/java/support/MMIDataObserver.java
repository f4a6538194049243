/*
 * Base observer for data subscriptions: start builds a new work thread through initWorkThread and
 * starts it, stop stops it, and update acts on the status string in element 0 of each
 * notification. A DATA_BACK status passes element 2 to the subclass's refreshData; failure and
 * relocation statuses wait three seconds and restart, and other statuses are only logged.
 */
package support;

import agency.exception.LocatorException;

import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Vector;

import pictureeditor.browser.control.MMIInformation;
import pictureeditor.dynamic.DBRecordlinkage;

/**
 * MMIDataObserver 类是处理获得返回数据的类
 * 它继承自MMIObserver类，负责启动、停止和重启MMIWorkThread线程，
 * 并根据返回的状态码做相应操作，数据刷新由子类实现。
 */
public abstract class MMIDataObserver extends MMIObserver{
	
	/**
	 * mmiInformation 构造MMIWorkThread参数
	 * 
	 * tableName_recordLinkages 关联的数据库表ID号集合 构造MMIWorkThread参数
	 */
	
	public MMIDataObserver(MMIInformation mmiInformation, LinkedHashMap<Short, Vector<DBRecordlinkage>> tableName_recordLinkages) {
		super(mmiInformation, tableName_recordLinkages);
	}

	/**
	 * 由于Data数据不用进行前端报错操作，固返回false
	 */
	@Override
	public boolean reportException() {
		return false;
	}

	/**
	 * 初始化并启动MMIWorkThread线程
	 */
	@Override
	public boolean start() throws LocatorException{
		this.initWorkThread();//初始化
		// initWorkThread creates no thread when observerReady is false, and start still returns
		// true.
		if(mmiWorkThread != null) {
			mmiWorkThread.start();//启动
		}
		return true;
	}

	/**
	 * 停止MMIWorkThread线程
	 */
	@Override
	public boolean stop() {
		if(mmiWorkThread != null) {
			mmiWorkThread.stop();
		}
		return true;
	}
	
	/**
	 * 重启MMIObserver类
	 */
	public boolean restart() {
		// Stopping first and then calling initWorkThread detaches this observer from the old
		// thread, so its later notifications no longer reach update.
		this.stop();
		try {
			this.start();
		} catch (LocatorException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 监听MMIWorkThread线程发来的状态码，以做相应的操作
	 */
	@Override
	public void update(Observable o, Object arg) {//状态 注销 or 注册 状态码
		// arg must be a Vector with the status String at index 0, and at least three elements for
		// DATA_BACK.
		String state  = (String)((Vector)arg).get(0);
		// == compares references, so the status must be the very constant object from MMIObserver;
		// string literals are interned and match, but a string built at run time would fall
		// through to the last branch.
		if(state == MMIObserver.DATA_BACK) {	
			this.refreshData((Vector)((Vector)arg).get(2));
		} else {
			try {
				// The pause runs on whichever thread called notifyObservers, delaying that thread
				// before the restart.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if(state == MMIObserver.DATA_BACK_FAILED) {
				System.out.println("MMI数据返回失败");
				this.restart();
			} else if(state == MMIObserver.REGISTER_FAIL){
				System.out.println("MMI注册失败");
				this.restart();
			} else if(state == MMIObserver.DEREGISTER_FAIL) {
				System.out.println("MMI取消注册失败");
				this.restart();
			} else if(state == MMIObserver.RELOCATE) {//重定位后重启
				System.out.println("MMI重定位");
				this.restart();
			} else {
				System.err.println("other state=====" + state);
			}
		}
	}

}
