/*
 * A plain holder of one finished level's outcome, filled through its setters and read by the
 * result dialogs; TimeModeDialog, for one, reads isWon, getTime and getBestTime and passes both
 * times to GameUtils.formatTime. All fields are public and start as false or zero, so a dialog
 * shows zero for any value nobody set.
 */
package unnamed;

/**
 * How a level ended, for the result dialogs.
 */
public class LevelResult {
    public boolean won;
    public int score;
    public int time;
    public int stars;
    public int bestScore;
    public int bestTime;
    public int moves;
    public int levelId;
    public int stageTotal;
    public int playerLevel;
    public int bonus;
    /**
     * There is no setter for this flag, so isChampion returns false unless the public field is
     * assigned directly.
     */
    public boolean champion;

    public boolean isWon() {
        return won;
    }

    public void setWon(boolean won) {
        this.won = won;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setBestScore(int bestScore) {
        this.bestScore = bestScore;
    }

    public int getBestTime() {
        return bestTime;
    }

    public void setBestTime(int bestTime) {
        this.bestTime = bestTime;
    }

    public void setMoves(int moves) {
        this.moves = moves;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setStageTotal(int stageTotal) {
        this.stageTotal = stageTotal;
    }

    public void setPlayerLevel(int playerLevel) {
        this.playerLevel = playerLevel;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getBonus() {
        return bonus;
    }

    public boolean isChampion() {
        return champion;
    }
}
