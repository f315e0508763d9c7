/*
 * Holds two grid cells by reference; the engine's hint search returns one, and the tests pass one
 * to TestApp.join to match its two tiles.
 */
package unnamed;

/**
 * Two tiles that can be joined, as a hint shows them.
 */
public class TilePair {
    public GridCell first;
    public GridCell second;

    public TilePair(GridCell first, GridCell second) {
        this.first = first;
        this.second = second;
    }

    public GridCell getFirst() {
        return first;
    }

    public GridCell getSecond() {
        return second;
    }
}
