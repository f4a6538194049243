/*
 * Mutable holder of map request parameters: layers to overlay, a bounding box given by bottom-left
 * and top-right Web Mercator points, output MIME format, transparency flag and pixel size. Format,
 * transparency and size start at image/png, opaque and 500x500. The layers and corners stay null
 * until set.
 */
package agency.message.gis;

import java.awt.Dimension;
import java.util.ArrayList;

import pictureeditor.util.FloatPoint;

public class GisConfig {
    private ArrayList<String> layerNames;  //图层叠加范围
    private FloatPoint left_buttom;   //地图的左下角Web Merctor坐标
    private FloatPoint right_top;    //地图的右上角Web Merctor坐标
    /**
     * Same value as the default outPutFormat, so it can be used to restore PNG output.
     */
    public static final String PNG = "image/png";
    private String outPutFormat = "image/png";
    private boolean transParent = false;// 图层为透明
    private Dimension outPutSize = new Dimension(500, 500);

    public ArrayList<String> getLayerNames() {
        return layerNames;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this config.
     */
    public void setLayerNames(ArrayList<String> layerNames) {
        this.layerNames = layerNames;
    }

    public FloatPoint getLeft_buttom() {
        return left_buttom;
    }

    public void setLeft_buttom(FloatPoint left_buttom) {
        this.left_buttom = left_buttom;
    }



    public FloatPoint getRight_top() {
        return right_top;
    }

    public void setRight_top(FloatPoint right_top) {
        this.right_top = right_top;
    }


    public String getOutPutFormat() {
        return outPutFormat;
    }

    public void setOutPutFormat(String outPutFormat) {
        this.outPutFormat = outPutFormat;
    }

    public boolean isTransParent() {
        return transParent;
    }

    public void setTransParent(boolean transParent) {
        this.transParent = transParent;
    }

    public Dimension getOutPutSize() {
        return outPutSize;
    }

    /**
     * Replaces the 500x500 default, keeping the caller's Dimension object rather than a copy.
     */
    public void setOutPutSize(Dimension dimension) {
        this.outPutSize = dimension;
    }

}
