/*
 * Measures two-turn link paths so a search can keep the shortest; each leg's length comes from
 * GridCell.manhattanDistance.
 */
package unnamed;

/**
 * A two-turn path from start to end through turn1 and turn2. Of several candidates the shortest
 * path is kept.
 */
public class LinkCandidate {
    public GridCell start;
    public GridCell turn1;
    public GridCell turn2;
    public GridCell end;

    public LinkCandidate(GridCell start, GridCell turn1, GridCell turn2, GridCell end) {
        this.start = start;
        this.turn1 = turn1;
        this.turn2 = turn2;
        this.end = end;
    }

    /**
     * The number of grid steps along the path.
     */
    public int length() {
        // Example: legs of 3, 2 and 2 steps give a length of 7.
        return GridCell.manhattanDistance(start, turn1) + GridCell.manhattanDistance(turn1, turn2)
                + GridCell.manhattanDistance(turn2, end);
    }

    /**
     * True when there is no other candidate, or when this path is shorter than the other.
     */
    public boolean isBetterThan(LinkCandidate other) {
        // A tie returns false, so of two equal-length paths the one kept first stays.
        return other == null || length() < other.length();
    }

    public GridCell getFirstTurn() {
        return turn1;
    }

    public GridCell getSecondTurn() {
        return turn2;
    }
}
