/*
 * Static helpers that list the local raster screen devices and their default configurations, and
 * find a device by configuration or by ID string. Each call rebuilds the list from the
 * GraphicsEnvironment, so an index passed to getGCAt follows the order of getGraphicsDevices at
 * that moment.
 */
package support;

import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.util.Vector;

public class GraphicsDeviceUtility {
	/**
	 * Equals the size of getGraphicsConfigurations, which holds one default configuration per
	 * listed device.
	 */
	public static int getGCCount() { 
	    return getGraphicsDevices().size();
	}	

	public static GraphicsConfiguration getGCAt(int i) {
	    GraphicsConfiguration gc = null;

	    Vector gcs = getGraphicsConfigurations();		
	    // An index below 0 or at least the count, such as -1 or getGCCount(), yields null instead
	    // of an exception.
	    if (i < gcs.size() && i >= 0)
		gc = (GraphicsConfiguration) gcs.get(i);

	    return gc;
    }


    public static Vector<GraphicsDevice> getGraphicsDevices() {

	Vector<GraphicsDevice> gds = new Vector<GraphicsDevice>();

	GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
	GraphicsDevice[] all = ge.getScreenDevices();

	for (int i=0; i < all.length; i++) {
	    GraphicsDevice gd = all[i];
	    // Printers and image buffers are left out, so only real screens are listed.
	    if (gd.getType() == GraphicsDevice.TYPE_RASTER_SCREEN) {
		gds.add(gd);
	    }
	}

	return gds;
    }

    public static Vector getGraphicsConfigurations() {   

	Vector gds = getGraphicsDevices();

	Vector gcs = new Vector();

	for (int i=0; i < gds.size(); i++) {
	    GraphicsDevice gd = (GraphicsDevice) gds.get(i);
	    gcs.add(gd.getDefaultConfiguration());
	}

	return gcs; 
    }

    public static GraphicsDevice getGraphicsDevice(GraphicsConfiguration gc) {   

	GraphicsDevice gdFound = null;

	Vector gds = getGraphicsDevices();

	for (int i=0; i < gds.size(); i++) {
	    GraphicsDevice gd = (GraphicsDevice) gds.get(i);

	    GraphicsConfiguration dgc = gd.getDefaultConfiguration();
	    // Only each device's default configuration is compared, so passing a non-default
	    // configuration of a screen returns null.
	    if (dgc.equals(gc)) {
		gdFound = gd;
		break;
	    }
	}

	return gdFound; 
    }

	
    public static GraphicsDevice getGraphicsDevice(String id) {   

	GraphicsDevice gdFound = null;

	Vector gds = getGraphicsDevices();

	for (int i=0; i < gds.size(); i++) {
	    GraphicsDevice gd = (GraphicsDevice) gds.get(i);

	    // Case-sensitive exact match; a null id matches nothing and returns null.
	    if (gd.getIDstring().equals(id)) {
		gdFound = gd;
		break;
	    }
	}

	return gdFound; 
    }
}
