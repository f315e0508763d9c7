package unnamed;

/**
 * Holds the grid of cells and forwards swaps of two cells to a handler.
 *
 */
public class TileGrid {

    /**
     * The current matrix of cells.
     */
    public GridCell[][] cells;

    /**
     * The handler for the events.
     */
    public BoardBase handler = null;

    /**
     * Constructs a new grid and creates its handler.
     */
    public TileGrid(GridCell[][] cells, GameState level) {
        this.cells = cells;
        // Must follow the cells assignment, since the adapter is built from cells; otherwise it
        // would get null.
        handler = createHandler(level);
    }

    /**
     * Creates the event handler.
     *
     * @param settings  The settings; not used.
     * @return  A {@code BoardAdapter} over the cells.
     */
    public final BoardBase createHandler(GameState settings) {
        return new BoardAdapter(cells);
    }

    /**
     * Swaps are dropped while handler is null.
     */
    public void onSwap(GridCell cell1, GridCell cell2) {
        if (null != handler) {
            handler.onSwap(cell1, cell2);
        }
    }
}
