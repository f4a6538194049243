package support.print.table;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicLabelUI;
import javax.swing.text.View;

/**
 * 打印时绘制表格单元格和表头的 JLabel。
 * 同一页上的 FontMetrics 按字体缓存，每页开始前用 clearFontMetrics 清空，因为每页的 Graphics 不同。
 */
public class CellRendererLabelUI extends BasicLabelUI {
    private Map<Font, FontMetrics> fontMetrics = new HashMap<Font, FontMetrics>();

    private Rectangle paintViewR = new Rectangle();
    private Rectangle paintIconR = new Rectangle();
    private Rectangle paintTextR = new Rectangle();

    /**
     * 清空缓存的 FontMetrics
     */
    public void clearFontMetrics() {
        fontMetrics.clear();
    }

    private FontMetrics getFontMetrics(Graphics g, Font font) {
        FontMetrics fm = fontMetrics.get(font);
        if (fm == null) {
            fm = g.getFontMetrics(font);
            fontMetrics.put(font, fm);
        }
        return fm;
    }

    /**
     * 与 BasicLabelUI.paint 相同，只是 FontMetrics 取自缓存
     */
    public void paint(Graphics g, JComponent c) {
        JLabel label = (JLabel) c;
        String text = label.getText();
        Icon icon = label.isEnabled() ? label.getIcon() : label.getDisabledIcon();
        if (icon == null && text == null)
            return;

        FontMetrics fm = getFontMetrics(g, label.getFont());
        Insets insets = c.getInsets();
        paintViewR.x = insets.left;
        paintViewR.y = insets.top;
        paintViewR.width = c.getWidth() - (insets.left + insets.right);
        paintViewR.height = c.getHeight() - (insets.top + insets.bottom);
        paintIconR.x = paintIconR.y = paintIconR.width = paintIconR.height = 0;
        paintTextR.x = paintTextR.y = paintTextR.width = paintTextR.height = 0;
        String clippedText = layoutCL(label, fm, text, icon, paintViewR, paintIconR, paintTextR);

        if (icon != null)
            icon.paintIcon(c, g, paintIconR.x, paintIconR.y);
        if (text != null) {
            View v = (View) c.getClientProperty(BasicHTML.propertyKey);
            if (v != null) {
                v.paint(g, paintTextR);
            } else {
                int textX = paintTextR.x;
                int textY = paintTextR.y + fm.getAscent();
                if (label.isEnabled())
                    paintEnabledText(label, g, clippedText, textX, textY);
                else
                    paintDisabledText(label, g, clippedText, textX, textY);
            }
        }
    }
}
