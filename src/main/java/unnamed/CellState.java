package unnamed;

/**
 * Cell kinds that are not tiles, and the numbers the board and the score rules share. A tile's kind
 * is 1 or more; the layout's empty and obstacle cells keep the values below.
 */
public final class CellState {
    /** An empty cell, GridCell's default kind. Paths run through it. */
    public static final int EMPTY = 0;
    /** A tile that has been taken off the board. */
    public static final int REMOVED = -1;
    /** An obstacle: it stands on the board and blocks paths, but can't be picked. */
    public static final int BLOCKED = -2;
    /** The combo label shows on every multiple of this many matches in a row. */
    public static final int COMBO_STEP = 2;
    /** How many shuffles a refresh tries to reach a board with a joinable pair. */
    public static final int SHUFFLE_ATTEMPTS = 20;
    /** Extra score units for each turn of a path. */
    public static final int pointBonus = 1;
    /** Points per score unit. */
    public static final int scoreRate = 10;
}
