package agency.message.gis.map.tile;

/**
 * 空瓦片工厂，在设置实际的瓦片工厂之前占位；它的瓦片永远不会加载
 */
public class EmptyTileFactory extends TileFactory {

    public EmptyTileFactory() {
        super(new TileFactoryInfo(1, 11, 15, 256, true, true, "", "x", "y", "z"));
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        return new Tile(zoom);
    }
}
