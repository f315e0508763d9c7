package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Database version is GameConfig.minStars, so changing that value triggers onUpgrade.
 */
public class ScoreDatabaseHelper extends SQLiteOpenHelper {
    public List<LevelPack> levelGroups;

    public ScoreDatabaseHelper(Context context, List<LevelPack> list) {
        super(context, GameConfig.dbFileName, null, GameConfig.minStars);
        this.levelGroups = list;
    }

    /**
     * starThresholds must be ascending, because the scan stops at the first entry at or above
     * level. With {0, 5}, levels 0 and 5 are special while 3 and 7 are not. An empty array makes
     * every level special.
     */
    public final boolean isSpecialLevel(int level) {
        int[] activeLevels = GameConfig.starThresholds;
        if (activeLevels.length == 0) {
            return true;
        }
        for (int activeLevel : activeLevels) {
            if (activeLevel >= level) {
                return activeLevel == level;
            }
        }
        return false;
    }

    /**
     * Level numbers are a running count across every pack and stage, and rank is the stage index
     * within its pack. A failing insert, such as a duplicate primary key on upgrade, is skipped.
     * The transaction is still committed.
     */
    public final void insertInitialScores(SQLiteDatabase db) {
        db.beginTransaction();
        int i = 0;
        for (int i2 = 0; i2 < this.levelGroups.size(); i2++) {
            for (int i3 = 0; i3 < this.levelGroups.get(i2).getStages().size(); i3++) {
                int i4 = 0;
                while (i4 < ((LevelStage) this.levelGroups.get(i2).getStages().get(i3)).getLevels().size()) {
                    // Special levels start with isactive = 1. All others start at 0.
                    if (isSpecialLevel(i)) {
                        try {
                            Integer level = Integer.valueOf(i);
                            Integer rank = Integer.valueOf(i3);
                            Integer zero = 0;
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", new Object[]{level, rank, zero, zero, 1, zero, zero});
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        try {
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", new Object[]{Integer.valueOf(i), Integer.valueOf(i3), 0, 0, 0, 0, 0});
                        } catch (Exception e2) {
                            e2.getMessage();
                        }
                    }
                    i4++;
                    i++;
                }
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public final void insertMissingScores(SQLiteDatabase db) {
        db.beginTransaction();
        int i = 0;
        // Runs only when there are at least five packs. Level numbers restart at 0 and count only
        // the levels of pack 4.
        if (4 < this.levelGroups.size()) {
            for (int i2 = 0; i2 < this.levelGroups.get(4).getStages().size(); i2++) {
                for (int i3 = 0; i3 < ((LevelStage) this.levelGroups.get(4).getStages().get(i2)).getLevels().size(); i3++) {
                    if (isSpecialLevel(i)) {
                        try {
                            Object[] args = new Object[7];
                            args[0] = Integer.valueOf(i);
                            args[1] = Integer.valueOf(i2);
                            Integer zero = 0;
                            args[2] = zero;
                            args[3] = zero;
                            args[4] = 1;
                            args[5] = zero;
                            args[6] = zero;
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", args);
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    } else {
                        try {
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", new Object[]{Integer.valueOf(i), Integer.valueOf(i2), 0, 0, 0, 0, 0});
                        } catch (Exception e2) {
                            e2.getMessage();
                        }
                    }
                    i++;
                }
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table scores(level int primary key, rank int, maxscore int, mintime int, isactive int, star int, isupload int);");
        insertInitialScores(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        insertInitialScores(db);
        insertMissingScores(db);
    }
}
