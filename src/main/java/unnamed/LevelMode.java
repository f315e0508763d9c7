/*
 * Enumerates the rules a level can be played by; GameState.getMode() returns one of them, as the
 * tests check with TimeTask for level 748.
 */
package unnamed;

/**
 * The rule a level is played by.
 */
public enum LevelMode {
    /** The clock counts down; stars come from the time left. */
    Level,
    /** Clear the board; the clock counts up and the best time is kept. */
    Time,
    /** Clear the board with at least the target score. */
    ScoreTask,
    /** Clear the board within the time limit. */
    TimeTask,
    /** Collect the star tiles; the level ends when all are taken. */
    Star,
    Endless
}
