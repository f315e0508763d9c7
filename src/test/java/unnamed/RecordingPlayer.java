/*
 * Implements GamePlayer for the engine tests and keeps only two things the engine reports: each
 * score passed to onProgress, in order, and how many times onGameEnded ran. Every other callback
 * is ignored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A GamePlayer for the engine tests: it records what the engine reports.
 */
public class RecordingPlayer implements GamePlayer {
    /**
     * Score reports in arrival order; the engine test checks that they rise strictly.
     */
    public List<Integer> scores = new ArrayList<>();
    /**
     * Number of onGameEnded calls; a finished game should give 1.
     */
    public int ends;

    @Override public void onProgress(int score) { scores.add(score); }
    @Override public void onTimeChanged(int value) { }
    @Override public void onHintShown(TilePair pair) { }
    @Override public void onGameEnded() { ends++; }
    @Override public void onShuffled() { }
    @Override public void onTimeUp() { }
    @Override public void onPathShown(PathResult path) { }
    @Override public void onHintHidden(TilePair pair) { }
    @Override public void onFinish() { }
    @Override public void onResumed() { }
    @Override public void onCombo(int combo) { }
    @Override public void start() { }
    @Override public void onStarsFound(int speed) { }
    @Override public void onMatched() { }
    @Override public void onCellSelected(GridCell cell) { }
    @Override public void onMovesChanged(int moves) { }
    @Override public void onCellDeselected(GridCell cell) { }
}
