/*
 * Keeps a running score and reports each new total to an optional GameCallbacks listener.
 */
package unnamed;

/**
 * 得分计数器
 */
public class ScoreCounter {
    public int score = 0;
    public GameCallbacks listener;

    public ScoreCounter(GameCallbacks listener) {
        this.listener = listener;

        // 初始得分为 0
        if (listener != null) {
            listener.onProgress(0);
        }
    }

    // 玩家得分增加
    public void addScore(int points) {
        score += points;

        // 通知游戏得分更新
        if (listener != null) {
            listener.onProgress(score);
        }
    }

    /**
     * A path of n cells pays (n − 2)·pointBonus, so 5 cells give 3·pointBonus and 2 cells give 0.
     */
    public int computeBonus(PathResult path) {
        return (path.getCells().size() - 2) * CellState.pointBonus;
    }

    public int getScore() {
        return score;
    }

    // 分数倍率缩放
    public int scale(int score) {
        return CellState.scoreRate * score;
    }
}
