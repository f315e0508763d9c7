/*
 * Turns a level into a grid of GridCell objects. BoardLayout gives each cell's kind, and GameState
 * gives the cell size and offsets in pixels. Cells that GridCell.isReachable accepts are gathered
 * so Star mode can mark some of them. The board's size is also written into GridCell's static
 * fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the cells of a level: tile kinds in shuffled pairs over the level's layout, an empty ring
 * round the edge, each cell placed by the level's offsets and cell size.
 */
public class BoardFactory {

    public static GridCell[][] createBoard(GameState level) {
        SquareGrid grid = new SquareGrid(new BoardLayout(level.getLayout()));
        // These statics are set before any cell of this board is made, and the next call
        // overwrites them.
        GridCell.gridRows = grid.rows;
        GridCell.gridCols = grid.columns;
        GridCell[][] board = new GridCell[grid.rows][grid.columns];
        List<GridCell> tiles = new ArrayList<>();
        for (int row = 0; row < grid.rows; row++) {
            for (int col = 0; col < grid.columns; col++) {
                GridCell cell = new GridCell(row, col);
                cell.setKind(grid.cells[row][col]);
                cell.setWidth(level.getCellWidth());
                cell.setHeight(level.getCellHeight());
                // The empty ring is placed too, so col 0 sits at offsetX. With offsetX 10 and a
                // cell width of 40, col 2 starts at 90.
                cell.setLeft(level.getOffsetX() + col * level.getCellWidth());
                cell.setTop(level.getOffsetY() + row * level.getCellHeight());
                board[row][col] = cell;
                if (GridCell.isReachable(cell)) {
                    tiles.add(cell);
                }
            }
        }
        // In Star mode the level's star tiles are picked at random among the tiles.
        if (level.getMode() == LevelMode.Star) {
            Collections.shuffle(tiles);
            // The size check caps the stars at the tile count: a star target of 5 over 3 reachable
            // tiles marks just 3.
            for (int i = 0; i < level.getStarTarget() && i < tiles.size(); i++) {
                tiles.get(i).setSelected(true);
            }
        }
        return board;
    }
}
