package support.appdisplayconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.UIManager;
import javax.swing.plaf.FontUIResource;

import org.junit.Test;

import support.SystemConfig;
import support.Windows;

public class AppDisplayConfigTest {

	@Test(timeout = 30000)
	public void theDialogStoresAnApplicationsFontWhichApplyInstalls() throws Exception {
		final Object labelFont = UIManager.get("Label.font");
		Map<Object, Object> fonts = new HashMap<Object, Object>();
		for (Map.Entry<Object, Object> e : UIManager.getDefaults().entrySet()) {
			if (e.getValue() instanceof FontUIResource) {
				fonts.put(e.getKey(), e.getValue());
			}
		}
		FutureTask<Object> shown = Windows.start(new Callable<Object>() {
			public Object call() {
				new DisplayPropertyDialog(null, new String[] { "disptest" }).setVisible(true);
				return null;
			}
		});
		final DisplayPropertyDialog dialog = Windows.await(DisplayPropertyDialog.class, "界面显示属性");
		try {
			Windows.edt(new Callable<Object>() {
				public Object call() {
					Windows.find(dialog, JList.class, null).setSelectedIndex(1);
					Windows.find(Windows.find(dialog, JLabel.class, "大小").getParent(), JComboBox.class, null).setSelectedItem(20);
					return null;
				}
			});
			// the preview shows the font while the dialog is open
			assertEquals(20, UIManager.getFont("Label.font").getSize());
			Windows.click(dialog, "粗体");
			Windows.click(dialog, "确定");
			shown.get();
			assertSame(labelFont, UIManager.get("Label.font"));

			AppDisplayConfig config = AppDisplayConfig.loadFromPreference("disptest");
			assertEquals(20, config.getFontSize());
			assertEquals(Font.BOLD, config.getFontStyle());
			config.apply();
			assertEquals(20, UIManager.getFont("Label.font").getSize());
			assertEquals(Font.BOLD, UIManager.getFont("Label.font").getStyle());
		} finally {
			UIManager.getDefaults().putAll(fonts);
			SystemConfig.getSystemPreferences().node("AppDisplayConfig").removeNode();
		}
	}
}
