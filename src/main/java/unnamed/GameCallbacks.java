/*
 * Callbacks a game reports through: hints shown or hidden, timing, shuffling, score, combos, pause
 * resume and ending.
 */
package unnamed;

public interface GameCallbacks {
    void onHintShown(TilePair tilePair);

    void onHintHidden(TilePair tilePair);

    void onFinish();

    void onTimeChanged(int clock);

    void onShuffled();

    void onProgress(int score);

    void onGameEnded();

    void onResumed();

    void onCombo(int combo);

    void onTimeUp();
}
