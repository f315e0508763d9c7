/*
 * Serves two roles. Level instances are built by LevelLoader from a data line, and their record
 * fields and board geometry are filled in later through the setters. The static inventory instance
 * leaves its level fields at their defaults. rows and cols are derived from layout once, in the
 * constructor, and BoardFactory reads the geometry fields to place cells. starsForTime and
 * starsForScore turn a result into 0 to 3 stars using integer thirds.
 */
package unnamed;

import java.io.Serializable;

/**
 * A level: its rule, layout, time and targets from the level data, the player's record on it, and
 * the board geometry worked out for this screen. The one static instance, inventory, holds the
 * player's settings and items instead.
 */
public class GameState implements Serializable {
    public static final long serialVersionUID = 1L;

    /** The player's sound and music switches and item counts. */
    public static GameState inventory = new GameState();

    /**
     * Defaults for a fresh inventory: sound on, music off and no items.
     */
    public boolean soundOn = true;
    public boolean musicOn = false;
    public int promptCount;
    public int addTimeCount;
    public int refreshCount;

    public int id;
    public LevelMode mode;
    public int chapter;
    public int levelNumber;
    public String theme;
    /** Rows split by '/', see BoardLayout. */
    public String layout;
    /** With the empty ring round the layout. */
    public int rows;
    public int cols;
    /** Level mode: the time on the clock; TimeTask: the time limit. */
    public int timeLimit;
    public int targetScore;
    public int starTarget;
    /**
     * The constructor leaves this at 0; LevelLoader sets it to the size of the level's stage once
     * all lines are read.
     */
    public int stageTotal;

    public boolean unlocked;
    public int bestScore;
    public int bestTime;
    public int bestStars;

    /**
     * BoardFactory reads the cell size and offsets, so they must be set before a board is built.
     */
    public boolean layoutComputed;
    public int cellWidth;
    public int cellHeight;
    public int offsetX;
    public int offsetY;

    /**
     * Used for inventory, so every level field keeps its default and mode and layout stay null.
     */
    public GameState() {
    }

    /**
     * layout must be non-null. rows and cols repeat BoardLayout's sizing, so "1111/1111/1111"
     * gives 5 rows and 6 columns.
     */
    public GameState(int id, LevelMode mode, int chapter, int levelNumber, String theme, String layout,
                     int timeLimit, int targetScore, int starTarget) {
        this.id = id;
        this.mode = mode;
        this.chapter = chapter;
        this.levelNumber = levelNumber;
        this.theme = theme;
        this.layout = layout;
        this.rows = layout.split("/").length + 2;
        this.cols = layout.split("/")[0].length() + 2;
        this.timeLimit = timeLimit;
        this.targetScore = targetScore;
        this.starTarget = starTarget;
    }

    /**
     * Level mode: three stars with more than two thirds of the time left, two with more than a
     * third, one with any time left.
     */
    public int starsForTime(int timeLeft) {
        // Integer maths, multiplying before dividing: with timeLimit 100 the cut-offs are 66 and
        // 33. So 67 seconds left gives 3 stars, 66 gives 2, 33 gives 1 and 0 gives 0.
        if (timeLeft > timeLimit * 2 / 3) {
            return 3;
        } else if (timeLeft > timeLimit / 3) {
            return 2;
        }
        return timeLeft > 0 ? 1 : 0;
    }

    /**
     * Three stars at the target score, two at two thirds of it, one at a third.
     */
    public int starsForScore(int score) {
        // The cut-offs are inclusive: with targetScore 100, scores 100, 66 and 33 give 3, 2 and 1
        // stars, and 32 gives 0. A target of 0 gives 3 stars for any score of 0 or more.
        if (score >= targetScore) {
            return 3;
        } else if (score >= targetScore * 2 / 3) {
            return 2;
        }
        return score >= targetScore / 3 ? 1 : 0;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    public boolean isMusicOn() {
        return musicOn;
    }

    public void setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
    }

    public int getPromptCount() {
        return promptCount;
    }

    public void setPromptCount(int promptCount) {
        this.promptCount = promptCount;
    }

    public int getAddTimeCount() {
        return addTimeCount;
    }

    public void setAddTimeCount(int addTimeCount) {
        this.addTimeCount = addTimeCount;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public int getId() {
        return id;
    }

    public LevelMode getMode() {
        return mode;
    }

    public int getChapter() {
        return chapter;
    }

    /** The level's number within its pack, counted from 1. */
    public String getLevelNumber() {
        // Returned as text rather than as the int field.
        return String.valueOf(levelNumber);
    }

    /**
     * Chapter 2, level 5 gives "2-5".
     */
    public String getLevelName() {
        return chapter + "-" + levelNumber;
    }

    public String getTheme() {
        return theme;
    }

    public String getLayout() {
        return layout;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public int getTargetScore() {
        return targetScore;
    }

    public int getStarTarget() {
        return starTarget;
    }

    public int getStageTotal() {
        return stageTotal;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public int getBestScore() {
        return bestScore;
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

    /**
     * Returns bestStars, the stored best, not the stars for a current result.
     */
    public int getStars() {
        return bestStars;
    }

    public void setBestStars(int bestStars) {
        this.bestStars = bestStars;
    }

    public boolean isLayoutComputed() {
        return layoutComputed;
    }

    public void setLayoutComputed(boolean layoutComputed) {
        this.layoutComputed = layoutComputed;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    public int getCellHeight() {
        return cellHeight;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }
}
