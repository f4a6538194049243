/*
 * JViewport that tiles a background icon over its area from the top-left corner, painting the same
 * way as PaintedPanel.
 */
package support;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JViewport;

public class PaintedViewport extends JViewport{
    private Icon backgroundIcon;

    public PaintedViewport() {
        // A null icon keeps the standard viewport painting until setBackgroundIcon supplies one.
        this(null);
    }

    public PaintedViewport(Icon bgIcon) {
        setBackgroundIcon(bgIcon);
    }

    public void paintComponent(Graphics g) {
        // Falls back when there is nothing to tile; an icon size of zero or less would stop the
        // loops from advancing.
        if(backgroundIcon == null || !isOpaque()) {
            super.paintComponent(g);
            return;
        }

        Dimension d = this.getSize();
        int iconWidth = backgroundIcon.getIconWidth();
        int iconHeight = backgroundIcon.getIconHeight();
        if(iconWidth <= 0 || iconHeight <= 0) {
            super.paintComponent(g);
            return;
        }
        for(int i = 0; i < d.width; i+=iconWidth) {
            for(int j = 0; j < d.height; j+=iconHeight) {
                backgroundIcon.paintIcon(this, g, i, j);
            }
        }
    }

    public void setBackgroundIcon(Icon bgIcon) {
        this.backgroundIcon = bgIcon;
        // Only a non-null icon forces opacity; null leaves it unchanged.
        if(backgroundIcon != null) {
            setOpaque(true);
        }
        repaint();
    }

}
