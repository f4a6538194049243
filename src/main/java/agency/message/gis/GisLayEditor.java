/*
 * Draws a tile-based map inside a rectangular region of a DrawPanel and lets the user pan, zoom
 * and resize that region with the mouse and keyboard. The state they all share is `center`,
 * `zoom`, `viewBounds` and `translate`. `center` is in world pixels at the current zoom,
 * `viewBounds` gives the region's size, and `translate` is the region's offset on the panel. paint
 * shifts by `translate`, clips to `viewBounds` and derives a viewport rectangle centred on
 * `center`; it then draws the tiles, the overlay and the corner handles. The listeners change that
 * state through setCenter, setZoom, setViewBounds and setTranslate, then repaint the panel and
 * usually ask its manager to redraw. The mode, popup menu and panel are static, so they are shared
 * by every instance.
 */
package agency.message.gis;

import agency.message.gis.map.resources.Res;
import agency.message.gis.map.tile.DefaultTileFactory;
import agency.message.gis.map.tile.Tile;
import agency.message.gis.map.tile.TileFactory;
import agency.message.gis.map.tile.TileFactoryInfo;
import agency.message.gis.map.util.GeoPosition;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;

import org.apache.log4j.Logger;
import org.jdesktop.swingx.painter.Painter;
import org.jdom.Element;

import pictureeditor.picture.interaction.DrawPanel;

public class GisLayEditor {
	/**
	 * The Chinese field comments give the meaning of each flag; `center` holds world pixel
	 * coordinates at the current `zoom`, not latitude and longitude.
	 */
	private Logger log = Logger.getLogger(GisLayEditor.class);
	
	//是否允许在纵左边为负值
	private final boolean isNegativeYAllowed = true;
	
	//地图放大的级别
	private int zoom = 1;
	
	//视图的中心点
	private Point2D center = new Point2D.Double(0, 0);
		
	//是否绘制瓦片的边界
	private boolean drawTileBorders = false;
	
	//瓦片工厂
	private TileFactory factory;
	
	//移动是否可用
	private boolean panEnabled = true;
	
	//缩放是否可用
	private boolean zoomEnabled = true;
	
	/**
	 * Optional painter drawn over the tiles on each paint; when null, only tiles and handles are
	 * drawn.
	 */
	private Painter<GisLayEditor> overlay;
	
	/**
	 * Placeholder drawn centred on a gray square for any tile that has not finished loading yet.
	 */
	private Image loadingImage;
	
	//是否限制移动范围
	private boolean restrictOutsidePanning = true;
	
	//是否使地图左右环绕
	private boolean horizontalWrapped = false;
	
	//组件的视图有效区域
	private Rectangle viewBounds = new Rectangle(0, 0, 512, 512);
	
	//视图的偏移
	private Point translate = new Point(150, 50);
	
	/**
	 * Static, so the static popup-menu actions and setMode can reach it; each constructor call
	 * replaces it, and the most recently constructed editor's panel is the one repainted.
	 */
	private static DrawPanel panel;
	
	//将图画出来的图形缓冲区
	private BufferedImage buffer;
	
	/**
	 * Built once in the static block and shared by every editor's DefaultTileFactory.
	 */
	public static TileFactoryInfo info = null;
	/**
	 * One listener instance is reused for every tile, so a tile that loads after it was first
	 * painted triggers a repaint.
	 */
	private TileLoadListener tileLoadListener = new TileLoadListener();
	
	/**
	 * Mode values kept in the static `mode`; in view mode the handles are hidden and wheel, drag
	 * and key input are ignored.
	 */
	private static final int MODE_EDIT = 1;
	private static final int MODE_VIEW = 2;
	//编辑/查看模式
	private static int mode = MODE_EDIT;
	
	/**
	 * Shared menu shown on a left double-click inside the view; its first two items switch the
	 * mode for all editors.
	 */
	private static JPopupMenu modePopupMenu = new JPopupMenu();

