/*
 * Menu action that builds an object of the class named in the menu item's "classname" property
 * through its IBrowser constructor, passing the current browser, and then calls single-String
 * setters on it. Keys beginning with "1$", then "2$", then "3$" map to setter names, such as
 * "1$Title" to setTitle, receiving the trimmed property value. Within a prefix the order of
 * getKeys is kept. Any failure is printed and skips the remaining setters.
 */
package support;

import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import menueditor.EditMenuItem;
import menueditor.prop.MenuItemOtherProperty;

import pictureeditor.IBrowser;
import pictureeditor.browser.viewctrls.ViewControllerBase;

public class ReflectInvoke extends ViewControllerBase {

	public ReflectInvoke(IBrowser b, EditMenuItem emi) {
		super(b, emi);
	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
		MenuItemOtherProperty otherProp = 
			(MenuItemOtherProperty)(Object)emi.getProperty("OtherProperties");
		String className = otherProp.getProperty("classname", null);
		// A missing or blank class name does nothing.
		if (className == null || className.trim().length() == 0)
			return;
		className = className.trim();
		Object invoker = null;
		try {
			Class[] param0Cls = new Class[1];
			param0Cls[0] = IBrowser.class;
			Constructor con = Class.forName(className).getConstructor(param0Cls);
			invoker = con.newInstance(browser);	// 要求有一个以IBrowser为参数的构造函数
			for (String rawKey : (ArrayList<String>)(ArrayList)otherProp.getKeys()) {
				// Only this first group trims the key and still reads the value by the untrimmed
				// key; in the other two a key with leading spaces does not match its prefix.
				String key = rawKey.trim();	// 去掉键名两端的空格
				if (!key.startsWith("1$"))
					continue;
				Class[] ocls = new Class[1];
				ocls[0] = String.class;
				Method m = invoker.getClass().getMethod("set" + key.substring(2), ocls);
				String value = otherProp.getProperty(rawKey, "").trim();
				m.invoke(invoker, value);
			}
			for (String key : (ArrayList<String>)(ArrayList)otherProp.getKeys()) {
				if (!key.startsWith("2$"))
					continue;
				Class[] ocls = new Class[1];
				ocls[0] = String.class;
				Method m = invoker.getClass().getMethod("set" + key.substring(2), ocls);
				String value = otherProp.getProperty(key, "").trim();
				m.invoke(invoker, value);
			}
			for (String key : (ArrayList<String>)(ArrayList)otherProp.getKeys()) {
				if (!key.startsWith("3$"))
					continue;
				Class[] ocls = new Class[1];
				ocls[0] = String.class;
				Method m = invoker.getClass().getMethod("set" + key.substring(2), ocls);
				String value = otherProp.getProperty(key, "").trim();
				m.invoke(invoker, value);
			}
		} catch (Exception e2) {
			// A missing class, constructor or setter, or an exception thrown inside a setter, ends
			// all further setter calls, and the object created so far is discarded.
			e2.printStackTrace();
		}
	}
	
	
}
