package unnamed;

public interface GameCallbacks {
    void onBlockAdded(TilePair tilePair);

    void onBlockRemoved(TilePair tilePair);

    void onFinish();

    void onLevelChanged(int level);

    void onPause2();

    void onProgress(int freeze);

    void onReset();

    void onResume2();

    void onScoreChanged(int _score);

    void onStateChanged();
}
