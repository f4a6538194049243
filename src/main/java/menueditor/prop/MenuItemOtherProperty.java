package menueditor.prop;

import java.util.ArrayList;
import java.util.Properties;

/**
 * The free key/value settings of a menu item (its "OtherProperties"). Keys have no order.
 */
public class MenuItemOtherProperty extends Properties {

	/**
	 * All keys that have a value.
	 */
	public ArrayList<String> getKeys() {
		return new ArrayList<String>(stringPropertyNames());
	}
}
