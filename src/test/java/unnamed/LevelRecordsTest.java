/*
 * Runs under Robolectric so that LevelLoader.load gets an Android Context. It checks how saved
 * records reach the loaded levels: RecordStore.update stores a record by level id, and a second
 * load shows its best score, time and stars and the unlock it grants.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelRecordsTest {

    /**
     * Reads only the first stage of each pack.
     */
    static GameState level(List<LevelPack> packs, int pack, int index) {
        return packs.get(pack).getStages().get(0).getLevels().get(index);
    }

    @Test
    public void aFinishedLevelsRecordIsStoredAndTheNextLevelUnlocked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<LevelPack> packs = LevelLoader.load(context);
        // Level ids run on across packs, so pack 1 starts at 364 and pack 2 at 720.
        assertEquals(364, level(packs, 1, 0).getId());
        assertEquals(720, level(packs, 2, 0).getId());
        assertTrue(level(packs, 0, 0).isUnlocked() && level(packs, 1, 0).isUnlocked() && level(packs, 2, 0).isUnlocked());
        assertFalse(level(packs, 0, 1).isUnlocked());

        LevelRecord record = new LevelRecord(0);
        record.setScore(320);
        record.setTime(25);
        record.setStars(3);
        RecordStore.update(record);
        LevelRecord next = new LevelRecord(1);
        // The test expects status 1 on level 1's record to unlock that level; level 2 has no
        // record and stays locked.
        next.setStatus(1);
        RecordStore.update(next);

        packs = LevelLoader.load(context);
        assertEquals(320, level(packs, 0, 0).getBestScore());
        assertEquals(25, level(packs, 0, 0).getBestTime());
        assertEquals(3, level(packs, 0, 0).getStars());
        assertTrue(level(packs, 0, 1).isUnlocked());
        assertFalse(level(packs, 0, 2).isUnlocked());
    }
}
