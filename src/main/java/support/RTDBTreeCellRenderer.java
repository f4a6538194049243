/*
 * Puts an icon on each tree label to show a ServerTreeNode's master flag, on top of the label the
 * superclass has already built. The node is looked up again by row instead of using the passed
 * value.
 */
package support;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class RTDBTreeCellRenderer extends TransparentTreeCellRenderer {
	public Component getTreeCellRendererComponent(JTree tree,
			Object value,
			boolean sel,
			boolean expanded,
			boolean leaf,
			int row,
			boolean hasFocus)
	{
		JLabel label = (JLabel)super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		ServerTreeNode node = null;
		int masterFlag = -1;
		TreePath path = null;

		// If the row has no path, the value becomes null and the label keeps the superclass icon;
		// it also does so for flags other than 0, 1 or 2.
		path = tree.getPathForRow(row);
		
		if (path != null) { value = path.getLastPathComponent(); }
		else { value = null; }

		if (value instanceof ServerTreeNode) {
			node = (ServerTreeNode)value;
			masterFlag = node.getMasterFlag();
			// 1 = master, 0 = slave, 2 = unsure
			if (masterFlag == 1) {
				// A disabled label shows its disabled icon, so the flag icon goes there instead.
				if (label.isEnabled())
					label.setIcon(CustomUtilities.masterIcon);
				else
					label.setDisabledIcon(CustomUtilities.masterIcon);
			} else if (masterFlag == 0) {
				if (label.isEnabled())
					label.setIcon(CustomUtilities.slaveIcon);
				else
					label.setDisabledIcon(CustomUtilities.slaveIcon);
			} else if (masterFlag == 2) {
				if (label.isEnabled())
					label.setIcon(CustomUtilities.unsureIcon);
				else
					label.setDisabledIcon(CustomUtilities.unsureIcon);
			}
		}

		return label;
	}
}
