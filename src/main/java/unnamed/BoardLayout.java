/*
 * Fills the byte grid inherited from Board from the layout text, forcing the outer ring to empty;
 * only tile cells count as active.
 */
package unnamed;

/**
 * The cells of a level's layout with an empty ring around them, so paths can run round the edge.
 * The layout text has one group of characters per row, rows split by '/': '1' is a tile, '0' an
 * empty cell, 'x' an obstacle. "11/11" gives a 4 x 4 board whose middle 2 x 2 cells hold tiles.
 */
public class BoardLayout extends Board {
    public static final long serialVersionUID = 1L;

    public BoardLayout(String text) {
        // The size comes from the row count and the first row's length. Every row must be at least
        // that long, or charAt throws.
        super(text.split("/").length + 2, text.split("/")[0].length() + 2);
        String[] lines = text.split("/");
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                char c = row == 0 || row == rows - 1 || col == 0 || col == columns - 1 ? '0' : lines[row - 1].charAt(col - 1);
                // Any character other than '1' and 'x' becomes EMPTY.
                cells[row][col] = (byte) (c == '1' ? 1 : c == 'x' ? CellState.BLOCKED : CellState.EMPTY);
            }
        }
    }

    @Override
    public boolean isCellActive(int row, int col) {
        // Only tiles pass, since EMPTY is 0 and BLOCKED is -2.
        return cells[row][col] > 0;
    }
}
