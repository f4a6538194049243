/*
 * Wraps a MapViewer in a panel and forwards zoom, tile factory and center settings to it, and main
 * builds a test window around one. The viewer is created in the constructor, so the forwarding
 * methods can be called as soon as the panel exists.
 */
package agency.message.gis;

import agency.message.gis.map.tile.DefaultTileFactory;
import agency.message.gis.map.tile.TileFactory;
import agency.message.gis.map.tile.TileFactoryInfo;
import agency.message.gis.map.util.GeoPosition;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.apache.log4j.PropertyConfigurator;

public class MapKit extends JPanel {
    // Private vars for the map display
    private MapViewer mainMap;


    /** Creates new form MapKit */
    public MapKit() {
        // Must run first, because every forwarding method below dereferences mainMap, which stays
        // null until this call.
        initComponents();
    }

    public void setZoom(int zoom) {
        mainMap.setZoom(zoom);
    }

    private void initComponents() {
        mainMap = new MapViewer();

        setLayout(new BorderLayout());
        add(mainMap, BorderLayout.CENTER);
    }

    public void setTileFactory(TileFactory factory) {
        mainMap.setTileFactory(factory);
    }

    public void setCenterPosition(GeoPosition position) {
        mainMap.setCenterPosition(position);
    }

    public MapViewer getMainMap() {
        return mainMap;
    }

    public static void main(final String... args) {
        // Logging is configured from a path relative to the working directory before any UI is
        // built.
        PropertyConfigurator.configure("files/log4j.properties");

        // The frame and map are built on the Swing event dispatch thread, as Swing requires.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                MapKit map = new MapKit();

                // 设置缩放因子
                TileFactoryInfo info = new TileFactoryInfo(1, 11, 15, 256, true, true, "==",
                        "x", "y", "z") {
                    @Override
                    public String getTileUrl(int x, int y, int zoom) {

                        // The tile URL uses the inverted level, fifteen minus the zoom, so zoom 11
                        // requests path segment 4, giving baseURL/4/x/y.
                        zoom = 15 - zoom;

                        return this.baseURL + "/" + zoom + "/" + x + "/" + y;
                    }
                };

                map.setTileFactory(new DefaultTileFactory(info));
                map.setZoom(11);
                map.setCenterPosition(new GeoPosition(31.162318994858165,100.93034849916));

                map.getMainMap().setRestrictOutsidePanning(true);
                map.getMainMap().setHorizontalWrapped(false);

                ((DefaultTileFactory)map.getMainMap().getTileFactory()).setThreadPoolSize(8);

                JFrame frame = new JFrame("kd map test");

                JMenuBar menuBar = new JMenuBar();
                JMenu fileTools = new JMenu("工具");
                menuBar.add(fileTools);
                frame.setJMenuBar(menuBar);

                JToolBar toolBar = new JToolBar();
                JButton buttonMove = new JButton("转至");
                toolBar.add(buttonMove);
                // The content pane gets a BorderLayout so the toolbar sits at the top and the map
                // fills the center.
                frame.getContentPane().setLayout(new BorderLayout());
                frame.getContentPane().add(toolBar, BorderLayout.NORTH);

                // Closing the window exits the whole JVM.
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(map, BorderLayout.CENTER);
                frame.pack();
                // Calling setSize after pack overrides the packed size, so the window opens at 800
                // by 600 pixels.
                frame.setSize(800, 600);
                frame.setVisible(true);
            }
        });
    }
}
