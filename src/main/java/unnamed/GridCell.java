/*
 * Cell of a grid puzzle. The constructor fixes its row and column, while its pixel bounds, kind
 * and selection change. Static helpers classify cells by kind against CellState and measure grid
 * distance, and swapWith exchanges the contents of two cells without moving them.
 */
package unnamed;

import android.graphics.Point;

public class GridCell {

    /**
     * Shared by every cell; nothing in this class sets or reads them.
     */
    public static int gridCols;
    public static int gridRows;

    public int col = 0;
    public int row = 0;

    public int left = 0;
    public int top = 0;
    public int height = 40;
    public int width = 40;

    public boolean selected = false;

    public int kind = 0;

    public GridCell(int row, int col) {
        this.row = row;
        this.col = col;
    }

    /**
     * Steps along rows and columns only, with no diagonals: (1,2) to (4,0) gives 2 + 3 = 5.
     */
    public static int manhattanDistance(GridCell s, GridCell e) {
        return Math.abs(s.getCol() - e.getCol())
                + Math.abs(s.getRow() - e.getRow());
    }

    /**
     * A null cell returns false rather than throwing.
     */
    public static boolean isOnBoard(GridCell cell) {
        return cell != null && cell.getKind() != CellState.EMPTY
                && cell.getKind() != CellState.REMOVED;
    }

    public static boolean isReachable(GridCell cell) {
        return isOnBoard(cell) && cell.getKind() != CellState.BLOCKED;
    }

    /**
     * Only kind and selection move; row, col and pixel bounds stay with each cell.
     */
    public void swapWith(GridCell other) {
        int tmp = getKind();
        setKind(other.getKind());
        other.setKind(tmp);

        boolean tmp2 = isSelected();
        setSelected(other.isSelected());
        other.setSelected(tmp2);
    }

    public int getCol() {
        return col;
    }

    public int getLeft() {
        return left;
    }

    /**
     * Integer division rounds down: left 10 and width 41 give x = 30.
     */
    public Point getCenter() {
        return new Point(left + width / 2, top + height / 2);
    }

    public int getHeight() {
        return height;
    }


    public int getKind() {
        return kind;
    }

    public int getRow() {
        return row;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public boolean hasSameKind(GridCell other) {
        return getKind() == other.getKind();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
