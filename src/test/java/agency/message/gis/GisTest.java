package agency.message.gis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import agency.message.gis.map.util.GisProperty;
import agency.message.gis.map.util.GisTool;
import agency.message.gis.resource.GisRes;
import pictureeditor.picture.interaction.DrawPanel;
import pictureeditor.util.FloatPoint;
import standin.GisService;
import standin.StandIn;
import support.SystemConfig;
import support.Windows;

public class GisTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	/** lon 0..20, lat 0..20 in Web Mercator */
	private static GisConfig config(int width, int height) {
		GisConfig c = GisManager.createNewGisConfig();
		Point2D lb = GisTool.WGSToGoogle(new Point2D.Double(0, 0));
		Point2D rt = GisTool.WGSToGoogle(new Point2D.Double(20, 20));
		c.setLeft_buttom(new FloatPoint(lb.getX(), lb.getY()));
		c.setRight_top(new FloatPoint(rt.getX(), rt.getY()));
		c.setOutPutSize(new Dimension(width, height));
		return c;
	}

	@Test
	public void fetchesTheMapImageOfAnExtent() throws Exception {
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(GISClient.getMapImageByteArray("local", config(200, 100))));
		assertEquals(200, image.getWidth());
		assertEquals(100, image.getHeight());
		// the 10 degree meridian halves the extent
		assertEquals(GisService.GRID.getRGB(), image.getRGB(100, 80));
		assertEquals(GisService.LAND.getRGB(), image.getRGB(150, 80));

		assertEquals(64, new ImageIcon(GISClient.getMapImage("local", config(64, 32))).getIconWidth());
	}

	@Test
	public void alternativeLayoutSendsATileOfTheConfiguredLayers() throws Exception {
		// the bus reads the cached properties, the message body reads the file
		Properties alarmLight = SystemConfig.getConfigFileProperties("alarmLight.properties");
		alarmLight.setProperty("isNariGis", "1");
		File file = new File(System.getProperty("user.home"), "bin/mmiexec/conf/cfgfiles/alarmLight.properties");
		Files.write(file.toPath(), "isNariGis=1\n".getBytes());
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(GISClient.getMapImageByteArray("local", config(64, 32))));
			// the alternative body always asks 256 x 256
			assertEquals(256, image.getHeight());
			assertEquals(GisService.GRID.getRGB(), image.getRGB(128, 200));
		} finally {
			alarmLight.setProperty("isNariGis", "0");
			Files.write(file.toPath(), new byte[0]);
		}
	}

	@Test
	public void convertsCoordinatesAndLevels() {
		Point2D p = GisTool.WGSToGoogle(new Point2D.Double(180, 0));
		assertEquals(2.00375083427892E7, p.getX(), 1e-6);
		assertEquals(0, p.getY(), 1e-6);
		assertEquals(0, GisProperty.getIndexFromLevel(64));
		assertEquals(9, GisProperty.getIndexFromLevel(32768));
		assertEquals(-1, GisProperty.getIndexFromLevel(100));
		assertEquals(16, GisRes.ARROWS_N.getWidth());
	}

	/** Paints until the pixel shows a loaded tile (not the gray of a loading one). */
	private static int paintUntilLoaded(final Runnable paint, BufferedImage image, int x, int y) throws Exception {
		for (int i = 0; i < 100; i++) {
			SwingUtilities.invokeAndWait(paint);
			if (image.getRGB(x, y) != Color.GRAY.getRGB()) {
				break;
			}
			Thread.sleep(100);
		}
		return image.getRGB(x, y);
	}

	@Test
	public void mapKitShowsTilesFromTheService() throws Exception {
		MapKit.main();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		Frame frame = null;
		for (Frame f : Frame.getFrames()) {
			if ("kd map test".equals(f.getTitle())) {
				frame = f;
			}
		}
		try {
			MapKit kit = Windows.find(frame, MapKit.class, null);
			final MapViewer map = kit.getMainMap();
			// the window system may report the packed size before the frame's 800 x 600
			for (int i = 0; i < 50 && map.getWidth() != 800; i++) {
				Thread.sleep(100);
			}
			final BufferedImage image = new BufferedImage(map.getWidth(), map.getHeight(), BufferedImage.TYPE_INT_RGB);
			// the centre (31.16, 100.93) lies off the graticule, in a tile rendered for its extent
			Runnable paint = new Runnable() {
				public void run() {
					map.paint(image.getGraphics());
				}
			};
			int rgb = paintUntilLoaded(paint, image, map.getWidth() / 2, map.getHeight() / 2);
			assertEquals(GisService.LAND.getRGB(), rgb);
			// at level 10 the map is 8192 px round: the 100 degree meridian lies 0.93 / 360 * 8192 = 21 px left
			kit.setZoom(10);
			assertEquals(GisService.GRID.getRGB(), paintUntilLoaded(paint, image, map.getWidth() / 2 - 21, map.getHeight() / 2));
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void viewerDrawsTheMapAtTheHostScale() throws Exception {
		final GisLayViewer[] viewer = new GisLayViewer[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				viewer[0] = new GisLayViewer(new JPanel());
				viewer[0].setViewBounds(new Rectangle(0, 0, 512, 512));
			}
		});
		assertEquals(11, viewer[0].getZoom());
		final BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
		int rgb = paintUntilLoaded(new Runnable() {
			public void run() {
				viewer[0].paint(image.getGraphics(), 1f);
			}
		}, image, 256, 256);
		assertEquals(GisService.LAND.getRGB(), rgb);

		// a host scale of 4 shows level 9, the same place in the middle
		viewer[0].paint(image.getGraphics(), 4f);
		assertEquals(9, viewer[0].getZoom());
		assertEquals(31.1623, viewer[0].getCenterPosition().getLatitude(), 1e-3);
		assertEquals(100.9303, viewer[0].getCenterPosition().getLongitude(), 1e-3);
	}

	@Test
	public void aRepeatedPaintAtTheSameHostScaleKeepsTheScale() throws Exception {
		final GisLayViewer[] viewer = new GisLayViewer[1];
		final BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				viewer[0] = new GisLayViewer(new JPanel());
				viewer[0].setViewBounds(new Rectangle(0, 0, 512, 512));
				viewer[0].paint(image.getGraphics(), 4f);
				viewer[0].paint(image.getGraphics(), 4f);
			}
		});
		// a host scale of 4 draws the 512 px view into the top left 128 px, each time
		assertEquals(Color.BLACK.getRGB(), image.getRGB(300, 300));
	}

	@Test
	public void editorShowsAndPansTheMapOnTheDrawPanel() throws Exception {
		final DrawPanel panel = new DrawPanel();
		final GisLayEditor[] editor = new GisLayEditor[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				editor[0] = new GisLayEditor(panel, null);
			}
		});
		assertEquals(14, editor[0].getZoom());
		assertEquals("GIS", editor[0].toElement().getName());
		final BufferedImage image = new BufferedImage(1000, 700, BufferedImage.TYPE_INT_RGB);
		// the view (728 x 512) starts at (150, 50) and centres (28, 104)
		int rgb = paintUntilLoaded(new Runnable() {
			public void run() {
				editor[0].paint((Graphics2D) image.getGraphics());
			}
		}, image, 150 + 364, 50 + 256);
		assertEquals(GisService.LAND.getRGB(), rgb);
		// a corner handle of the edit mode
		assertEquals(Color.GREEN.getRGB(), image.getRGB(150, 55));

		// dragging 20 px right moves the map with the pointer
		double before = editor[0].getCenter().getX();
		drag(panel, 400, 300, 420, 300);
		assertEquals(before - 20, editor[0].getCenter().getX(), 1e-9);

		GisLayEditor.setMode(2);
		try {
			drag(panel, 400, 300, 420, 300);
			assertEquals(before - 20, editor[0].getCenter().getX(), 1e-9);
		} finally {
			GisLayEditor.setMode(1);
		}

		// a wheel notch in at (400, 300), 250 px into the view, keeps that map point under the pointer
		int x = editor[0].getViewportBounds().x + 250;
		panel.getMouseWheelListeners()[0].mouseWheelMoved(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 400, 300, 0,
				false, MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1));
		assertEquals(13, editor[0].getZoom());
		assertEquals(2 * x, editor[0].getViewportBounds().x + 250);
	}

	private static void drag(final DrawPanel panel, final int x0, final int y0, final int x1, final int y1) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				long t = System.currentTimeMillis();
				panel.getMouseListeners()[0].mousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, t, 0, x0, y0, 1, false, MouseEvent.BUTTON1));
				MouseMotionListener m = panel.getMouseMotionListeners()[0];
				m.mouseDragged(new MouseEvent(panel, MouseEvent.MOUSE_DRAGGED, t, 0, x1, y1, 1, false, MouseEvent.BUTTON1));
				panel.getMouseListeners()[0].mouseReleased(new MouseEvent(panel, MouseEvent.MOUSE_RELEASED, t, 0, x1, y1, 1, false, MouseEvent.BUTTON1));
			}
		});
	}
}
