package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in for the GIS map renderer (bus "gisservice"). It draws the asked extent at the asked
 * size into a PNG: the land colour (none when transparency is asked), a 10-degree graticule placed
 * by the extent's Web Mercator bounds, and the layer names, one per line at the top left.
 * <p>
 * Two body layouts: int32 layer count, 256-byte names, float64 left, bottom, right, top, 32-byte
 * format, float64 transparent (1.0/0.0), int16 width, height; or the alternative layout (isNariGis=1): float64 left,
 * bottom, right, top, int32 encoding, int32 charset, int16 width, height, spec length, name bytes
 * length, float64 view rate, then the names, each ended by NUL. The first is known by its length.
 */
public class GisService implements StandInServer.BusService {

	public static final Color LAND = new Color(0xF2EFE9);

	public static final Color GRID = new Color(0x8CA0B4);

	/** half the equator in Web Mercator metres */
	private static final double HALF = 2.00375083427892E07;

	public byte[] reply(StandInServer.Request request) throws IOException {
		DataInputStream in = request.in();
		List<String> layers = new ArrayList<String>();
		double[] box = new double[4];
		boolean transparent = false;
		int width;
		int height;
		int count = request.body.length >= 4 ? in.readInt() : -1;
		if (count >= 0 && request.body.length == 80 + 256L * count) {
			for (int i = 0; i < count; i++) {
				layers.add(StandInServer.readString(in, 256));
			}
			readBox(in, box);
			StandInServer.readString(in, 32);
			transparent = in.readDouble() != 0;
			width = in.readShort();
			height = in.readShort();
		} else {
			in = request.in();
			readBox(in, box);
			in.skipBytes(8);
			width = in.readShort();
			height = in.readShort();
			in.skipBytes(2);
			byte[] names = new byte[in.readShort()];
			in.skipBytes(8);
			in.readFully(names);
			for (String name : new String(names).split("\0")) {
				layers.add(name);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(render(layers, box, transparent, width, height), "png", png);
		return png.toByteArray();
	}

	private static void readBox(DataInputStream in, double[] box) throws IOException {
		for (int i = 0; i < 4; i++) {
			box[i] = in.readDouble();
		}
	}

	private static BufferedImage render(List<String> layers, double[] box, boolean transparent, int width,
			int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		if (!transparent) {
			g.setColor(LAND);
			g.fillRect(0, 0, width, height);
		}
		g.setColor(GRID);
		for (int degree = -180; degree <= 180; degree += 10) {
			int x = (int) Math.floor((degree * HALF / 180 - box[0]) / (box[2] - box[0]) * width);
			g.drawLine(x, 0, x, height);
			if (Math.abs(degree) < 90) {
				double mercator = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(degree) / 2)) * HALF / Math.PI;
				int y = (int) Math.floor((box[3] - mercator) / (box[3] - box[1]) * height);
				g.drawLine(0, y, width, y);
			}
		}
		g.setColor(Color.BLACK);
		for (int i = 0; i < layers.size(); i++) {
			g.drawString(layers.get(i), 4, 14 * (i + 1));
		}
		g.dispose();
		return image;
	}
}
