package unnamed;

public interface GameCallbacks {
    void onBlockAdded(TilePair tilePair);

    void onBlockRemoved(TilePair tilePair);

    void onFinish();

    void onLevelChanged(int level);

    void onPause();

    void onProgress(int freeze);

    void onReset();

    void onResume();

    void onScoreChanged(int _score);

    void onStart();
}
