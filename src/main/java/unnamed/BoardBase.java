package unnamed;

/**
 * Receives the pairs of cells taken off the board.
 */
public abstract class BoardBase {
    public GridCell[][] cells;

    public BoardBase(GridCell[][] cells) {
        this.cells = cells;
    }

    public abstract void onSwap(GridCell cell1, GridCell cell2);
}
