/*
 * Thread that waits for one RES_NOTIFY_TYPE reply to a remote command and reports it to the user.
 * The constructor registers the listener with MidEventDispatcher on channel 250, and
 * midEventPerformed stores the event, sets isOver and unregisters. run shows a progress dialog
 * that polls isOver every 500 ms up to the timeout. It then posts a Swing task that shows success
 * or failure, or a retry prompt when no reply came. The listener must be started before the
 * command is sent so that no reply is missed.
 */
package agency.reserve;

import agency.MidLayerAccessException;

import context.Context;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import support.DataClient;
import support.SystemConfig;
import support.midEvent.MidEvent;
import support.midEvent.MidEventDispatcher;
import support.midEvent.MidEventInfo;
import support.midEvent.MidEventListener;

import uiframework.uiDialogs.uiProgressDialog.ProgressTask;
import uiframework.uiDialogs.uiProgressDialog.UIProgressDialog;

public class ReceiveListener extends Thread implements MidEventListener{

	private boolean canStop = false;
	/**
	 * Written by the event dispatcher thread and read by the polling loop and the Swing task,
	 * hence volatile.
	 */
	private volatile RES_NOTIFY_TYPE notify = null;
	private volatile boolean isOver = false;

	private long  timeOut = 3000;
	
	private Runnable runnable;
	
	public final static int ID_CHANL_RECEIVE = 250;
	//定义服务结果码
	private  static final short RESOULT_CODE_SUC = 1;
	private  static final String TITLE_SUC = "成功";
	private  static final String TITLE_FAIL = "失败";
	private  static final String MSG_TIMEOUT = "超时";
    // 用户名
    private final static String UserName  = "d5000";
	
	private String remoteCmd;
	private String titleInfo;
	
	public ReceiveListener(long timeout,String remoteCmd,String titleInfo) {
		super(remoteCmd);
		this.remoteCmd = remoteCmd;
		this.timeOut = timeout;
		this.titleInfo = titleInfo;
		
        RES_NOTIFY_TYPE realTimeReuest = new RES_NOTIFY_TYPE();
        String host = DataClient.getCurrentContextInfomation().get(1).toString();
        MidEventInfo reqEI = new MidEventInfo(Context.REALTIME, host,UserName,"RES_NOTIFY_TYPE", -1);
        reqEI.setMessageChanel(ID_CHANL_RECEIVE);// 设置MESSAGE_CHANEL
        realTimeReuest.setEventInfo(reqEI);
        MidEventDispatcher.getInstance().addMidEventListener(this, realTimeReuest);
     
		canStop = false;
		isOver = false;
	}
	
	@Override
	public void midEventPerformed(MidEvent event) {
		// runningState only switches on the console tracing below.
		boolean runningState = SystemConfig.getRunningState().equals("true");

		if(event instanceof RES_NOTIFY_TYPE){
			// Setting isOver here ends the polling loop in run within one 500 ms step.
			setNotify((RES_NOTIFY_TYPE) event);
			this.canStop = true;
			this.isOver = true;
			if(runningState){
				System.out.println("receive a msg_type =="+notify.getMsg_type());
				System.out.println("receive a resout =="+notify.getResult());
				System.out.println("receive a content =="+notify.getContent());
			}
			//数据返回后解除注册
			removelistner();
		}
	}

	private void removelistner() {
		//解除注册
		MidEventDispatcher.getInstance().removeMidEventListener(
				ReceiveListener.this);
	}

	@Override
	public void run() {
		try {
			//使用UIProgressDialog
			 UIProgressDialog.executeForegroundAndWait(new ProgressTask() {

				@Override
				public void run(UIProgressDialog currentProgressDialog) {
					// 必须流程:生成监听--加入监听组--启动监听进程--发出请求字符串--等待返回--返回值判断
					boolean runningState = SystemConfig.getRunningState().equals("true");

					long count = 0;
					try {
						//如果已返回则退出
						while(!(isOver ==true)&&!(count>timeOut)){
							//线程挂起500ms（如果不挂起则等待期间程序被挂死）
							Thread.sleep(500);
							count+=500;
							if(runningState)
								System.out.println("500ms*****");
							if(count>=timeOut){
								break;
							}
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					finally{
						//解除注册
						MidEventDispatcher.getInstance().removeMidEventListener(
								ReceiveListener.this);
					}
					
					// The result dialog runs on the event dispatch thread through invokeLater;
					// notify is still null here only when no reply arrived before the timeout.
					runnable = new Runnable(){
						@Override
						public void run() {
							RES_NOTIFY_TYPE notify = getNotify();
							if(notify != null){
                                String title = "实时库更新";
                                // msg_type 1 marks a formula-check reply; any other value is
                                // titled as a database update.
                                if (notify.getMsg_type() == 1) {
                                    title = "公式校验";
                                }
								if(notify.getResult() == RESOULT_CODE_SUC){
									JOptionPane.showMessageDialog(null,
											"详细信息:" + notify.getContent(),
											title + TITLE_SUC,
											JOptionPane.INFORMATION_MESSAGE);
								}else{
									JOptionPane.showMessageDialog(null,
											"详细信息:" + notify.getContent(),
											title + TITLE_FAIL,
											JOptionPane.ERROR_MESSAGE);
								}
							}
							else{
								//操作超时
								String msg = "操作" + MSG_TIMEOUT;
							     
							      int retValue = JOptionPane.showConfirmDialog(null,
							              msg+",是否重试",
							              TITLE_FAIL,
							              JOptionPane.YES_NO_OPTION);
								// OK_OPTION and YES_OPTION share the value 0, so choosing Yes
								// triggers the retry.
								if(JOptionPane.OK_OPTION == retValue){
									reTry();
								}
							}
						}};
					
						//更新视图
						SwingUtilities.invokeLater(runnable);
				}
			}, null,titleInfo,"正在"+titleInfo+"，请稍候...");
		
		} 
		catch(Exception e){
			e.printStackTrace();
		}finally{
			// Set in finally so isOver is true after run ends, even if the dialog call throws.
			setOver(true);
		}
	}


	/**
	 * 重试
	 */
	protected void reTry() {
		// A retry creates and starts a fresh listener before resending, because this one has
		// already unregistered itself.
		ReceiveListener lister = new ReceiveListener(5000,remoteCmd,titleInfo);
		
		lister.start();
		String host = DataClient.getCurrentContextInfomation().get(1).toString();
		try {
			
			DataClient.remoteCommand(null, Context.REALTIME, "scada", remoteCmd, host, 0);
			
		} catch (MidLayerAccessException e) {
			e.printStackTrace();
		}
		
		
	}

	public boolean isCanStop() {
		return canStop;
	}
	public void setCanStop(boolean canStop) {
		this.canStop = canStop;
	}
	public boolean isOver() {
		return isOver;
	}
	public void setOver(boolean isOver) {
		this.isOver = isOver;
	}
	public RES_NOTIFY_TYPE getNotify() {
		return notify;
	}
	public void setNotify(RES_NOTIFY_TYPE notify) {
		this.notify = notify;
	}
}
