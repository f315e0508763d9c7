package unnamed;

import java.lang.reflect.Array;

public class SquareGrid extends Board {
    public static final long serialVersionUID = -3788653825318577597L;

    public SquareGrid(BoardLayout boardLayout) {
        super(boardLayout.rows, boardLayout.columns);
        this.layout = boardLayout;
        generateBoard();
        initialize();
    }

    /**
     * Only the occupied cells of the layout hold tiles, so only they take part in shuffling.
     */
    @Override
    public boolean isCellActive(int row, int col) {
        return layout.cells[row][col] > 0;
    }

    /**
     * Fills the occupied cells, in row order, with pair values: every two consecutive
     * occupied cells share a value, cycling through twice the shorter side minus two.
     */
    public final void generateBoard() {
        // The pair values cycle through 2 * (shorter side - 2). On an 8 x 6 board that is 8
        // values, 1..8. A side of 2 gives 0, and the modulo then throws on the first occupied
        // cell.
        int n = this.rows > this.columns ? this.columns - 2 : this.rows - 2;
        int maxPairCount = n * 2;
        cells = (Byte[][]) Array.newInstance(Byte.class, this.rows, this.columns);
        boolean isOdd =false;
        int pairIndex = 0;
        for (int i = 0; i < this.rows; i++) {
            for (int j = 0; j < this.columns; j++) {
                if (layout.cells[i][j] > 0) {
                    // Both branches write the same value, but only the second cell of a pair
                    // advances pairIndex. So occupied cells 1 and 2 get 1, and 3 and 4 get 2. An
                    // odd count leaves the last cell without a partner.
                    if (isOdd) {
                        cells[i][j] = (byte)(pairIndex % maxPairCount+1);
                        pairIndex++;
                    } else {
                        cells[i][j] = (byte) (pairIndex % maxPairCount +1);
                    }
                    isOdd = !isOdd;
                } else {
                    // Cells with a layout value of zero or below keep that value and are not part
                    // of any pair.
                    cells[i][j] = layout.cells[i][j];
                }
                
            }

        }
    }
}
