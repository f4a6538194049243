/*
 * JPanel that tiles a background icon over its whole area from the top-left corner, painting the
 * tiles in place of the background fill.
 */
package support;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.Icon;
import javax.swing.JPanel;

public class PaintedPanel extends JPanel {

    /**
     * Package-private; assigning it directly skips the opacity change and repaint that
     * setBackgroundIcon performs.
     */
    Icon backgroundIcon;

    public PaintedPanel() {
        super();
    }

    public PaintedPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public PaintedPanel(LayoutManager layout) {
        super(layout);
    }

    public PaintedPanel(Icon backgroundIcon) {
        setBackgroundIcon(backgroundIcon);
    }

    public PaintedPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public void paintComponent(Graphics g) {
        // With no icon, a transparent panel, or an icon of zero or negative size, the panel paints
        // normally; a zero step would never advance the tiling loops.
        if (backgroundIcon == null || !isOpaque()) {
            super.paintComponent(g);
            return;
        }
        Dimension d = this.getSize();
        int iconWidth = backgroundIcon.getIconWidth();
        int iconHeight = backgroundIcon.getIconHeight();
        if (iconWidth <= 0 || iconHeight <= 0) {
            super.paintComponent(g);
            return;
        }
        // The loops step by the icon size, and copies at the right and bottom edges are clipped. A
        // 250×100 panel with a 100×40 icon paints at x 0, 100, 200 and y 0, 40, 80, nine copies.
        for (int i = 0; i < d.width; i += iconWidth) {
            for (int j = 0; j < d.height; j += iconHeight) {
                backgroundIcon.paintIcon(this, g, i, j);
            }
        }
    }

    public void setBackgroundIcon(Icon bgIcon) {
        this.backgroundIcon = bgIcon;
        if (backgroundIcon != null) {
            // Opacity is turned on so that paintComponent tiles; setting null leaves opacity as it
            // was.
            setOpaque(true);
        }
        repaint();
    }
}
