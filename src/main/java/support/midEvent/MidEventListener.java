package support.midEvent;

/**
 * <p>Description: MidEventListener接口</p>
 *
 */
public interface MidEventListener {

    /**
     * 响应方法
     *
     * @param e MidEvent
     */
    void midEventPerformed(MidEvent e);

}
