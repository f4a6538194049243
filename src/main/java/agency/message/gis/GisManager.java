/*
 * Supplies GIS configuration objects through static methods. One builds a fresh config with five
 * layer names. The other refills one shared static config with only the World layer. Both attach
 * the same static 256 by 256 output size.
 */
package agency.message.gis;

import java.awt.Dimension;
import java.util.ArrayList;

public class GisManager {
    public static final int TILE_SIZE = 256;

    private static GisManager gisManager = new GisManager();
    private static GisConfig gisConfig = new GisConfig();

    private static Dimension outPutSize = new Dimension(TILE_SIZE, TILE_SIZE);

    private GisManager() {

    }

    public static GisManager getInstance() {
        return gisManager;
    }

    public static GisConfig createNewGisConfig() {

        GisConfig gisConfig = new GisConfig();
        ArrayList<String> layerNames = new ArrayList<String>();
        layerNames.add("World");
        layerNames.add("China");
        layerNames.add("Admins");
        layerNames.add("rai_4m");
        layerNames.add("roa_4m");
        gisConfig.setLayerNames(layerNames);
        gisConfig.setOutPutSize(outPutSize);
        return gisConfig;
    }

    /**
     * Each call replaces the layer list on the shared static instance, so every caller holds the
     * same object and sees the latest list.
     */
    public static GisConfig getDefaultGisConfig() {
        ArrayList<String> layerNames = new ArrayList<String>();
        layerNames.add("World");
        gisConfig.setLayerNames(layerNames);
        gisConfig.setOutPutSize(outPutSize);
        return gisConfig;
    }


}
