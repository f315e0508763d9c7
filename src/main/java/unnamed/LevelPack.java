/*
 * Holds one pack's stages in a public, mutable list that callers fill and walk in order; getStages
 * returns that same list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The levels of one mode of the menu, in stages.
 */
public class LevelPack {
    public List<LevelStage> stages = new ArrayList<>();

    public List<LevelStage> getStages() {
        return stages;
    }
}
