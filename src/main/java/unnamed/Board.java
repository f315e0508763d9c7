/*
 * Board is a Serializable grid of rows × columns Byte values, and all cells start as null.
 * Subclasses fill the cells and decide, through isCellActive, which cells take part in a shuffle.
 * initialize shuffles the values of the active cells in place; inactive cells keep theirs.
 * toString writes the grid as a compact text line.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of Byte cells. Subclasses decide through isCellActive which cells take part in shuffling.
 */
public abstract class Board implements Serializable {
    /**
     * A fixed serialVersionUID keeps saved boards readable as long as the fields stay compatible.
     */
    public static final long serialVersionUID = 7379717910848419154L;
    /**
     * Indexed [row][col].
     */
    public Byte[][] cells;
    public int columns;
    public int rows;

    /**
     * The level layout this board was built from, when there is one.
     */
    public BoardLayout layout;

    /**
     * Leaves cells null and both sizes zero; used for deserialization or by subclasses that set
     * the fields themselves.
     */
    public Board() {
    }

    public Board(int rows, int cols) {
        this.rows = rows;
        this.columns = cols;
        // Builds a rows×cols array whose cells start as null.
        this.cells = (Byte[][]) Array.newInstance(Byte.class, rows, cols);
    }

    public abstract boolean isCellActive(int row, int col);

    /**
     * Mixes the values of the active cells, so the pairs written in row order end up scattered.
     */
    public void initialize() {
        shuffleCells();
    }

    /**
     * Only active cells are permuted among themselves, and inactive cells keep their values. Both
     * passes must see the same isCellActive answers in the same order, or the refill index goes
     * out of step.
     */
    public void shuffleCells() {
        // A raw list of the active cells' values; any null cell values are shuffled along with the
        // rest.
        List activeCells = new ArrayList();
        for (int row = 0; row < this.rows; row++) {
            for (int col = 0; col < this.columns; col++) {
                if (isCellActive(row, col)) {
                    activeCells.add(this.cells[row][col]);
                }
            }
        }
        // Uses the shuffle's default random source, so each call gives a different order.
        Collections.shuffle(activeCells);
        int index = 0;
        for (int row = 0; row < this.rows; row++) {
            for (int col = 0; col < this.columns; col++) {
                if (isCellActive(row, col)) {
                    this.cells[row][col] = (Byte) activeCells.get(index);
                    index++;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Format is "rows*cols$" followed by rows joined by ";" and cells by ",". For example, 2×2
        // {1,2},{3,4} gives "2*2$1,2;3,4". Null cells print as "null".
        StringBuilder builder = new StringBuilder(String.valueOf(this.rows) + "*" + String.valueOf(this.columns) + "$");
        for (int row = 0; row < this.rows; row++) {
            for (int col = 0; col < this.columns; col++) {
                builder.append(this.cells[row][col] + ",");
            }
            // Turns the row's trailing comma into the ";" that separates rows.
            builder.replace(builder.length() - 1, builder.length(), ";");
        }
        // Drops the last ";". With zero rows, it removes the "$" instead, leaving just
        // "rows*cols".
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }
}
