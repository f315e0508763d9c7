/*
 * Loads and saves per-level records in the scores table. open must run first: it creates the
 * static helper that update uses, and it copies every row's best score, best time, unlock flag and
 * stars onto the matching GameState. update then writes back only the fields a LevelRecord sets.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Map;

/**
 * The players' records in the scores table: one row per level, made when the table is created.
 */
public class RecordStore {
    public static ScoreDatabaseHelper helper;

    /**
     * Opens the table for these packs (creating it on the first start) and gives each level its
     * stored record.
     */
    public static void open(Context context, List<LevelPack> packs) {
        helper = new ScoreDatabaseHelper(context, packs);
        Map<Integer, GameState> levels = LevelLoader.byId(packs);
        try (Cursor c = helper.getReadableDatabase().rawQuery("select level, maxscore, mintime, isactive, star from scores", null)) {
            while (c.moveToNext()) {
                GameState level = levels.get(c.getInt(0));
                // A row whose level id matches no loaded level is skipped.
                if (level != null) {
                    level.setBestScore(c.getInt(1));
                    level.setBestTime(c.getInt(2));
                    // Only a stored 1 unlocks the level; any other value leaves it locked.
                    level.setUnlocked(c.getInt(3) == 1);
                    level.setBestStars(c.getInt(4));
                }
            }
        }
    }

    /**
     * Writes the values the record holds to its level's row.
     */
    public static void update(LevelRecord record) {
        ContentValues values = new ContentValues();
        if (record.status != null) {
            values.put("isactive", record.status);
        }
        if (record.score != null) {
            values.put("maxscore", record.score);
        }
        if (record.time != null) {
            values.put("mintime", record.time);
        }
        if (record.stars != null) {
            values.put("star", record.stars);
        }
        // A record with every field null sends no update at all; a record whose id has no row
        // updates zero rows and raises no error.
        if (values.size() > 0) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update("scores", values, "level = ?", new String[]{String.valueOf(record.id)});
        }
    }
}
