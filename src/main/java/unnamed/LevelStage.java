/*
 * Holds one stage's levels as GameState objects in a public, mutable list; getLevels returns that
 * list itself, not a copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A stage of a pack: the levels shown on one page of the rank screen.
 */
public class LevelStage {
    public List<GameState> levels = new ArrayList<>();

    public List<GameState> getLevels() {
        return levels;
    }
}
