package pictureeditor.picture;

import java.awt.Color;

/**
 * 图形颜色的文本和整数表示。
 */
public class PicTool {

	/**
	 * "r,g,b"形式的颜色，例如"255,0,0"。
	 */
	public static Color rgbToColor(String rgb) {
		String[] parts = rgb.split(",");
		return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
				Integer.parseInt(parts[2].trim()));
	}

	/**
	 * 以0xRRGGBB整数保存的颜色。
	 */
	public static Color intToColor(int rgb) {
		return new Color(rgb);
	}
}
