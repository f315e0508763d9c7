/*
 * Carries one level's changes to the scores table: set only the values that changed, then pass the
 * record to RecordStore.update, which writes each non-null field and skips the rest.
 */
package unnamed;

/**
 * The values to store for one level; fields left null keep what the table holds.
 */
public class LevelRecord {
    /**
     * Selects the row: RecordStore.update matches it against the table's level column.
     */
    public int id;
    /** 1: the level is open. */
    public Integer status;
    public Integer score;
    public Integer time;
    public Integer stars;

    public LevelRecord(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public Integer getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
