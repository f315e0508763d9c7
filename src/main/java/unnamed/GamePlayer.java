package unnamed;

/**
 * Hears the board of a running game: cells selected and deselected, paths shown, stars found and
 * moves made.
 */
public interface GamePlayer extends GameCallbacks {
    void start();

    void onStarsFound(int starsFound);

    void onMatched();

    void onCellSelected(GridCell cell);

    void onPathShown(PathResult path);

    void onMovesChanged(int moves);

    void onCellDeselected(GridCell cell);
}
