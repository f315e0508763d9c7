/*
 * Creates and seeds a SQLite scores table with one row per level. Level ids are handed out in
 * pack, stage, level order, and each row starts with zero score, time, stars and upload flag.
 * isactive is 1 only for levels that isSpecialLevel accepts. onCreate makes the table and seeds
 * it; onUpgrade seeds again without dropping anything and relies on the primary key to reject rows
 * that already exist.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Database version is GameConfig.dbVersion, so changing that value triggers onUpgrade.
 */
public class ScoreDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The pack, stage and level nesting fixes each level's id, so reordering these lists changes
     * which row belongs to which level.
     */
    public List<LevelPack> levelGroups;

    public ScoreDatabaseHelper(Context context, List<LevelPack> packs) {
        super(context, GameConfig.dbFileName, null, GameConfig.dbVersion);
        this.levelGroups = packs;
    }

    /**
     * openLevels must be ascending, because the scan stops at the first entry at or above
     * level. With {0, 5}, levels 0 and 5 are special while 3 and 7 are not. An empty array makes
     * every level special.
     */
    public final boolean isSpecialLevel(int level) {
        int[] activeLevels = GameConfig.openLevels;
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

    public final void insertInitialScores(SQLiteDatabase db) {
        db.beginTransaction();
        // levelId runs on across packs, while rank is the stage index within its pack; e.g. a
        // first pack with stages of 3 and 2 levels yields ids 0-4 with ranks 0,0,0,1,1, and the
        // next pack starts at id 5, rank 0.
        int levelId = 0;
        for (int pack = 0; pack < this.levelGroups.size(); pack++) {
            for (int stage = 0; stage < this.levelGroups.get(pack).getStages().size(); stage++) {
                int index = 0;
                while (index < this.levelGroups.get(pack).getStages().get(stage).getLevels().size()) {
                    if (isSpecialLevel(levelId)) {
                        try {
                            Integer level = Integer.valueOf(levelId);
                            Integer rank = Integer.valueOf(stage);
                            Integer zero = 0;
                            // A failed insert, such as one with a duplicate level key, is caught
                            // so the loop and the transaction carry on.
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", new Object[]{level, rank, zero, zero, 1, zero, zero});
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", new Object[]{Integer.valueOf(levelId), Integer.valueOf(stage), 0, 0, 0, 0, 0});
                        } catch (Exception e2) {
                            e2.getMessage();
                        }
                    }
                    index++;
                    levelId++;
                }
            }
        }
        // Marking the transaction successful before ending it commits every insert that did not
        // fail.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public final void insertMissingScores(SQLiteDatabase db) {
        db.beginTransaction();
        // levelId starts at 0 here, so the levels of the pack at index 4 take ids from 0 upward,
        // and ids already in the table are rejected and skipped. With fewer than five packs
        // nothing is inserted.
        int levelId = 0;
        if (4 < this.levelGroups.size()) {
            for (int stage = 0; stage < this.levelGroups.get(4).getStages().size(); stage++) {
                for (int j = 0; j < this.levelGroups.get(4).getStages().get(stage).getLevels().size(); j++) {
                    if (isSpecialLevel(levelId)) {
                        try {
                            Object[] args = new Object[7];
                            args[0] = Integer.valueOf(levelId);
                            args[1] = Integer.valueOf(stage);
                            Integer zero = 0;
                            args[2] = zero;
                            args[3] = zero;
                            args[4] = 1;
                            args[5] = zero;
                            args[6] = zero;
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", args);
                        } catch (Exception e) {
                        }
                    } else {
                        try {
                            db.execSQL("insert into scores(level, rank, maxscore, mintime, isactive, star, isupload) values(?,?,?,?,?,?,?)", new Object[]{Integer.valueOf(levelId), Integer.valueOf(stage), 0, 0, 0, 0, 0});
                        } catch (Exception e2) {
                            e2.getMessage();
                        }
                    }
                    levelId++;
                }
            }
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table scores(level int primary key, rank int, maxscore int, mintime int, isactive int, star int, isupload int);");
        // Seeding runs after the create statement, in a transaction of its own.
        insertInitialScores(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Neither version number is read; existing rows keep their scores because re-inserting
        // their ids fails on the primary key.
        insertInitialScores(db);
        insertMissingScores(db);
    }
}
