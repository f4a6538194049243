/*
 * Packs a file or directory tree into a jar archive, unpacks one into a target directory, and
 * deletes trees recursively. compressRarFile opens the JarOutputStream and hands it to compress,
 * which recurses through the tree and names each entry relative to the root's parent via
 * getRelativelyFilePath. Decompress reads entries back, converts separators for the running OS
 * with processJarEntryNameByOS, and skips any whose path resolves outside the target. IO
 * exceptions are printed and swallowed inside each public method.
 */
package agency.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

/**
 * jar方式解压缩文件工具 目前支持两种操作系统的解压缩：即windows and unix-like
 */
public class CompressTool {

	/**
	 * Copy buffer size in bytes, used for both packing and unpacking.
	 */
	private static final int length = 100;

	/**
	 * 压缩一个目录（包括其子目录和文件）或指定一个文件路径 将压缩后的文件存储在zipPath中
	 * 
	 * @param zipPath
	 * @param file
	 */
	public static void compressRarFile(String zipPath, File file) {
		try {
			JarOutputStream jos = new JarOutputStream(new FileOutputStream(zipPath));
			compress(jos, file, file);
			jos.finish();
			jos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static String getRelativelyFilePath(File file, File base) {
		// Entry names keep the root's own name: for base /data/proj and file /data/proj/a/b.txt
		// the parent /data is found at index 0, and the rest after '/data/' is proj/a/b.txt. If
		// the parent path is absent from the file path, null is returned.
		String path = base.getParent();
		int index = file.getPath().indexOf(path);

		if (index != -1) {
			if (base.isDirectory()) {
				path = file.getPath().substring(index + path.length() + 1);
			} else {
				path = file.getPath().substring(index + path.length() + 1);
			}
		} else {
			path = null;
		}

		return path;
	}

	private static void compress(JarOutputStream zos, File file, File base) {
		String separator = File.separator;

		if (file.isFile()) {
			try {
				FileInputStream fis = new FileInputStream(file);

				zos.putNextEntry(new JarEntry(getRelativelyFilePath(file, base)));

				byte[] buf = new byte[length];
				int len;

				while ((len = fis.read(buf)) > 0) {
					zos.write(buf, 0, len);
				}
				fis.close();

				zos.flush();
				zos.closeEntry();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			try {
				File[] aFile = file.listFiles();

				// An empty directory gets its own entry ending in the separator so it is recreated
				// on unpacking; non-empty directories appear only through their files.
				if (aFile.length == 0) {
					zos.putNextEntry(new JarEntry(getRelativelyFilePath(file, base) + separator));
					zos.flush();
					zos.closeEntry();
				}

				for (int i = 0; i < aFile.length; i++) {
					// Recurses with the same base so every name stays relative to the root's
					// parent; an exception for one child is caught in that call, so its siblings
					// are still packed.
					compress(zos, aFile[i], base);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * 将zipPath所指代的文件解压到descFile 以descFile为父目录
	 * 
	 * @param zipPath
	 * @param descFile
	 */
	public static void Decompress(String zipPath, File descFile) {
		try {
			JarInputStream jis = new JarInputStream(new FileInputStream(new File(zipPath)));

			String fileName = null;

			JarEntry je = null;

			while ((je = jis.getNextJarEntry()) != null) {
				// Packing writes File.separator into entry names, so names are converted to this
				// OS's separator before being joined to descFile.
				fileName = descFile + File.separator + processJarEntryNameByOS(je.getName());

				File file = new File(fileName);

				// Skips entries such as '../x' whose canonical path lies outside descFile.
				if (!isInsideDir(file, descFile)) {
					jis.closeEntry();
					continue;
				}

				if (je.isDirectory()) {
					if (!file.exists()) {
						file.mkdirs();
					}
				} else {
					if (!file.exists()) {
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						file.createNewFile();
					}
				}

				if (!je.isDirectory()) {
					byte[] buf = new byte[length];

					// FileOutputStream truncates an existing file, so entries overwrite files
					// already under descFile.
					FileOutputStream fos = new FileOutputStream(file);

					int len;

					while ((len = jis.read(buf)) > 0) {
						fos.write(buf, 0, len);
					}

					fos.flush();
					fos.close();
				}
				jis.closeEntry();
			}

			jis.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static boolean isInsideDir(File file, File dir) throws IOException {
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// The trailing separator stops a sibling like /out2/x from matching /out; the directory
		// itself also counts as inside.
		String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
		return filePath.equals(dirPath) || filePath.startsWith(prefix);
	}

	/**
	 * 删除指定目录或文件
	 * 
	 * @param deleteFiles
	 */
	public static void deleteSpecifyDirOrFile(File deleteFiles) {
		try {
			if (deleteFiles.isDirectory()) {

				File[] aFile = deleteFiles.listFiles();// 取得子文件或子目录

				// Children go first because File.delete fails on a non-empty directory.
				for (int i = 0; i < aFile.length; i++) {
					deleteSpecifyDirOrFile(aFile[i]);
				}

				deleteFiles.delete();

			} else {
				deleteFiles.delete();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 根据当前操作系统转换条目名中的路径分隔符
	 */
	public static String processJarEntryNameByOS(String JarEntryName) {

		String osName = System.getProperty("os.name");

		osName = osName.toLowerCase();

		String newJarEntryName = JarEntryName;

		/**
		 * window 操作系统
		 */
		final char windowName = '\\';

		/**
		 * unix-like 操作系统
		 */
		final char unixName = '/';

		// An os.name containing 'window' after lowercasing gets backslashes; every other OS gets
		// forward slashes.
		if (osName.indexOf("window") != -1) {
			newJarEntryName = newJarEntryName.replace(unixName, windowName);
		} else {
			newJarEntryName = newJarEntryName.replace(windowName, unixName);
		}

		return newJarEntryName;
	}
}
