package pictureeditor.browser.viewctrls;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import menueditor.EditMenuItem;

import pictureeditor.IBrowser;

/**
 * Stand-in for the base class of the host picture browser's menu-item controllers, which this code
 * is loaded into. Only what support.ReflectInvoke uses: the browser and the menu item it was made
 * for, and actionPerformed, which the host calls when the item is chosen.
 */
public class ViewControllerBase implements ActionListener {

	protected IBrowser browser;

	protected EditMenuItem emi;

	public ViewControllerBase(IBrowser b, EditMenuItem emi) {
		this.browser = b;
		this.emi = emi;
	}

	/**
	 * The stand-in does nothing of its own here.
	 */
	public void actionPerformed(ActionEvent e) {
	}
}
