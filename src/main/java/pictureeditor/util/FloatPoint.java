package pictureeditor.util;

import java.awt.geom.Point2D;

/**
 * 双精度坐标点。
 */
public class FloatPoint extends Point2D.Double {

	public FloatPoint(double x, double y) {
		super(x, y);
	}
}
