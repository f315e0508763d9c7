/*
 * Wraps the cells of one joining path in a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A path that joins two tiles: the two tiles and the turns between them, in order (2 to 4 cells).
 */
public class PathResult {
    public List<GridCell> cells;

    public PathResult(GridCell... cells) {
        // Arrays.asList gives a fixed-size list over the array, so adding or removing cells throws
        // UnsupportedOperationException.
        this.cells = Arrays.asList(cells);
    }

    public List<GridCell> getCells() {
        return cells;
    }
}
