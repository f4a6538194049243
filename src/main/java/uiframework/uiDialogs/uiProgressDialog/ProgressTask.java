package uiframework.uiDialogs.uiProgressDialog;

/**
 * 在进度框显示期间于后台执行的任务。
 */
public interface ProgressTask {

	void run(UIProgressDialog currentProgressDialog);
}
