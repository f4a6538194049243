package menueditor;

import java.util.Hashtable;

/**
 * A menu item of the menu editor with its properties by name, e.g. "OtherProperties" holds a
 * menueditor.prop.MenuItemOtherProperty.
 */
public class EditMenuItem {

	private Hashtable<String, Object> properties = new Hashtable<String, Object>();

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
