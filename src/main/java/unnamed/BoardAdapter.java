/*
 * Passes the cell grid to BoardBase and ignores swap notifications.
 */
package unnamed;

public class BoardAdapter extends BoardBase {

    public BoardAdapter(GridCell[][] gridCells) {
        super(gridCells);
    }

    @Override
    public void onSwap(GridCell cell1, GridCell cell2) {

    }
}