	static{
		// Tile URLs are built as baseURL/level/x/y, where the level is 18 minus the editor's zoom;
		// for example, zoom 14 becomes path segment 4.
		info = new TileFactoryInfo(10, 14, 18, 256, true, true, "kd", "x", "y", "z"){
			public String getTileUrl(int x, int y, int zoom){
				zoom = 18 - zoom;
				return this.baseURL + "/"+zoom+"/"+x+"/"+y;
			}
		};
	
		modePopupMenu.add(new JMenuItem(new AbstractAction("编辑模式"){
			@Override
			public void actionPerformed(ActionEvent e) {
				setMode(MODE_EDIT);
				}
		}));
		modePopupMenu.add(new JMenuItem(new AbstractAction("查看模式"){
			@Override
			public void actionPerformed(ActionEvent e) {
				setMode(MODE_VIEW);
			}
		}));
		// This item only asks the panel's manager to redraw and then repaints; it does not touch
		// any editor state.
		modePopupMenu.add(new JMenuItem(new AbstractAction("删除GIS组件"){
			public void actionPerformed(ActionEvent e) {
				panel.getManager().redraw();
				panel.repaint();
			}
		}));
	}
	
	/**
	 * The static panel must be assigned first, because setTileFactory, setZoom and
	 * setCenterPosition all end in panel.repaint(). Likewise, `viewBounds` must be set before the
	 * factory, because setZoom calls setCenter, which clamps against the view size. The factory
	 * itself must exist before any zoom is set.
	 */
	public GisLayEditor(DrawPanel panel, BufferedImage buffer){
		GisLayEditor.panel = panel;
		this.buffer = buffer;
		PanMouseInputListener mouseListener = new PanMouseInputListener();
		panel.addMouseListener(mouseListener);
		panel.addMouseMotionListener(mouseListener);
		panel.addMouseWheelListener(new ZoomMouseWheelListener());
		panel.addKeyListener(new PanKeyListener());
		URL imgurl = Res.get("loading.png");
		try {
			this.setLoadingImage(ImageIO.read(imgurl));
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.setViewBounds(new Rectangle(0, 0, 728, 512));
		// setTileFactory first jumps to the factory's default zoom; the explicit setZoom(14) then
		// overrides it, and the centre is placed only after the final zoom is known, because
		// geoToPixel depends on the zoom.
		this.factory = new DefaultTileFactory(info);
		this.setTileFactory(factory);
		this.setZoom(14);
		this.setCenterPosition(new GeoPosition(28,104));
	}
	
	/**
	 * Clipping is applied after the translation, so the clip rectangle is in region-local
	 * coordinates. Each stage draws on its own copy of the graphics so colours and strokes it sets
	 * do not leak into the next stage. The handles are drawn last so they sit on top.
	 */
	public void paint(Graphics g){
		Graphics2D g2 = (Graphics2D) g;
  
        g2.translate(this.getTranslate().getX(), this.getTranslate().getY());
		//确保只能在设置的区域内绘画
		g2.setClip(this.getViewBounds());
		//figure out how many tiles to draw and draw them
		int zoom = this.getZoom();
		Rectangle rect = getViewportBounds();
		//绘画瓦片图
		Graphics tg = g2.create();
		drawMapTiles(tg, zoom, rect);
		tg.dispose();

		Graphics og = g2.create();
		drawOverlays(zoom, og, rect);
		og.dispose();
		
		Graphics2D hg = (Graphics2D)g2.create();
		drawControlHandles(hg);
		hg.dispose();
	}
	
	/**
	 * The four 10×10 squares match the hit areas tested in jugeResizePress, so changing their size
	 * or position here requires the same change there.
	 */
	private void drawControlHandles(Graphics2D g){
		if(mode==MODE_VIEW) return;
		Rectangle rec = getViewBounds();
		g.setStroke(new BasicStroke(2f));
		g.setPaint(Color.GREEN);
		
		g.drawRect(rec.x, rec.y, 10, 10);
		g.drawRect(rec.x+rec.width-10, rec.y+rec.height-10, 10, 10);
		g.drawRect(rec.x, rec.y+rec.height-10, 10, 10);
		g.drawRect(rec.x+rec.width-10, rec.y, 10, 10);
	}

	/**
	 * `rect` is the viewport in world pixels, and tiles are placed at their world position minus
	 * rect.x/y. The loop covers width/tileSize+2 columns inclusive, so partial tiles on both sides
	 * are included. Example: width 728 and tileSize 256 give 2+2, so i runs 0..4 (five columns).
	 * With rect.x = 1000, tpx = 3, and the first tile is drawn at 768-1000 = -232. Tiles that fall
	 * outside the clip are never requested from the factory.
	 */
	protected void drawMapTiles(Graphics g, int zoom, Rectangle rect){
		int tileSize = this.getTileFactory().getTileSize();
		int x_dis = (int)rect.width / tileSize + 2;
		int y_dis = (int)rect.height / tileSize + 2;
		TileFactoryInfo info = this.getTileFactory().getInfo();
		int tpx = (int) Math.floor(rect.getX() / info.getTileSize());
		int tpy = (int) Math.floor(rect.getY() / info.getTileSize());
		
		for(int i=0;i<=x_dis;i++){
			for(int j=0;j<=y_dis;j++){
				int itpx = i + tpx;
				int itpy = j + tpy;
				Rectangle tileRect = new Rectangle(
						itpx * tileSize - rect.x, itpy * tileSize - rect.y, 
						tileSize, tileSize);
				if (g.getClipBounds().intersects(tileRect)){
					Tile tile = this.getTileFactory().getTile(itpx, itpy, zoom);
			        tile.addUniquePropertyChangeListener("loaded", tileLoadListener);
					int ox =  itpx * this.getTileFactory().getTileSize() - rect.x;
					int oy =  itpy * this.getTileFactory().getTileSize() - rect.y;
					if (tile.isLoaded()){
						g.drawImage(tile.getImage(), ox, oy, null);
					}else{
						// Centres the loading image in the tile; a 32-pixel image in a 256 tile
						// gets an offset of 112.
						int dx = (this.getTileFactory().getTileSize()-getLoadingImage().getWidth(null))/2;
						int dy = (this.getTileFactory().getTileSize()-getLoadingImage().getHeight(null))/2;
						g.setColor(Color.GRAY);
						g.fillRect(ox, oy, tileSize, tileSize);
						g.drawImage(getLoadingImage(), ox+dx, oy+dy, null);
					}
					// The debug border is drawn twice, black and then white, shifted by one pixel
					// so it shows on both light and dark tiles; the label shows the tile column,
					// row and zoom.
					if (this.isDrawTileBorders()){
						g.setColor(Color.black);
						g.drawRect(ox, oy, tileSize, tileSize);
						g.setColor(Color.white);
						g.drawRect(ox + 1, oy + 1, tileSize, tileSize);
						String urlString = itpx+", " + itpy+", "+this.getZoom();
						g.setColor(Color.red);
						g.drawString(urlString, ox + 10, oy + 30);
					}
				}
			}
		}
	}
	
	private void drawOverlays(int zoom, Graphics g, Rectangle rect){
		// draw the overlays
		if (overlay != null){			
			// The overlay receives the backing buffer's size as its width and height, falling back
			// to 10×10 when no buffer was given.
			int w = buffer==null ? 10 : buffer.getWidth();
			int h = buffer==null ? 10 : buffer.getHeight();
			overlay.paint((Graphics2D)g, this, w, h);
		}
	}
	
	public void setOverlayPainter(Painter<GisLayEditor> overlay){
		this.overlay = overlay;
		panel.repaint();
	}
	
	public Painter<GisLayEditor> getOverlayPainter(){
		return this.overlay;
	}
	
	public Rectangle getViewportBounds(){
		return this.calculateViewportBounds(this.getCenter());
	}
	/**
	 * 获取该视图的窗口，即该视图的有效范围
	 * @param center 视图的中心位置
	 * @return 视图的有效范围
	 */
	private Rectangle calculateViewportBounds(Point2D center){
		int height=this.getViewBounds().height;
		int width=this.getViewBounds().width;
		
		double x = center.getX()-width/2;
		double y = center.getY()-height/2;
		return new Rectangle((int)x, (int)y, width, height);
	}
	
	/**
	 * 设置地图的缩放级别
	 * @param zoom 级别
	 */
	public void setZoom(int zoom){
		// A request equal to the current level, or outside the factory's min/max range, is ignored
		// without repainting. Otherwise the centre is scaled by the ratio of the new map size to
		// the old one, so the same map point stays in the middle. For example, if the map doubles
		// in width, centre (1000,800) becomes (2000,1600).
		if (zoom == this.zoom) return;
		TileFactoryInfo info = this.getTileFactory().getInfo();
		if (info != null && (zoom < info.getMinimumZoomLevel() ||	zoom > info.getMaximumZoomLevel())) return;

		int oldzoom = this.zoom;
		Point2D oldCenter = this.getCenter();

		Dimension oldworld = this.getTileFactory().getMapSize(oldzoom);
		
		this.zoom = zoom;

		Dimension newworld =this.getTileFactory().getMapSize(zoom);

		double wfactor = newworld.getWidth() / oldworld.getWidth();
		double hfactor = newworld.getHeight() / oldworld.getHeight();

		this.setCenter(new Point2D.Double(oldCenter.getX() * wfactor, oldCenter.getY() * hfactor));
		
		panel.repaint();
	}
		
	/**
	 * `point` is relative to the view region (the translate offset already removed). absX/absY is
	 * the world pixel under the point, and cx/cy is the distance from it to the centre. Scaling
	 * the point but keeping that distance keeps the spot under the cursor fixed. Example: centre x
	 * 1000, viewport x 636, point x 100 gives absX 736 and cx 264. With factor 2, the new centre
	 * is 1472+264 = 1736.
	 */
	public void setZoom(int zoom, Point point){
		if (zoom == this.zoom) return;
		TileFactoryInfo info = this.getTileFactory().getInfo();
		if (info != null && (zoom < info.getMinimumZoomLevel() ||	zoom > info.getMaximumZoomLevel())) return;

		int oldzoom = this.zoom;
		Point2D oldCtr = this.getCenter();

		Rectangle rect = getViewportBounds();
		double absX = rect.getX() + point.getX();
		double absY = rect.getY() + point.getY();

		double cx = oldCtr.getX() - absX;
		double cy = oldCtr.getY() - absY;

		Dimension oldworld = this.getTileFactory().getMapSize(oldzoom);
		
		this.zoom = zoom;

		Dimension newworld =this.getTileFactory().getMapSize(zoom);

		double wfactor = newworld.getWidth() / oldworld.getWidth();
		double hfactor = newworld.getHeight() / oldworld.getHeight();

		this.setCenter(new Point2D.Double((absX * wfactor) + cx, (absY * hfactor) + cy));
		if(panel.getManager()!=null) panel.getManager().redraw();
		panel.repaint();
	}
	
	public int getZoom(){
		return this.zoom;
	}
	
	public boolean isDrawTileBorders(){
		return this.drawTileBorders;
	}
	
	public void setDrawTileBorders(boolean drawTileBorders){
		this.drawTileBorders = drawTileBorders;
		if(panel.getManager()!=null) panel.getManager().redraw();
		panel.repaint();
	}
	
	public boolean isPanEnabled(){
		return this.panEnabled;
	}
	
	public void setPanEnabled(boolean panEnabled){
		this.panEnabled = panEnabled;
	}
	
	public boolean isZoomEnabled(){
		return this.zoomEnabled;
	}
	
	public void setZoomEnabled(boolean zoomEnabled){
		this.zoomEnabled = zoomEnabled;
	}
	
	/**
	 * The position is converted at the current zoom, so the zoom must be set before calling this;
	 * the result is clamped by setCenter.
	 */
	public void setCenterPosition(GeoPosition location){
		this.setCenter(this.getTileFactory().geoToPixel(location, this.getZoom()));
		if(panel.getManager()!=null) panel.getManager().redraw();
		panel.repaint();		
	}

	public GeoPosition getCenterPosition(){
		return this.getTileFactory().pixelToGeo(this.getCenter(), this.getZoom());
	}

	public TileFactory getTileFactory(){
		return factory;
	}
	
	/**
	 * Changing the factory immediately moves to its default zoom, which rescales the existing
	 * centre against the new factory's map sizes.
	 */
	public void setTileFactory(TileFactory tileFactory){
		this.factory = tileFactory;
		this.setZoom(tileFactory.getInfo().getDefaultZoomLevel());
	}
	
	public Image getLoadingImage(){
		return this.loadingImage;
	}
	
	public void setLoadingImage(Image loadingImage){
		this.loadingImage = loadingImage;
	}
	
	public Point2D getCenter(){
		return this.center;
	}
	
	/**
	 * Every bound check uses the viewport computed from the requested centre, not from an already
	 * adjusted one. The top and left clamps run first, the bottom and right clamps can override
	 * them, and a map smaller than the view is finally centred. getMapSize is multiplied by the
	 * tile size, so it is counted in tiles. Example: a 512-high view with centre y 100 gives top
	 * -156, so y becomes 256. Horizontal checks are skipped when horizontal wrapping is on.
	 */
	public void setCenter(Point2D center){
		if (isRestrictOutsidePanning()){
			int height = this.getViewBounds().height;
			int width = this.getViewBounds().width;
			Rectangle bounds = calculateViewportBounds(center);
			
			if (bounds.getY() < 0) {
				double newY = height / 2;
				center = new Point2D.Double(center.getX(), newY);
			}
			if (!isHorizontalWrapped() && bounds.getX() < 0) {
				double newX = width / 2;
				center = new Point2D.Double(newX, center.getY());
			}

			Dimension mapSize = this.getTileFactory().getMapSize(this.getZoom());
			
			int mapHeightInPixels = (int) mapSize.getHeight() * this.getTileFactory().getTileSize();
			
			if (bounds.getY() + bounds.getHeight() > mapHeightInPixels) {
				double newY = mapHeightInPixels - height / 2;
				center = new Point2D.Double(center.getX(), newY );
			}

			int mapWidthInPixels = (int) mapSize.getWidth() * this.getTileFactory().getTileSize();
			if (!isHorizontalWrapped() && bounds.getX() + bounds.getWidth() > mapWidthInPixels) {
				double newX = mapWidthInPixels - width / 2;
				center = new Point2D.Double(newX, center.getY());
			}
			
			if (mapHeightInPixels < bounds.getHeight()) {
				double newY = mapHeightInPixels / 2;
				center = new Point2D.Double(center.getX(), newY);
			}

			if (!isHorizontalWrapped() && mapWidthInPixels < bounds.getWidth()){
				double newX = mapWidthInPixels / 2;
				center = new Point2D.Double(newX, center.getY());
			}
		}
		this.center = center;
		panel.repaint();		
	}
	
	public void setViewBounds(Rectangle rect){
		this.viewBounds=rect;
	}
	
	public Rectangle getViewBounds(){
		return this.viewBounds;
	}

	public Point getTranslate(){
		return translate;
	}
	
	public void setTranslate(Point trans){
		this.translate = trans;
	}

	/**
	 * Fewer than two positions leaves the view unchanged. Each pass recentres on the midpoint of
	 * the positions' pixel bounding box and stops as soon as the viewport contains it. Otherwise
	 * it advances the level and recomputes the box at that level. The loop also stops after more
	 * than 30 passes or once the level would pass 15.
	 */
	public void calculateZoomFrom(Set<GeoPosition> positions){

		if (positions.size() < 2){
			return;
		}
		
		int z = this.getZoom();
		Rectangle2D bounds = generateBoundingRect(positions, z);
		int count = 0;
		while (!getViewportBounds().contains(bounds)) {
			Point2D ctr = new Point2D.Double(bounds.getX() + bounds.getWidth() / 2, bounds.getY() + bounds.getHeight() / 2);
			GeoPosition g = this.getTileFactory().pixelToGeo(ctr, z);
			this.setCenterPosition(g);
			count++;
			if(count>30) break;// too many loops, any bug should not cause the application to hang though

			if (this.getViewportBounds().contains(bounds)){// we have a fit!
				break;// break before incrementing the zoom
			}
			z++;
			if(z > 15) break;
			this.setZoom(z);
			
			bounds = generateBoundingRect(positions, z);
		}		
	}

	/**
	 * 生成显示GIS组件的区域
	 * @param positions 经纬度坐标
	 * @param zoom 放大倍数
	 * @return 用来显示GIS组件的区域
	 */
	private Rectangle2D generateBoundingRect(Set<GeoPosition> positions, int zoom) {
		// set the rect to the first point
		Point2D topLeft =this.getTileFactory().geoToPixel(positions.iterator().next(), zoom);
		// Starts as a zero-size rectangle at the first position and grows with each add; adding
		// the first position again has no effect. The caller guarantees a non-empty set, because
		// iterator().next() throws on an empty one.
		Rectangle2D bounds = new Rectangle2D.Double(topLeft.getX(), topLeft.getY(), 0, 0);

		// now add all the other points
		for (GeoPosition pos : positions){
			bounds.add(this.getTileFactory().geoToPixel(pos, zoom));
		}

		return bounds;
	}
	
	/**
	 * Each wheel notch is added to the zoom level, and the mouse point is converted from panel to
	 * region coordinates by subtracting the translate offset, so zooming keeps the spot under the
	 * cursor.
	 */
	private class ZoomMouseWheelListener implements MouseWheelListener{
		
		@Override
		public void mouseWheelMoved(MouseWheelEvent e) {
			if(mode==MODE_VIEW) return;
			if(!isInViewBounds(e.getPoint())) return;
			if(isZoomEnabled())
				GisLayEditor.this.setZoom(GisLayEditor.this.getZoom() + e.getWheelRotation(), new Point(e.getX() - getTranslate().x, e.getY() - getTranslate().y));
		}

	}

	/**
	 * `prev` is the last mouse position, so each drag applies only the movement since the previous
	 * event. `pressedCenter` is captured on press and restored after every resize step, so the map
	 * keeps its centre while the region's size changes.
	 */
	private class PanMouseInputListener implements MouseInputListener{
		Point prev;
		boolean mousePressed = false;
		private int resize_mode=-1;	//-1表示没有进行缩放
		private final int RESIZE_LEFT_TOP=1;//左上角
		private final int RESIZE_RIGHT_TOP=2;//右上角
		private final int RESIZE_LEFT_BOTTOM=3;//左下角
		private final int RESIZE_RIGHT_BOTTOM=4;//右下角
		private Point2D pressedCenter = GisLayEditor.this.getCenter();
		
		/**
		 * 判断鼠标从在GIS缩放的位置上按下
		 */
		private boolean jugeResizePress(MouseEvent e){
			// Hit areas are in panel coordinates: the translate offset plus the view size. The
			// corners are tested in the order top-left, top-right, bottom-left, bottom-right, so
			// in a view under 20 pixels wide or high, the overlapping squares resolve to the first
			// match. A press outside all four clears any resize in progress.
			Rectangle rec = GisLayEditor.this.getViewBounds();
			Point2D point = GisLayEditor.this.getTranslate();
			pressedCenter = GisLayEditor.this.getCenter();
			
			Point p1 = e.getPoint();
			Rectangle2D rec_resize;
			
			rec_resize = new Rectangle2D.Double(point.getX(), point.getY(), 10, 10);
			if(rec_resize.contains(p1)){
				resize_mode = RESIZE_LEFT_TOP;
				return true;
			}

			rec_resize = new Rectangle2D.Double(point.getX()+rec.width-10, point.getY(), 10, 10);
			if(rec_resize.contains(p1)){
				resize_mode = RESIZE_RIGHT_TOP;
				return true;
			}
			
			rec_resize = new Rectangle2D.Double(point.getX(), point.getY()+rec.height-10, 10, 10);
			if(rec_resize.contains(p1)){
				resize_mode = RESIZE_LEFT_BOTTOM;
				return true;
			}
			rec_resize = new Rectangle2D.Double(point.getX()+rec.width-10, point.getY()+rec.height-10, 10, 10);
			if(rec_resize.contains(p1)){
				resize_mode = RESIZE_RIGHT_BOTTOM;
				return true;
			}
			
			resize_mode = -1;
			return false;
		}
		
		/**
		 * 屏幕缩放
		 */
		private void resizeGisLay(MouseEvent e){
			if(resize_mode==-1) return;
			
			Rectangle rec = GisLayEditor.this.getViewBounds();
			Point trans = GisLayEditor.this.getTranslate();
			
			// Dragging a left or top corner shrinks the size and moves the translate offset by the
			// same amount, so the opposite edge stays put. For example, dragging top-left 5 px
			// right gives width -5 and translate.x +5. The bottom-right case changes only the
			// size, and the view bounds origin is always kept at 0,0.
			Point p1 = e.getPoint();
			int xoffset = p1.x - prev.x;	//X方向移动的距离
			int yoffset = p1.y - prev.y;	//Y方向移动的距离
			
			switch(resize_mode){
			case RESIZE_LEFT_TOP:
				GisLayEditor.this.setViewBounds(new Rectangle(0, 0, rec.width-xoffset, rec.height-yoffset));
				GisLayEditor.this.setTranslate(new Point(trans.x+xoffset, trans.y+yoffset));
				panel.getManager().redraw();
				panel.repaint();
				break;
			case RESIZE_RIGHT_TOP:
				GisLayEditor.this.setViewBounds(new Rectangle(0, 0, rec.width+xoffset, rec.height-yoffset));
				GisLayEditor.this.setTranslate(new Point(trans.x, trans.y+yoffset));
				panel.getManager().redraw();
				panel.repaint();
				break;
			case RESIZE_LEFT_BOTTOM:
				GisLayEditor.this.setViewBounds(new Rectangle(0, 0, rec.width-xoffset, rec.height+yoffset));
				GisLayEditor.this.setTranslate(new Point(trans.x+xoffset, trans.y));
				panel.getManager().redraw();
				panel.repaint();
				break;
			case RESIZE_RIGHT_BOTTOM:
				GisLayEditor.this.setViewBounds(new Rectangle(0, 0, rec.width+xoffset, rec.height+yoffset));
				panel.getManager().redraw();
				panel.repaint();
				break;
			default:
				break;
			}
			GisLayEditor.this.setCenter(pressedCenter);
		}
		
		@Override
		public void mousePressed(MouseEvent e) {
			if(mode==MODE_VIEW) return;
			if(!isInViewBounds(e.getPoint())) return;
			mousePressed = true;
			prev = e.getPoint();

			// Returns whether a corner was hit; the result is kept in resize_mode, which decides
			// whether later drags resize or pan.
			jugeResizePress(e);
		}

		public void mouseDragged(MouseEvent e) {
			if(mode==MODE_VIEW) return;
			if(!this.mousePressed) return;
			//当上一次为缩放操作时，直接执行完缩放操作
			if(resize_mode!=-1){
				resizeGisLay(e);
				prev = e.getPoint();
				return;
			}
			if(isPanEnabled()){
				Point p1 = e.getPoint();
				
				// The centre moves opposite to the mouse delta, so the map follows the cursor:
				// dragging 20 px right lowers the centre's x by 20. y is capped at the map height
				// in pixels before setCenter clamps further.
				double x = GisLayEditor.this.getCenter().getX() - (p1.x-prev.x);
				double y = GisLayEditor.this.getCenter().getY() - (p1.y-prev.y);
				int height = (int) (GisLayEditor.this.getTileFactory().getMapSize(GisLayEditor.this.getZoom()).getHeight() * GisLayEditor.this.getTileFactory().getTileSize());
				if(y>height)
					y = height;
			
				prev = p1;
				
				GisLayEditor.this.setCenter(new Point2D.Double(x,y));
				panel.getManager().redraw();
				panel.repaint();
			}
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			// Cleared before the mode check so a press started in edit mode cannot leave dragging
			// active after a switch to view mode.
			mousePressed = false;
			prev = null;
			if(mode==MODE_VIEW) return;
			if(!isInViewBounds(e.getPoint())) return;
		}


		@Override
		public void mouseMoved(MouseEvent e) {			
		}

		public void mouseClicked(MouseEvent e) {
			if(!isInViewBounds(e.getPoint())) return;
			// Handled before the mode check, so the menu can be opened in view mode and is the way
			// back to edit mode.
			if(SwingUtilities.isLeftMouseButton(e)&& e.getClickCount()==2){
				modePopupMenu.show(panel, e.getX(), e.getY());
			}
			
			if(mode==MODE_VIEW) return;
			if(SwingUtilities.isMiddleMouseButton(e)){
				// A middle click returns to the same fixed position the constructor uses.
				GisLayEditor.this.setCenterPosition(new GeoPosition(28, 104));
			}
		}


		@Override
		public void mouseEntered(MouseEvent e) {		
		}


		@Override
		public void mouseExited(MouseEvent e) {
		}

	}
	
	/**
	 * Class that allows us to pan the map by pressing the arrow keys on the keyboard
	 */
	private class PanKeyListener extends KeyAdapter
	{
		/**
		 * Number of world pixels one arrow-key press moves the centre.
		 */
		private static final int OFFSET = 10;

		@Override
		public void keyPressed(KeyEvent e){
			if(mode==MODE_VIEW) return;
			int dx = 0;
			int dy = 0;

			switch (e.getKeyCode()){
			case KeyEvent.VK_LEFT:
				dx = -OFFSET; break;
			case KeyEvent.VK_UP:
				dy =  -OFFSET; break;
			case KeyEvent.VK_RIGHT:
				dx = OFFSET; break;
			case KeyEvent.VK_DOWN:
				dy =  OFFSET; break;
			}

			if (dx != 0 || dy != 0){
				// Starts from the integer viewport rectangle's centre rather than `center`, so the
				// rounding from calculateViewportBounds applies. Only the four arrow keys move the
				// map, and the panel receives key events only while it has keyboard focus.
				Rectangle viewportRect = GisLayEditor.this.getViewportBounds();
				double x = viewportRect.getCenterX() + dx;
				double y = viewportRect.getCenterY() + dy;
				GisLayEditor.this.setCenter(new Point2D.Double(x, y));
				panel.repaint();
			}
		}
	}

	/**
	 * Called when a tile has been loaded and is now ready to be displayed
	 * on the screen
	 */
	private final class TileLoadListener implements PropertyChangeListener	{
		@Override
		public void propertyChange(PropertyChangeEvent evt)	{	
			// Repaints only when `loaded` turns true for a tile at the current zoom, so tiles from
			// a level the user has already left do not cause redraws.
			if ("loaded".equals(evt.getPropertyName())	&& Boolean.TRUE.equals(evt.getNewValue())){
				if (((Tile) evt.getSource()).getZoom() == GisLayEditor.this.getZoom()){
					panel.getManager().redraw();
					panel.repaint();
				}
			} 
		} 
	}	

	
	public boolean isRestrictOutsidePanning(){
		return restrictOutsidePanning;
	}
	
	public void setRestrictOutsidePanning(boolean bRestrictOutsidePanning){
		restrictOutsidePanning = bRestrictOutsidePanning;
	}
	
	public boolean isHorizontalWrapped(){
		return horizontalWrapped;
	}
	
	public void setHorizontalWrapped(boolean bHorizontalWrapped){
		horizontalWrapped = bHorizontalWrapped;
	}
	
	/**
	 * Static, so switching the mode affects every editor and repaints the shared panel.
	 */
	public static void setMode(int mode) {
		GisLayEditor.mode = mode;
		if(panel.getManager()!=null) panel.getManager().redraw();
		panel.repaint();
	}
	
	/**
	 * Converts the view bounds to panel coordinates with the translate offset before testing the
	 * point.
	 */
	private boolean isInViewBounds(Point p){
		Rectangle rec = getViewBounds();
		Point2D point = getTranslate();
		
		Rectangle2D innerRec = new Rectangle2D.Double(point.getX(), point.getY(), rec.getWidth(), rec.getHeight());
		return innerRec.contains(p);
	}
	
	/*************************** 存储读取 ******************************/
	public Element toElement(){
		// The returned element has only the name `GIS`; no attributes or children are written.
		return new Element("GIS");
	}
}
