/*
 * An abstract receiver of each removed pair, through onSwap; its constructor ignores the grid it
 * is given.
 */
package unnamed;

/**
 * Receives the pairs of cells taken off the board.
 */
public abstract class BoardBase {
    public BoardBase(GridCell[][] cells) {
    }

    public abstract void onSwap(GridCell cell1, GridCell cell2);
}
