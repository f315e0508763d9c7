package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class BoardEngineTest {

    /** The first level of the shipped data's given pack. */
    static GameState shippedLevel(int pack) throws IOException {
        try (FileReader in = new FileReader("src/main/assets/levels.txt")) {
            return LevelLoader.parse(in).get(pack).getStages().get(0).getLevels().get(0);
        }
    }

    /**
     * A board drawn as text, with the empty ring included: '.' empty, '#' an obstacle, a letter a
     * tile of that kind.
     */
    static GameBoard2 drawn(String... rows) {
        String inner = String.join("/", Collections.nCopies(rows.length - 2, "1".repeat(rows[0].length() - 2)));
        GameBoard2 board = new GameBoard2(new GameState(0, LevelMode.Time, 1, 1, "classic", inner, 0, 100, 0));
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length(); c++) {
                char ch = rows[r].charAt(c);
                board.getGrid()[r][c].setKind(ch == '.' ? CellState.EMPTY : ch == '#' ? CellState.BLOCKED : ch - 'A' + 1);
            }
        }
        return board;
    }

    public static List<Integer> kinds(GridCell[][] grid) {
        List<Integer> kinds = new ArrayList<>();
        for (GridCell[] row : grid) {
            for (GridCell cell : row) {
                kinds.add(cell.getKind());
            }
        }
        Collections.sort(kinds);
        return kinds;
    }

    @Test
    public void findLinkJoinsByAtMostTwoTurns() {
        GameBoard2 straight = drawn(
                ".....",
                ".A.A.",
                ".....");
        GridCell[][] g = straight.getGrid();
        assertEquals(List.of(g[1][1], g[1][3]), straight.findLink(g[1][1], g[1][3]).getCells());

        GameBoard2 oneTurn = drawn(
                ".....",
                ".A...",
                ".B.A.",
                ".....");
        g = oneTurn.getGrid();
        assertEquals(List.of(g[1][1], g[1][3], g[2][3]), oneTurn.findLink(g[1][1], g[2][3]).getCells());

        GameBoard2 twoTurns = drawn(
                "......",
                ".ABBA.",
                "......");
        g = twoTurns.getGrid();
        assertEquals(List.of(g[1][1], g[0][1], g[0][4], g[1][4]), twoTurns.findLink(g[1][1], g[1][4]).getCells());
        assertNull(twoTurns.findLink(g[1][1], g[1][2]));

        GameBoard2 walledIn = drawn(
                ".......",
                ".#####.",
                ".#A#...",
                ".#####.",
                ".....A.",
                ".......");
        g = walledIn.getGrid();
        assertNull(walledIn.findLink(g[2][2], g[4][5]));
    }

    @Test
    public void shuffleKeepsTheTiles() throws IOException {
        GameBoard2 board = new GameBoard2(shippedLevel(0));
        List<Integer> before = kinds(board.getGrid());
        board.shuffle();
        assertEquals(before, kinds(board.getGrid()));
        assertEquals(CellState.EMPTY, board.getGrid()[0][0].getKind());
    }

    @Test
    public void aShippedLevelIsPlayedToItsEnd() throws IOException {
        RecordingPlayer player = new RecordingPlayer();
        GameBoardController game = new GameBoardController(shippedLevel(0), player);
        int pairs = 0;
        while (game.hasMatchesLeft()) {
            TilePair pair = game.findHintPair();
            if (pair == null) {
                game.refreshBoard();
                continue;
            }
            game.selectPiece(pair.getFirst());
            game.selectPiece(pair.getSecond());
            pairs++;
        }
        assertEquals(8, pairs);
        assertEquals(8, game.moveCount);
        assertEquals(pairs + 1, player.scores.size());
        for (int i = 1; i < player.scores.size(); i++) {
            assertTrue(player.scores.get(i) > player.scores.get(i - 1));
        }
        assertEquals((int) player.scores.get(pairs), game.getScore());
        assertEquals(1, player.ends);
    }

    @Test
    public void aHintShowsAJoinablePair() throws IOException {
        RecordingPlayer player = new RecordingPlayer();
        GameBoardController game = new GameBoardController(shippedLevel(0), player);
        game.showHint();
        TilePair hint = player.hints.get(0);
        assertTrue(hint.getFirst().hasSameKind(hint.getSecond()));
        assertNotNull(game.findLink(hint.getFirst(), hint.getSecond()));
    }

    @Test
    public void aStuckBoardIsShuffledUntilAPairJoins() {
        RecordingPlayer player = new RecordingPlayer();
        GameBoardController game = new GameBoardController(new GameState(0, LevelMode.Time, 1, 1, "classic", "11/11", 0, 100, 0), player);
        GridCell[][] g = game.getPieces();
        g[1][1].setKind(1);
        g[1][2].setKind(2);
        g[2][1].setKind(2);
        g[2][2].setKind(1);
        List<Integer> before = kinds(g);
        assertTrue(game.isStuck());
        game.refreshBoard();
        assertFalse(game.isStuck());
        assertEquals(before, kinds(g));
        assertEquals(1, player.shuffles);
    }

    @Test
    public void theClockEndsALevelModeLevelAtZero() {
        RecordingPlayer player = new RecordingPlayer();
        GameBoardController game = new GameBoardController(new GameState(0, LevelMode.Level, 1, 1, "classic", "11/11", 3, 0, 0), player);
        for (int i = 0; i < 4; i++) {
            game.solver.clock.tick();
        }
        assertEquals(List.of(3, 2, 1, 0), player.clock);
        assertEquals(0, player.timeOuts);
        game.solver.clock.tick();
        assertEquals(1, player.timeOuts);
        assertEquals(0, game.getTime());
    }
}
