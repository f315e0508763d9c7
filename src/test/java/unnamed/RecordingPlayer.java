package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A GamePlayer for the engine tests: it records what the engine reports.
 */
public class RecordingPlayer implements GamePlayer {
    public List<Integer> scores = new ArrayList<>();
    public int ends;

    @Override public void onProgress(int score) { scores.add(score); }
    @Override public void onLevelChanged(int value) { }
    @Override public void onBlockAdded(TilePair pair) { }
    @Override public void onReset() { ends++; }
    @Override public void onPause2() { }
    @Override public void onStateChanged() { }
    @Override public void setCallback(PathResult path) { }
    @Override public void onBlockRemoved(TilePair pair) { }
    @Override public void onFinish() { }
    @Override public void onResume2() { }
    @Override public void onScoreChanged(int combo) { }
    @Override public void start() { }
    @Override public void setSpeed(int speed) { }
    @Override public void stop2() { }
    @Override public void addListener(GridCell cell) { }
    @Override public void seekTo(int moves) { }
    @Override public void removeListener(GridCell cell) { }
}
