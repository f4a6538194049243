package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.Test;

import chart.embeddablepanel.SkinProperties;
import menueditor.EditMenuItem;
import menueditor.prop.MenuItemOtherProperty;
import pictureeditor.IBrowser;
import support.embedinterface.EmbeddablePanel;

/** The parts the picture browser hosts: embeddable panels with skins, and menu items run by reflection. */
public class BrowserPartsTest {

	static final List<String> calls = new ArrayList<String>();

	/** A panel whose skin is its property "skin". */
	static class Panel extends EmbeddablePanel {
		ObjectProperties properties;
		public void stopRefresher() { calls.add("stop " + getComponentCount()); }
		public void startRefresher() { calls.add("start " + getComponentCount()); }
		public void initPanelEveryTime() { add(new JLabel()); }
		public void setProperties(ObjectProperties p) { properties = p; }
		protected SkinProperties getSkinProperties(ObjectProperties p) { return (SkinProperties) p.getProperty("skin"); }
		public void setProperty(String name, Object value) {}
		public void setImageSize(float w, float h) {}
		public void restoreScreenScale() {}
		public void setAffineTransform(AffineTransform af) {}
		public void setScale(float w, float h) {}
		public void setScaleX(float w) {}
		public void setScaleY(float h) {}
		public float getScaleX() { return 1; }
		public float getScaleY() { return 1; }
		public JPanel getEmbeddablePanelConfigPanel() { return null; }
	}

	private static ObjectProperties props(Object... pairs) {
		ObjectProperties p = new ObjectProperties();
		for (int i = 0; i < pairs.length; i += 2) {
			p.setProperty((String) pairs[i], pairs[i + 1]);
		}
		return p;
	}

	@Test
	public void aPanelTakesTheSkinValuesItHasAndReloads() {
		Panel panel = new Panel();
		ObjectProperties own = props("title", "a", "skin", props("color", "blue", "width", 1));
		panel.setProperties(own, props("title", "b", "skin", props("color", "red", "font", "f")));
		ObjectProperties skin = (ObjectProperties) panel.properties.getProperty("skin");
		assertEquals("red", skin.getProperty("color"));
		assertEquals(1, skin.getProperty("width"));
		assertNull(skin.getProperty("font"));
		assertEquals("a", own.getProperty("title"));

		own.setUseSkin(false);
		panel.setProperties(own, props("skin", props("color", "green")));
		assertEquals("red", skin.getProperty("color"));

		panel.add(new JLabel());
		calls.clear();
		panel.reloadPanel();
		assertEquals("[stop 1, start 1]", calls.toString());
	}

	/** Made by ReflectInvoke from a menu item's class name, with the browser. */
	public static class Invoked {
		public Invoked(IBrowser b) { calls.add("new " + (b != null)); }
		public void setFirst(String v) { calls.add("1 " + v); }
		public void setSecond(String v) { calls.add("2 " + v); }
		public void setThird(String v) { calls.add("3 " + v); }
	}

	@Test
	public void aMenuItemMakesItsClassAndSetsItsValuesInPrefixOrder() {
		MenuItemOtherProperty other = new MenuItemOtherProperty();
		other.setProperty("classname", " " + Invoked.class.getName() + " ");
		other.setProperty("3$Third", "c");
		other.setProperty("2$Second", " b ");
		other.setProperty("1$First", "a");
		EditMenuItem item = new EditMenuItem();
		item.setProperty("OtherProperties", other);
		IBrowser browser = new IBrowser() {
			public IBrowser.ApplicationProperty getApplicationProperty() { return null; }
		};
		calls.clear();
		new ReflectInvoke(browser, item).actionPerformed(null);
		assertEquals("[new true, 1 a, 2 b, 3 c]", calls.toString());
	}
}
