/*
 * BoardEngine finds a path between two tiles of the same kind on the GridCell grid that
 * BoardFactory builds from the GameState. A path may turn at most twice and may cross only cells
 * that are not on the board. findLink tries a straight line first, then one corner, then two
 * corners. The two-corner search walks the free cells out from the start, going left, up, right
 * and down in turn, and asks each one for a one-corner link to the end; LinkCandidate.isBetterThan
 * picks the best. The direction helpers stop at the first cell for which isOnBoard is true.
 * hasTilesLeft and shuffle use isReachable to choose the tiles still in play.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BoardEngine {
    public GridCell[][] board;
    public GameState config;

    public BoardEngine(GameState gameState) {
        this.config = gameState;
        this.board = BoardFactory.createBoard(gameState);
    }

    /**
     * Tries the first-turn cells in list order, nearest first, and returns the first that has a
     * one-corner link to end, or null. The second turn is the middle cell of that corner path.
     */
    public final LinkCandidate findConnection(GridCell start, GridCell end, List<GridCell> firstTurns) {
        for (GridCell firstTurn : firstTurns) {
            PathResult cornerPath = findCornerLink(firstTurn, end);
            if (cornerPath != null) {
                return new LinkCandidate(start, firstTurn, cornerPath.getCells().get(1), end);
            }
        }
        return null;
    }

    /**
     * Collects free cells downward, nearest first, stopping before the first occupied cell or at
     * the edge; the list is empty if the next cell down is occupied.
     */
    public final List<GridCell> findDown(GridCell cell) {
        List<GridCell> emptyCells = new ArrayList<>();
        for (int row = cell.getRow() + 1; row < this.config.getRows(); row++) {
            if (GridCell.isOnBoard(this.board[row][cell.getCol()])) {
                return emptyCells;
            }
            emptyCells.add(this.board[row][cell.getCol()]);
        }
        return emptyCells;
    }

    /**
     * Same walk as findDown, but leftward along the row.
     */
    public final List<GridCell> collectLeft(GridCell cell) {
        List<GridCell> emptyCells = new ArrayList<>();
        for (int col = cell.getCol() - 1; col >= 0; col--) {
            if (GridCell.isOnBoard(this.board[cell.getRow()][col])) {
                return emptyCells;
            }
            emptyCells.add(this.board[cell.getRow()][col]);
        }
        return emptyCells;
    }

    /**
     * Same walk, rightward along the row.
     */
    public final List<GridCell> collectRight(GridCell cell) {
        List<GridCell> emptyCells = new ArrayList<>();
        for (int col = cell.getCol() + 1; col < this.config.getCols(); col++) {
            if (GridCell.isOnBoard(this.board[cell.getRow()][col])) {
                return emptyCells;
            }
            emptyCells.add(this.board[cell.getRow()][col]);
        }
        return emptyCells;
    }

    /**
     * Same walk, upward along the column.
     */
    public final List<GridCell> findUp(GridCell cell) {
        List<GridCell> emptyCells = new ArrayList<>();
        for (int row = cell.getRow() - 1; row >= 0; row--) {
            if (GridCell.isOnBoard(this.board[row][cell.getCol()])) {
                return emptyCells;
            }
            emptyCells.add(this.board[row][cell.getCol()]);
        }
        return emptyCells;
    }

    public GridCell[][] getGrid() {
        return this.board;
    }

    /**
     * True as soon as one reachable cell is found; false means no tile is left in play.
     */
    public boolean hasTilesLeft() {
        for (int i = 0; i < this.board.length; i++) {
            for (int j = 0; j < this.board[i].length; j++) {
                if (GridCell.isReachable(this.board[i][j])) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isCornerReachable(GridCell from, GridCell to, GridCell corner) {
        // The corner itself must be free.
        if (GridCell.isOnBoard(corner)) {
            return false;
        }
        // Swaps the ends so that from is the left one.
        if (to.getCol() < from.getCol()) {
            return isCornerReachable(to, from, corner);
        }
        // Example: from (2,1), to (5,4) and corner (5,1) share from's column, so the path runs
        // down from (2,1) to (5,1), then across to (5,4).
        if (from.getCol() == corner.getCol()) {
            return isStraightVerticalClear(from, corner) && isStraightHorizontalClear(to, corner);
        }
        return isStraightHorizontalClear(from, corner) && isStraightVerticalClear(to, corner);
    }

    public final boolean isStraightHorizontalClear(GridCell from, GridCell to) {
        // Two cells in different rows, or the same cell twice, never count as clear.
        if (from.getRow() != to.getRow() || from.getCol() == to.getCol()) {
            return false;
        }
        if (to.getCol() < from.getCol()) {
            return isStraightHorizontalClear(to, from);
        }
        // Only the cells strictly between the ends are checked, so the ends may hold tiles.
        // Example: columns 1 to 4 check columns 2 and 3; neighbouring cells pass with no check at
        // all.
        for (int col = from.getCol() + 1; col < to.getCol(); col++) {
            if (GridCell.isOnBoard(this.board[from.getRow()][col])) {
                return false;
            }
        }
        return true;
    }

    public final boolean isStraightVerticalClear(GridCell from, GridCell to) {
        // Like the horizontal check: different columns or the same row fail, and only the cells
        // between the ends are checked.
        if (from.getCol() != to.getCol() || from.getRow() == to.getRow()) {
            return false;
        }
        if (to.getRow() < from.getRow()) {
            return isStraightVerticalClear(to, from);
        }
        for (int row = from.getRow() + 1; row < to.getRow(); row++) {
            if (GridCell.isOnBoard(this.board[row][from.getCol()])) {
                return false;
            }
        }
        return true;
    }

    public PathResult findLink(GridCell from, GridCell to) {
        // Two references to the same cell, or two different kinds, never link.
        if (from.equals(to) || !from.hasSameKind(to)) {
            return null;
        }
        // Puts the left cell first so that every search below starts from it.
        if (to.getCol() < from.getCol()) {
            return findLink(to, from);
        }
        // Fewest turns first: the first path found is returned, even if a longer one also exists.
        PathResult straightPath = findStraightLink(from, to);
        if (straightPath != null) {
            return straightPath;
        }
        PathResult cornerPath = findCornerLink(from, to);
        if (cornerPath != null) {
            return cornerPath;
        }
        PathResult twoTurnPath = findThreeSegmentLink(from, to);
        if (twoTurnPath != null) {
            return twoTurnPath;
        }
        return null;
    }

    public final PathResult findCornerLink(GridCell from, GridCell to) {
        // The two possible corners are at (to's row, from's column) and (from's row, to's column);
        // the first is tried first.
        GridCell sameColCorner = this.board[to.getRow()][from.getCol()];
        GridCell sameRowCorner = this.board[from.getRow()][to.getCol()];
        if (isCornerReachable(from, to, sameColCorner)) {
            return new PathResult(from, sameColCorner, to);
        }
        if (isCornerReachable(from, to, sameRowCorner)) {
            return new PathResult(from, sameRowCorner, to);
        }
        return null;
    }

    public void shuffle() {
        // Only reachable cells are collected, so removed and blocked cells keep their places.
        List<GridCell> tiles = new ArrayList<>();
        for (int row = 0; row < this.board.length; row++) {
            for (int col = 0; col < this.board[row].length; col++) {
                if (GridCell.isReachable(this.board[row][col])) {
                    tiles.add(this.board[row][col]);
                }
            }
        }
        Collections.shuffle(tiles);
        int index = 0;
        for (int row = 0; row < this.board.length; row++) {
            for (int col = 0; col < this.board[row].length; col++) {
                if (GridCell.isReachable(this.board[row][col])) {
                    // Each reachable position, in row order, is passed to swapWith together with a
                    // tile from the shuffled list.
                    this.board[row][col].swapWith(tiles.get(index));
                    index++;
                }
            }
        }
    }

    public final PathResult findThreeSegmentLink(GridCell from, GridCell to) {
        LinkCandidate best = findConnection(from, to, collectLeft(from));
        // The left candidate is also tested against null, so a candidate that isBetterThan rejects
        // even against nothing is dropped.
        if (best == null || !best.isBetterThan(null)) {
            best = null;
        }
        LinkCandidate viaUp = findConnection(from, to, findUp(from));
        // Up, then right, then down, each replacing the best so far only when isBetterThan says it
        // is better.
        if (viaUp != null && viaUp.isBetterThan(best)) {
            best = viaUp;
        }
        LinkCandidate viaRight = findConnection(from, to, collectRight(from));
        if (viaRight != null && viaRight.isBetterThan(best)) {
            best = viaRight;
        }
        LinkCandidate viaDown = findConnection(from, to, findDown(from));
        if (viaDown != null && viaDown.isBetterThan(best)) {
            best = viaDown;
        }
        if (best == null) {
            return null;
        }
        // A four-point path: the start, the two turns, then the end.
        return new PathResult(from, best.getFirstTurn(), best.getSecondTurn(), to);
    }

    public final PathResult findStraightLink(GridCell from, GridCell to) {
        // A shared row uses the horizontal check, a shared column the vertical one, and anything
        // else returns null.
        if (from.getRow() == to.getRow()) {
            if (isStraightHorizontalClear(from, to)) {
                return new PathResult(from, to);
            }
            return null;
        } else if (from.getCol() != to.getCol() || !isStraightVerticalClear(from, to)) {
            return null;
        } else {
            return new PathResult(from, to);
        }
    }
}
