/*
 * Fetches a rendered map image for a GisConfig over the "gisservice" request-sync service bus.
 * Each fetch wraps the config in a GISMapSendMessage and sends it synchronously to the
 * "realtime"/"fes_gps" target with a fresh GISMapReceiveMessage. The image bytes are taken from
 * the first DataUnit in the returned Vector. getMapImage passes exceptions on and turns the bytes
 * into an AWT Image. getMapImageByteArray logs failures and returns null instead.
 */
package agency.message.gis;

import agency.exception.DataFaultException;
import agency.exception.LocatorException;
import agency.exception.ProxyFaultException;
import agency.exception.ServiceConnectionException;
import agency.message.base.DataUnit;
import agency.message.base.DomainManager;
import agency.message.base.servicebus.RequestSyncServiceBus;
import agency.message.base.servicebus.ServiceBusManager;
import agency.message.gis.receive.GISMapReceiveMessage;
import agency.message.gis.send.GISMapSendMessage;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import org.apache.log4j.Logger;

import pictureeditor.util.FloatPoint;

public class GISClient {

    private static final Logger log = Logger.getLogger(GISClient.class);

    public static Image getMapImage(String localDomain, GisConfig config) throws DataFaultException,
            ServiceConnectionException, LocatorException, ProxyFaultException, IOException {
        GISMapSendMessage sendMessage = new GISMapSendMessage();
        sendMessage.setGISConfig(config);
        GISMapReceiveMessage receiveMessage = new GISMapReceiveMessage();
        // The cast assumes the bus registered as "gisservice" is a RequestSyncServiceBus; any
        // other type fails with ClassCastException.
        RequestSyncServiceBus serviceBus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus("gisservice");
        long start = System.currentTimeMillis();
        Vector ret = (Vector) serviceBus.sendAndReceive(localDomain, "realtime", "fes_gps",
                null, sendMessage, receiveMessage);
        // Logs the round-trip time of the synchronous call in milliseconds.
        log.info(System.currentTimeMillis() - start);
        // Assumes the reply holds at least one element and that the first is a DataUnit; an empty
        // Vector throws here.
        byte[] bytedata = ((DataUnit) ret.get(0)).getByteData();

        // The default Toolkit builds the Image from encoded bytes such as PNG, and its pixels may
        // load later rather than in this call.
        Image im = Toolkit.getDefaultToolkit().createImage(bytedata);
        return im;
    }


    public static byte[] getMapImageByteArray(String localDomain, GisConfig config) {
        GISMapSendMessage sendMessage = new GISMapSendMessage();
        sendMessage.setGISConfig(config);
        GISMapReceiveMessage receiveMessage = new GISMapReceiveMessage();
        RequestSyncServiceBus serviceBus = (RequestSyncServiceBus) ServiceBusManager.getServiceBus("gisservice");
        long start = System.currentTimeMillis();
        Vector ret = null;
        // Any failure, including a bad bus reply, is caught here and only its message is logged,
        // so callers never see the exception.
        try {
            ret = (Vector) serviceBus.sendAndReceive(localDomain, "realtime", "fes_gps",
                    null, sendMessage, receiveMessage);
        } catch (Exception e) {
           log.error(e.getMessage());
        }
        // A null result tells the caller that the request failed.
        if (ret == null) {
            return null;
        }
        byte[] bytedata = ((DataUnit) ret.get(0)).getByteData();
        return bytedata;
    }

    public static void main(String[] args) throws IOException {
        GisConfig c = new GisConfig();
        ArrayList<String> layerNames = new ArrayList<String>();
        layerNames.add("GooleMap");
        c.setLayerNames(layerNames);
        // Sample bounding box in the Web Mercator coordinates that GisConfig expects, with a
        // 256x256 output image.
        c.setLeft_buttom(new FloatPoint(1.15E07, 3.26023E06));
        c.setRight_top(new FloatPoint(1.25E07, 3.80543E06));
        c.setOutPutSize(new Dimension(256, 256));
        try {
            // The returned bytes are discarded; this only exercises the request path.
            GISClient.getMapImageByteArray(DomainManager.getLocalDomain(), c);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
