/*
 * Turns the level text into LevelPack, LevelStage and GameState objects in one pass, then lets
 * RecordStore.open attach stored records to those same objects. Level ids run from 0 across every
 * pack in file order, so byId can key the whole game by them. load is the entry point, and parse
 * works on any Reader without touching Android.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the level data (assets/levels.txt, its format told at its top) into packs, then gives each
 * level its stored record.
 */
public class LevelLoader {
    public static final String FILE = "levels.txt";

    /**
     * try-with-resources closes the asset reader before records are opened, and an IOException
     * from either step reaches the caller.
     */
    public static List<LevelPack> load(Context context) throws IOException {
        List<LevelPack> packs;
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE), "UTF-8")) {
            packs = parse(reader);
        }
        RecordStore.open(context, packs);
        return packs;
    }

    /** The levels of all packs by id. */
    public static Map<Integer, GameState> byId(List<LevelPack> packs) {
        // Ids from parse are unique, so no entry replaces another; a repeated id would keep the
        // last level seen.
        Map<Integer, GameState> levels = new HashMap<>();
        for (LevelPack pack : packs) {
            for (LevelStage stage : pack.getStages()) {
                for (GameState level : stage.getLevels()) {
                    levels.put(level.getId(), level);
                }
            }
        }
        return levels;
    }

    /**
     * A layout line is "layout name text" and stores a named layout. A pack line starts a pack and
     * restarts level numbers. A stage line adds a stage to the current pack. Any other line is a
     * level: LevelMode name, theme, layout name, time, target score and star target. A pack must
     * come before its stages, a stage before its levels, and a layout before any level naming it.
     */
    public static List<LevelPack> parse(Reader reader) throws IOException {
        List<LevelPack> packs = new ArrayList<>();
        Map<String, String> layouts = new HashMap<>();
        BufferedReader in = new BufferedReader(reader);
        LevelPack pack = null;
        LevelStage stage = null;
        int id = 0;
        int number = 0;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            // Lines are trimmed and split on runs of whitespace, so no field can hold a space. A
            // blank line splits to one empty field and is skipped like a comment.
            String[] f = line.trim().split("\\s+");
            if (f[0].isEmpty() || f[0].startsWith("#")) {
                continue;
            }
            if (f[0].equals("layout")) {
                layouts.put(f[1], f[2]);
            } else if (f[0].equals("pack")) {
                pack = new LevelPack();
                packs.add(pack);
                number = 0;
            } else if (f[0].equals("stage")) {
                stage = new LevelStage();
                pack.getStages().add(stage);
            } else {
                // chapter is the stage's 1-based place in its pack, and number counts on across
                // stages. A pack with a 3-level stage then a 2-level stage gives the last two
                // levels chapter 2 and numbers 4 and 5. valueOf needs the exact LevelMode name,
                // and a missing or non-numeric field throws.
                GameState level = new GameState(id++, LevelMode.valueOf(f[0]), pack.getStages().size(), ++number,
                        f[1], layouts.get(f[2]), Integer.parseInt(f[3]), Integer.parseInt(f[4]), Integer.parseInt(f[5]));
                stage.getLevels().add(level);
            }
        }
        // Stage sizes are known only once every line is read, which is why stageTotal is set in
        // this second pass.
        for (LevelPack p : packs) {
            for (LevelStage s : p.getStages()) {
                for (GameState level : s.getLevels()) {
                    level.stageTotal = s.getLevels().size();
                }
            }
        }
        return packs;
    }
}
