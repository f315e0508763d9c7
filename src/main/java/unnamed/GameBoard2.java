package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameBoard2 {
    public GridCell[][] board;
    public GameState config;

    public GameBoard2(GameState gameState) {
        this.config = gameState;
        this.board = BoardFactory.createBoard(gameState);
    }

    public final LinkCandidate findConnection(GridCell gridCell, GridCell gridCell2, List<GridCell> list) {
        for (GridCell gridCell3 : list) {
            PathResult findCornerLink = findCornerLink(gridCell3, gridCell2);
            if (findCornerLink != null) {
                return new LinkCandidate(gridCell, gridCell3, (GridCell) findCornerLink.getCells().get(1), gridCell2);
            }
        }
        return null;
    }

    public final List<GridCell> findDown(GridCell gridCell) {
        ArrayList arrayList = new ArrayList();
        for (int row = gridCell.getRow() + 1; row < this.config.getRows(); row++) {
            if (GridCell.isOnBoard(this.board[row][gridCell.getCol()])) {
                return arrayList;
            }
            arrayList.add(this.board[row][gridCell.getCol()]);
        }
        return arrayList;
    }

    public final List<GridCell> collectLeft(GridCell gridCell) {
        ArrayList arrayList = new ArrayList();
        for (int col = gridCell.getCol() - 1; col >= 0; col--) {
            if (GridCell.isOnBoard(this.board[gridCell.getRow()][col])) {
                return arrayList;
            }
            arrayList.add(this.board[gridCell.getRow()][col]);
        }
        return arrayList;
    }

    public final List<GridCell> collectRight(GridCell gridCell) {
        ArrayList arrayList = new ArrayList();
        for (int col = gridCell.getCol() + 1; col < this.config.getCols(); col++) {
            if (GridCell.isOnBoard(this.board[gridCell.getRow()][col])) {
                return arrayList;
            }
            arrayList.add(this.board[gridCell.getRow()][col]);
        }
        return arrayList;
    }

    public final List<GridCell> findUp(GridCell gridCell) {
        ArrayList arrayList = new ArrayList();
        for (int row = gridCell.getRow() - 1; row >= 0; row--) {
            if (GridCell.isOnBoard(this.board[row][gridCell.getCol()])) {
                return arrayList;
            }
            arrayList.add(this.board[row][gridCell.getCol()]);
        }
        return arrayList;
    }

    public GridCell[][] getGrid() {
        return this.board;
    }

    public boolean hasMatches() {
        for (int i = 0; i < this.board.length; i++) {
            for (int i2 = 0; i2 < this.board[i].length; i2++) {
                if (GridCell.isReachable(this.board[i][i2])) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isCornerReachable(GridCell gridCell, GridCell gridCell2, GridCell gridCell3) {
        if (GridCell.isOnBoard(gridCell3)) {
            return false;
        }
        if (gridCell2.getCol() < gridCell.getCol()) {
            return isCornerReachable(gridCell2, gridCell, gridCell3);
        }
        if (gridCell.getCol() == gridCell3.getCol()) {
            return isStraightVerticalClear(gridCell, gridCell3) && isStraightHorizontalClear(gridCell2, gridCell3);
        }
        return isStraightHorizontalClear(gridCell, gridCell3) && isStraightVerticalClear(gridCell2, gridCell3);
    }

    public final boolean isStraightHorizontalClear(GridCell gridCell, GridCell gridCell2) {
        if (gridCell.getRow() != gridCell2.getRow() || gridCell.getCol() == gridCell2.getCol()) {
            return false;
        }
        if (gridCell2.getCol() < gridCell.getCol()) {
            return isStraightHorizontalClear(gridCell2, gridCell);
        }
        for (int col = gridCell.getCol() + 1; col < gridCell2.getCol(); col++) {
            if (GridCell.isOnBoard(this.board[gridCell.getRow()][col])) {
                return false;
            }
        }
        return true;
    }

    public final boolean isStraightVerticalClear(GridCell gridCell, GridCell gridCell2) {
        if (gridCell.getCol() != gridCell2.getCol() || gridCell.getRow() == gridCell2.getRow()) {
            return false;
        }
        if (gridCell2.getRow() < gridCell.getRow()) {
            return isStraightVerticalClear(gridCell2, gridCell);
        }
        for (int row = gridCell.getRow() + 1; row < gridCell2.getRow(); row++) {
            if (GridCell.isOnBoard(this.board[row][gridCell.getCol()])) {
                return false;
            }
        }
        return true;
    }

    public PathResult findLink(GridCell gridCell, GridCell gridCell2) {
        if (gridCell.equals(gridCell2) || !gridCell.hasSameKind(gridCell2)) {
            return null;
        }
        if (gridCell2.getCol() < gridCell.getCol()) {
            return findLink(gridCell2, gridCell);
        }
        PathResult findStraightLink = findStraightLink(gridCell, gridCell2);
        if (findStraightLink != null) {
            return findStraightLink;
        }
        PathResult findCornerLink = findCornerLink(gridCell, gridCell2);
        if (findCornerLink != null) {
            return findCornerLink;
        }
        PathResult findThreeSegmentLink = findThreeSegmentLink(gridCell, gridCell2);
        if (findThreeSegmentLink != null) {
            return findThreeSegmentLink;
        }
        return null;
    }

    public final PathResult findCornerLink(GridCell gridCell, GridCell gridCell2) {
        GridCell gridCell3 = this.board[gridCell2.getRow()][gridCell.getCol()];
        GridCell gridCell4 = this.board[gridCell.getRow()][gridCell2.getCol()];
        if (isCornerReachable(gridCell, gridCell2, gridCell3)) {
            return new PathResult(gridCell, gridCell3, gridCell2);
        }
        if (isCornerReachable(gridCell, gridCell2, gridCell4)) {
            return new PathResult(gridCell, gridCell4, gridCell2);
        }
        return null;
    }

    public void shuffle() {
        int i;
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < this.board.length; i2++) {
            for (int i3 = 0; i3 < this.board[i2].length; i3++) {
                if (GridCell.isReachable(this.board[i2][i3])) {
                    arrayList.add(this.board[i2][i3]);
                }
            }
        }
        Collections.shuffle(arrayList);
        int i4 = 0;
        for (int i5 = 0; i5 < this.board.length; i5++) {
            int i6 = 0;
            while (true) {
                GridCell[][] gridCellArr = this.board;
                if (i6 >= gridCellArr[i5].length) {
                    break;
                }
                if (GridCell.isReachable(gridCellArr[i5][i6])) {
                    GridCell[][] gridCellArr2 = this.board;
                    i = i5;
                    gridCellArr2[i5][i6].swapWith((GridCell) arrayList.get(i4));
                    i4++;
                } else {
                    i = i5;
                }
                i6++;
                i5 = i;
            }
        }
    }

    public final PathResult findThreeSegmentLink(GridCell gridCell, GridCell gridCell2) {
        List<GridCell> collectLeft = collectLeft(gridCell);
        LinkCandidate best = findConnection(gridCell, gridCell2, collectLeft);
        if (best == null || !best.isBetterThan(null)) {
            best = null;
        }
        List<GridCell> findUp = findUp(gridCell);
        LinkCandidate findConnection3 = findConnection(gridCell, gridCell2, findUp);
        if (findConnection3 != null && findConnection3.isBetterThan(best)) {
            best = findConnection3;
        }
        List<GridCell> collectRight = collectRight(gridCell);
        LinkCandidate findConnection4 = findConnection(gridCell, gridCell2, collectRight);
        if (findConnection4 != null && findConnection4.isBetterThan(best)) {
            best = findConnection4;
        }
        List<GridCell> findDown = findDown(gridCell);
        LinkCandidate findConnection5 = findConnection(gridCell, gridCell2, findDown);
        if (findConnection5 != null && findConnection5.isBetterThan(best)) {
            best = findConnection5;
        }
        if (best == null) {
            return null;
        }
        return new PathResult(gridCell, best.getFirstTurn(), best.getSecondTurn(), gridCell2);
    }

    public final PathResult findStraightLink(GridCell gridCell, GridCell gridCell2) {
        if (gridCell.getRow() == gridCell2.getRow()) {
            if (isStraightHorizontalClear(gridCell, gridCell2)) {
                return new PathResult(gridCell, gridCell2);
            }
            return null;
        } else if (gridCell.getCol() != gridCell2.getCol() || !isStraightVerticalClear(gridCell, gridCell2)) {
            return null;
        } else {
            return new PathResult(gridCell, gridCell2);
        }
    }
}
