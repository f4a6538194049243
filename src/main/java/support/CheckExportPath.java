/*
 * Asks the user where to save an Excel .xls export and returns that path, or an empty string if
 * the dialog is cancelled. The nested filter shows only directories and files whose names end in a
 * registered extension. A missing .xls suffix is appended to the chosen path. If the file already
 * exists, it is deleted once the user confirms the overwrite; declining reopens the dialog
 * recursively.
 */
package support;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class CheckExportPath {
	public static String checkPath(Component superui){
		String exportFilePath="";
		JFileChooser fchooser = new JFileChooser(); // 保存窗口
		ExtensionFileFilter filter = new ExtensionFileFilter();
		fchooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		filter.addExtension(".xls");
		filter.setDescription("Excel 表格");
		fchooser.setFileFilter(filter);
		if (fchooser.showSaveDialog(superui) == JFileChooser.APPROVE_OPTION) {
			File savefile = fchooser.getSelectedFile();
			exportFilePath = savefile.getPath();
			// The check ignores case, so "a.XLS" is kept unchanged while "a" becomes "a.xls".
			if (!exportFilePath.toLowerCase().endsWith(".xls")) {
				exportFilePath += ".xls";
				savefile = new File(exportFilePath);
			}
			if (savefile.exists()) {
				if (JOptionPane.showConfirmDialog(null, savefile.getPath()
						+ "已经存在。\n" + "要覆盖它吗？", "导出文件",
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					savefile.delete();
				}else{
					// The result of the reopened dialog replaces the path, including "" if that
					// dialog is cancelled.
					exportFilePath=checkPath(superui);
				}
			}
		}
		return exportFilePath;
	}
	static class ExtensionFileFilter extends FileFilter {
		private String description = "";
		private ArrayList<String> extensions = new ArrayList<String>();

		public void addExtension(String extension) {
			// Extensions are stored with a leading dot and in lowercase so that accept's lowercase
			// endsWith test matches; "XLS" is stored as ".xls".
			if (!extension.startsWith("."))
				extension = "." + extension;
			extensions.add(extension.toLowerCase());

		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public boolean accept(File f) {
			if (f.isDirectory())
				return true;

			String name = f.getName().toLowerCase();
			for (String extension : extensions) {
				if (name.endsWith(extension)) {
					return true;
				}
			}
			return false;
		}
	}
}
