package agency.message.gis.map.tile;

import java.awt.Image;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Arrays;

/**
 * 一块地图瓦片。图片取到后置为已加载，并以本瓦片为事件源发出"loaded"属性变化
 */
public class Tile {

    private int zoom;

    private Image image;

    private boolean loaded = false;

    private PropertyChangeSupport support = new PropertyChangeSupport(this);

    Tile(int zoom) {
        this.zoom = zoom;
    }

    public int getZoom() {
        return zoom;
    }

    public Image getImage() {
        return image;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 同一监听器对同一属性只登记一次
     */
    public void addUniquePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        if (!Arrays.asList(support.getPropertyChangeListeners(propertyName)).contains(listener)) {
            support.addPropertyChangeListener(propertyName, listener);
        }
    }

    void setImage(Image image) {
        this.image = image;
        loaded = true;
        support.firePropertyChange("loaded", false, true);
    }
}
