package support;

import java.awt.Color;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 背景透明的树节点渲染器：未选中的节点不画背景，树的背景（如背景图片）可以透出来
 */
public class TransparentTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 6795930203151468226L;

	public TransparentTreeCellRenderer() {
		setOpaque(false);
		setBackgroundNonSelectionColor(new Color(0, 0, 0, 0));
	}
}
