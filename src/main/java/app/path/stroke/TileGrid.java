package app.path.stroke;

/**
 * Tile layout of the renderer: tiles are 2^logWidth by 2^logHeight pixels.
 */
public class TileGrid {
    private final int logWidth;
    private final int logHeight;

    public TileGrid(int logWidth, int logHeight) {
        this.logWidth = logWidth;
        this.logHeight = logHeight;
    }

    public int getLogWidth() {
        return logWidth;
    }

    public int getLogHeight() {
        return logHeight;
    }
}
