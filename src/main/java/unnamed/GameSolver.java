/*
 * Holds the per-level rule state between the board and a GamePlayer. Every event this class
 * forwards is dropped when the listener is null. The ended flag ties the calls together: once
 * clear or endGame sets it, resume no longer restarts the clock and endGame does nothing more. The
 * combo state in combo and lastMatchTime changes only through showPath and reset.
 */
package unnamed;

/**
 * Keeps the rules of a level in play: the score and the combo of each match, the clock, the
 * hints, the shuffles and the end of the level, reported to the player.
 */
public class GameSolver {
    /** Matches that follow each other within this time count as a combo. */
    public static final long COMBO_MILLIS = 3000;

    public GameState level;
    public GamePlayer listener;
    /** 得分 */
    public ScoreCounter scoreCounter;
    /** 计时 */
    public CountdownCounter clock;
    /** Matches in a row, each within COMBO_MILLIS of the one before. */
    public int combo = 0;
    public long lastMatchTime = 0;
    public boolean ended = false;

    /**
     * The same listener goes to ScoreCounter and CountdownCounter, so score and clock changes
     * reach the player through those classes rather than through this one.
     */
    public GameSolver(GameState level, GamePlayer listener) {
        this.level = level;
        this.listener = listener;
        this.scoreCounter = new ScoreCounter(listener);
        // Level mode counts down from the level's time, the other modes count up from 0.
        this.clock = new CountdownCounter(level.getMode(), level.getTimeLimit(), listener);
    }

    public void start() {
        clock.start();
    }

    public void pause() {
        clock.stop();
    }

    /**
     * The ended check keeps a finished level's clock stopped, and onResumed is sent only when the
     * clock really starts again.
     */
    public void resume() {
        if (!ended) {
            clock.start();
            if (listener != null) {
                listener.onResumed();
            }
        }
    }

    /**
     * Ends the combo, as after a pause.
     */
    public void reset() {
        combo = 0;
    }

    /**
     * Stops the clock for good: the level is left or played again.
     */
    public void clear() {
        // Sets ended before stopping the clock, so a later resume or endGame has no effect.
        ended = true;
        clock.stop();
    }

    public void setSpeed(int speed) {
        if (listener != null) {
            listener.onStarsFound(speed);
        }
    }

    public void addTime(int seconds) {
        clock.add(seconds);
    }

    /**
     * Scores a match: two units for the pair, one more for each turn of the path and one for each
     * match of the combo before it.
     */
    public void showPath(PathResult path) {
        // Matches at 0 s, 2 s and 4.5 s give combo 1, 2, 3, because each gap to the previous match
        // is within 3000 ms. A fourth match at 8 s starts again at 1. With combo 3 and
        // computeBonus giving 2 for a two-turn path, the units are 2 + 2 + 3 - 1 = 6, which scale
        // turns into points.
        long now = System.currentTimeMillis();
        combo = combo > 0 && now - lastMatchTime <= COMBO_MILLIS ? combo + 1 : 1;
        lastMatchTime = now;
        scoreCounter.addScore(scoreCounter.scale(2 + scoreCounter.computeBonus(path) + combo - 1));
        // onCombo is sent from the second match in a row on, never for a lone match.
        if (combo > 1 && listener != null) {
            listener.onCombo(combo);
        }
    }

    public void showHint(TilePair pair) {
        if (listener != null) {
            listener.onHintShown(pair);
        }
    }

    public void hideHint(TilePair pair) {
        if (listener != null) {
            listener.onHintHidden(pair);
        }
    }

    public void onShuffled() {
        if (listener != null) {
            listener.onShuffled();
        }
    }

    /**
     * Ends the level once: the clock stops and the player is told.
     */
    public void endGame() {
        // The guard lets several end conditions call this freely. clear sets ended before the
        // listener runs, so a call back into endGame from onGameEnded returns here.
        if (ended) {
            return;
        }
        clear();
        if (listener != null) {
            listener.onGameEnded();
        }
    }

    /** The score. */
    public int getScore() {
        return scoreCounter.getScore();
    }

    /** The bonus for the time left in Level mode: one score unit a second. */
    public int getTimeBonus() {
        // Other modes give 0; 42 seconds left in Level mode gives scale(42).
        return level.getMode() == LevelMode.Level ? scoreCounter.scale(clock.getValue()) : 0;
    }

    /** The clock: the time left in Level mode, the time taken in the others. */
    public int getDuration() {
        return clock.getValue();
    }
}
