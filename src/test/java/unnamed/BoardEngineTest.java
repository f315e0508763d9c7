/*
 * Checks BoardEngine's path search on boards drawn as text, then plays a shipped level to the end
 * through GameBoardController, making every move from the hint search. drawn overwrites every grid
 * cell, ring included, so each test sets the whole board. A RecordingPlayer collects the score
 * reports and end calls that the second test checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BoardEngineTest {

    /** The first level of the shipped data. */
    static GameState shippedLevel() throws IOException {
        // The path resolves against the working directory, so the test must run from the folder
        // that holds src.
        try (FileReader in = new FileReader("src/main/assets/levels.txt")) {
            return LevelLoader.parse(in).get(0).getStages().get(0).getLevels().get(0);
        }
    }

    /**
     * A board drawn as text, with the empty ring included: '.' empty, '#' an obstacle, a letter a
     * tile of that kind.
     */
    static BoardEngine drawn(String... rows) {
        // The layout covers only the cells inside the ring: a 5-wide, 3-row drawing gives "111",
        // and a 4-row one gives "111/111". The loop below then sets every kind.
        String inner = String.join("/", Collections.nCopies(rows.length - 2, "1".repeat(rows[0].length() - 2)));
        BoardEngine board = new BoardEngine(new GameState(0, LevelMode.Time, 1, 1, "classic", inner, 0, 100, 0));
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length(); c++) {
                char ch = rows[r].charAt(c);
                board.getGrid()[r][c].setKind(ch == '.' ? CellState.EMPTY : ch == '#' ? CellState.BLOCKED : ch - 'A' + 1);
            }
        }
        return board;
    }

    @Test
    public void findLinkJoinsByAtMostTwoTurns() {
        BoardEngine straight = drawn(
                ".....",
                ".A.A.",
                ".....");
        GridCell[][] g = straight.getGrid();
        assertEquals(List.of(g[1][1], g[1][3]), straight.findLink(g[1][1], g[1][3]).getCells());

        BoardEngine oneTurn = drawn(
                ".....",
                ".A...",
                ".B.A.",
                ".....");
        g = oneTurn.getGrid();
        // The other corner, [2][1], holds B, so the path runs along row 1 to the corner [1][3] and
        // then down.
        assertEquals(List.of(g[1][1], g[1][3], g[2][3]), oneTurn.findLink(g[1][1], g[2][3]).getCells());

        BoardEngine twoTurns = drawn(
                "......",
                ".ABBA.",
                "......");
        g = twoTurns.getGrid();
        // The Bs fill row 1, so the link leaves through ring row 0 and lists both ends and two
        // corners.
        assertEquals(List.of(g[1][1], g[0][1], g[0][4], g[1][4]), twoTurns.findLink(g[1][1], g[1][4]).getCells());
        // 'A' and 'B' differ in kind, and the test expects null even though they are neighbours.
        assertNull(twoTurns.findLink(g[1][1], g[1][2]));

        BoardEngine walledIn = drawn(
                ".......",
                ".#####.",
                ".#A#...",
                ".#####.",
                ".....A.",
                ".......");
        g = walledIn.getGrid();
        // Obstacles box in the first A on all four sides, so no path exists at any number of
        // turns.
        assertNull(walledIn.findLink(g[2][2], g[4][5]));
    }

    @Test
    public void aShippedLevelIsPlayedToItsEnd() throws IOException {
        RecordingPlayer player = new RecordingPlayer();
        GameBoardController game = new GameBoardController(shippedLevel(), player);
        int pairs = 0;
        while (game.hasTilesLeft()) {
            TilePair pair = game.findHintPair();
            if (pair == null) {
                // With no linkable pair, refreshBoard rearranges the tiles and the search runs
                // again; no pair is counted.
                game.refreshBoard();
                continue;
            }
            game.selectPiece(pair.getFirst());
            game.selectPiece(pair.getSecond());
            pairs++;
        }
        assertEquals(8, pairs);
        assertEquals(8, game.moveCount);
        // Each pair adds a score report and one more comes besides, so 8 pairs give 9. They must
        // rise strictly and end at getScore.
        assertEquals(pairs + 1, player.scores.size());
        for (int i = 1; i < player.scores.size(); i++) {
            assertTrue(player.scores.get(i) > player.scores.get(i - 1));
        }
        assertEquals((int) player.scores.get(pairs), game.getScore());
        assertEquals(1, player.ends);
    }
}
