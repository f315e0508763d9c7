/*
 * Robolectric tests that drive GameActivity as a player would, through the TestApp helpers: open a
 * level, tap tiles and buttons, let queued work run with TestApp.idle, then check the engine, the
 * inventory, the coins, the dialogs shown and the scores table rows read back through
 * RecordStore.helper. Every test starts from TestApp.reset, and tearDown stops the clocks and
 * timers the activity started, because some tests sleep for real seconds while those timers run.
 */
package com.cytatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.cytatec.game.view.GameCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CellState;
import unnamed.FailDialog;
import unnamed.GameBoardController;
import unnamed.GameConfig;
import unnamed.GameState;
import unnamed.GridCell;
import unnamed.LevelMode;
import unnamed.RecordStore;
import unnamed.TaskCompleteDialog;
import unnamed.TilePair;
import unnamed.TimeModeDialog;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    @Before
    public void setUp() {
        // The tests count from a fresh start, with three hints, three refreshes, three add-time
        // items and no coins, so reset must come first.
        TestApp.reset();
    }

    @After
    public void tearDown() {
        // The game's clocks run on timer threads: stop them with the screen.
        GameActivity game = (GameActivity) TestApp.controller.get();
        // aFreeHintComesAfterSixSecondsWithoutAMatch has already destroyed the activity, so
        // pausing is done only while it is still alive.
        if (!game.isDestroyed()) {
            TestApp.controller.pause();
        }
        game.gameEngine.release();
        // idleTimer may be null, but the engine is released in every case.
        if (game.idleTimer != null) {
            game.idleTimer.cancel();
        }
    }

    /**
     * Flattens the grid's kinds, EMPTY cells included, and sorts them, so two boards that hold the
     * same tiles in other places compare equal.
     */
    static List<Integer> kinds(GridCell[][] grid) {
        List<Integer> kinds = new ArrayList<>();
        for (GridCell[] row : grid) {
            for (GridCell cell : row) {
                kinds.add(cell.getKind());
            }
        }
        Collections.sort(kinds);
        return kinds;
    }

    /**
     * Reads one int column of a level's row; the column name is pasted into the SQL, so only the
     * fixed names the tests pass belong here. A level with no row makes getInt throw, because
     * moveToFirst finds nothing.
     */
    static int column(String column, int level) {
        try (Cursor c = RecordStore.helper.getReadableDatabase().rawQuery("select " + column + " from scores where level = ?", new String[]{String.valueOf(level)})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void twoEqualTilesJoinedByAPathVanishAndScore() {
        GameActivity game = TestApp.openLevel(0, true);
        TilePair pair = game.gameEngine.findHintPair();
        TestApp.card(game, pair.getFirst()).performClick();
        TestApp.card(game, pair.getSecond()).performClick();
        // The path view shows at once, and both cells read EMPTY straight after the second click,
        // before any waiting.
        assertEquals(View.VISIBLE, game.pathView.getVisibility());
        assertEquals(CellState.EMPTY, pair.getFirst().getKind());
        assertEquals(CellState.EMPTY, pair.getSecond().getKind());
        int first = game.gameEngine.getScore();
        assertTrue(first > 0);
        // A short wait lets the first match's work run while staying quick enough for the next
        // match to count as a combo.
        TestApp.idle(50);

        TestApp.join(game, game.gameEngine.findHintPair());
        // A quick second match is a combo, worth a score unit more than a lone one.
        assertEquals(2, game.gameEngine.solver.combo);
        assertTrue(game.gameEngine.getScore() - first >= 30);
        // After 1500 ms the emptied cell no longer has a card view, so card returns null.
        TestApp.idle(1500);
        assertNull(TestApp.card(game, pair.getFirst()));
    }

    @Test
    public void twoDifferentTilesDoNotJoin() {
        GameActivity game = TestApp.openLevel(0, true);
        GridCell[][] grid = game.gameEngine.getPieces();
        GridCell a = grid[1][1];
        GridCell b = null;
        // The scan keeps the last reachable tile whose kind differs from a's.
        for (GridCell[] row : grid) {
            for (GridCell cell : row) {
                if (GridCell.isReachable(cell) && !cell.hasSameKind(a)) {
                    b = cell;
                }
            }
        }
        int kind = a.getKind();
        TestApp.card(game, a).performClick();
        TestApp.card(game, b).performClick();
        assertEquals(kind, a.getKind());
        // A failed pair clears nothing: a keeps its kind, and the selection moves to b, ready to
        // pair with the next tap.
        assertSame(b, game.gameEngine.selectedCell);
        assertEquals(0, game.gameEngine.getScore());
    }

    @Test
    public void aHintShowsAJoinablePairForAHintItem() {
        GameActivity game = TestApp.openLevel(0, true);
        TestApp.tap(game.findViewById(ViewIds.prompt));
        // One tap spends one of the three hints and stores the pair as pendingMove.
        TilePair hint = game.gameEngine.pendingMove;
        assertTrue(hint.getFirst().hasSameKind(hint.getSecond()));
        assertNotNull(game.gameEngine.findLink(hint.getFirst(), hint.getSecond()));
        assertEquals(2, GameState.inventory.getPromptCount());
        assertEquals("2", TestApp.text(game, ViewIds.prompt_txt));
        GameCard hinted = TestApp.card(game, hint.getFirst());
        // The card's last child is the blinking outline.
        View outline = hinted.getChildAt(hinted.getChildCount() - 1);
        assertEquals(View.VISIBLE, outline.getVisibility());

        // Picking a tile takes the hint away.
        TestApp.card(game, hint.getSecond()).performClick();
        assertEquals(View.INVISIBLE, outline.getVisibility());
    }

    @Test
    public void aHintWithNoneLeftOpensTheStore() {
        GameActivity game = TestApp.openLevel(0, true);
        GameState.inventory.setPromptCount(0);
        TestApp.tap(game.findViewById(ViewIds.prompt));
        assertNull(game.gameEngine.pendingMove);
        Dialog store = TestApp.latestDialog();
        assertTrue(store.isShowing());
        assertNotNull(store.findViewById(ViewIds.store_pro_fm));
        // The game clock is stopped while the store is open, which shows as a null timer.
        assertNull(game.gameEngine.solver.clock.timer);

        // Nothing is bought past an item's cap.
        TestApp.coins().setCoins(100);
        GameState.inventory.setAddTimeCount(GameConfig.maxAddTimeCount);
        TestApp.tap(store, ViewIds.store_add_fm);
        // With the add-time count already at its cap, the purchase is refused and all 100 coins
        // stay.
        assertEquals(100, TestApp.coins().getCoins());
        assertEquals(GameConfig.maxAddTimeCount, GameState.inventory.getAddTimeCount());
    }

    @Test
    public void aFreeHintComesAfterSixSecondsWithoutAMatch() throws Exception {
        GameActivity game = TestApp.openLevel(0, true);
        TestApp.join(game, game.gameEngine.findHintPair());
        // The idle hint runs on a real timer thread, so the test waits past six seconds in real
        // time, then lets posted work run.
        Thread.sleep(6500);
        TestApp.idle(10);
        assertNotNull(game.gameEngine.pendingMove);
        // A free hint leaves the count at three.
        assertEquals(3, GameState.inventory.getPromptCount());

        // Leaving the game stops the idle hint's timer.
        TestApp.controller.pause().stop().destroy();
        // schedule throws IllegalStateException once the timer is cancelled, which shows that
        // destroy cancelled it.
        assertThrows(IllegalStateException.class, () -> game.idleTimer.schedule(game.new IdleHintTask(), 6000));
    }

    @Test
    public void shuffleMixesTheTilesForARefreshItem() {
        GameActivity game = TestApp.openLevel(0, true);
        List<Integer> before = kinds(game.gameEngine.getPieces());
        TestApp.tap(game.findViewById(ViewIds.refresh));
        // The shuffle moves tiles but keeps the same set of kinds, and it spends one refresh,
        // three down to two.
        assertEquals(before, kinds(game.gameEngine.getPieces()));
        assertEquals(2, GameState.inventory.getRefreshCount());
        assertEquals("2", TestApp.text(game, ViewIds.refresh_txt));
    }

    @Test
    public void aBoardLeftWithoutAJoinablePairShufflesItself() {
        GameActivity game = TestApp.openLevel(0, true);
        GridCell[][] g = game.gameEngine.getPieces();
        for (GridCell[] row : g) {
            for (GridCell cell : row) {
                cell.setKind(CellState.EMPTY);
            }
        }
        // Two pairs set crosswise in a corner can't be joined; a third pair can.
        g[1][1].setKind(1);
        g[1][2].setKind(2);
        g[2][1].setKind(2);
        g[2][2].setKind(1);
        g[4][3].setKind(3);
        g[4][4].setKind(3);
        // Rebuilds the cards from the edited grid so the views match the new tiles.
        game.cardsView.createCards(false);
        TestApp.join(game, new TilePair(g[4][3], g[4][4]));
        TestApp.idle(100);
        // Once the third pair is gone only the crossed pairs remain, so the board shuffles by
        // itself; that shuffle also takes one refresh item.
        assertFalse(game.gameEngine.isStuck());
        assertEquals(2, GameState.inventory.getRefreshCount());
    }

    @Test
    public void addTimePutsSecondsOnTheClockForAnItem() {
        GameActivity game = TestApp.openLevel(0, true);
        // Pausing stops the running clock, so the ten manual ticks are the only change to the
        // time.
        game.gameEngine.pause();
        for (int i = 0; i < 10; i++) {
            game.gameEngine.solver.clock.tick();
        }
        int before = game.gameEngine.getTime();
        TestApp.tap(game.findViewById(ViewIds.addTime));
        // Add time puts exactly 6 on the clock: a time of 50 becomes 56.
        assertEquals(before + 6, game.gameEngine.getTime());
        assertEquals(2, GameState.inventory.getAddTimeCount());
    }

    @Test
    public void thePauseDialogStopsTheClockAndContinuesRetriesOrGoesToTheMenu() throws Exception {
        GameActivity game = TestApp.openLevel(0, true);
        TestApp.tap(game.findViewById(ViewIds.pause_btn));
        int paused = game.gameEngine.getTime();
        Thread.sleep(2000);
        // Two real seconds pass while paused, and the time does not change.
        assertEquals(paused, game.gameEngine.getTime());
        TestApp.tap(TestApp.latestDialog(), ViewIds.pause_continue_btn);
        assertNotNull(game.gameEngine.solver.clock.timer);

        GameBoardController engine = game.gameEngine;
        TestApp.tap(game.findViewById(ViewIds.pause_btn));
        TestApp.tap(TestApp.latestDialog(), ViewIds.pause_retry_btn);
        // Retry builds a new engine; the old engine's clock must stay stopped, so its time holds
        // across two more seconds.
        assertNotSame(engine, game.gameEngine);
        int left = engine.getTime();
        Thread.sleep(2000);
        assertEquals(left, engine.getTime());

        TestApp.tap(game.findViewById(ViewIds.pause_btn));
        TestApp.tap(TestApp.latestDialog(), ViewIds.pause_menu_btn);
        assertTrue(game.isFinishing());
    }

    @Test
    public void whenTheTimeRunsOutTheGameIsOver() {
        GameActivity game = TestApp.openLevel(0, true);
        game.gameEngine.pause();
        // The loop ticks timeLimit + 2 times, for example 102 times for a 100-second limit, which
        // runs the clock past its end.
        for (int i = 0; i <= BaseActivity.levels.get(0).getTimeLimit() + 1; i++) {
            game.gameEngine.solver.clock.tick();
        }
        // The fail dialog appears after a delay, so 1600 ms of queued work runs first.
        TestApp.idle(1600);
        Dialog over = TestApp.latestDialog();
        assertTrue(over.isShowing());
        assertEquals("Time is up!", ((TextView) over.findViewById(ViewIds.fail_score_title)).getText().toString());
    }

    @Test
    public void aClearedLevelIsRecordedTheNextOpensAndNextPlaysIt() {
        GameActivity game = TestApp.openLevel(0, true);
        TestApp.playToEnd(game);
        Dialog result = TestApp.latestDialog();
        assertTrue(result.isShowing());
        assertNotNull(result.findViewById(ViewIds.success_button_ok));
        // Clearing level 0 unlocks level 1 both in memory and in its row, and stores level 0's
        // score as that row's maxscore.
        assertTrue(BaseActivity.levels.get(1).isUnlocked());
        assertEquals(1, column("isactive", 1));
        assertEquals(game.gameEngine.getLevelScore(), column("maxscore", 0));
        assertTrue(BaseActivity.levels.get(0).getStars() > 0);

        // Two quick taps on Next move on one level.
        View next = result.findViewById(ViewIds.success_button_ok);
        next.performClick();
        next.performClick();
        // The 1000 ms wait lets the next level load before its id is read.
        TestApp.idle(1000);
        assertEquals(1, game.getLevel().getId());
    }

    @Test
    public void aLockedLevelIsUnlockedForFiveHundredCoins() {
        TestApp.coins().setCoins(600);
        GameActivity game = TestApp.openLevel(1, false);
        assertEquals(View.VISIBLE, game.findViewById(ViewIds.unlock_shadow_rl).getVisibility());
        TestApp.tap(game.findViewById(ViewIds.coins_fm));
        // Level 1 opens locked, and with 600 coins the unlock tap leaves 600 - 500 = 100.
        assertEquals(100, TestApp.coins().getCoins());
        assertEquals(View.GONE, game.findViewById(ViewIds.unlock_shadow_rl).getVisibility());
        assertTrue(BaseActivity.levels.get(1).isUnlocked());
        assertEquals(1, column("isactive", 1));

        TestApp.controller.pause();
        TestApp.controller.resume();
        // Pausing and resuming after the unlock restarts the clock, so its timer is set again.
        assertNotNull(game.gameEngine.solver.clock.timer);
    }

    @Test
    public void aTimeLevelKeepsTheBestTime() {
        // Level 364 ends in a TimeModeDialog; the time taken becomes the row's mintime, and level
        // 365 opens.
        GameActivity game = TestApp.openLevel(364, true);
        TestApp.playToEnd(game);
        Dialog result = TestApp.latestDialog();
        assertTrue(result instanceof TimeModeDialog && result.isShowing());
        assertEquals("New record time!", ((TextView) result.findViewById(ViewIds.dialog_title)).getText().toString());
        assertEquals(game.gameEngine.getTime(), column("mintime", 364));
        assertTrue(BaseActivity.levels.get(365).isUnlocked());
    }

    @Test
    public void aScoreTaskPaysWhenItsTargetIsReached() {
        GameActivity game = TestApp.openLevel(720, true);
        // A higher best from an earlier run stays the best.
        game.getLevel().setBestScore(100000);
        TestApp.playToEnd(game);
        // The run scores below 100000, so the stored best stays; the target is still met, and the
        // task pays twice rewardCoins, counted from zero coins.
        assertEquals(100000, game.getLevel().getBestScore());
        assertTrue(game.gameEngine.getScore() >= game.getLevel().getTargetScore());
        Dialog result = TestApp.latestDialog();
        assertTrue(result instanceof TaskCompleteDialog && result.isShowing());
        assertEquals("Task complete!", ((TextView) result.findViewById(ViewIds.dialog_title)).getText().toString());
        assertEquals(2 * GameConfig.rewardCoins, TestApp.coins().getCoins());
    }

    @Test
    public void aScoreTaskBelowItsTargetFails() {
        GameActivity game = TestApp.openLevel(720, true);
        // A target of 100000 is out of reach, so clearing the board still fails the task and pays
        // nothing.
        game.getLevel().targetScore = 100000;
        TestApp.playToEnd(game);
        Dialog result = TestApp.latestDialog();
        assertTrue(result instanceof FailDialog && result.isShowing());
        assertEquals("Task failed", ((TextView) result.findViewById(ViewIds.fail_score_title)).getText().toString());
        assertEquals(0, TestApp.coins().getCoins());
    }

    @Test
    public void aTimeTaskClearedWithinItsLimitPasses() {
        GameActivity game = TestApp.openLevel(748, true);
        assertEquals(LevelMode.TimeTask, game.getLevel().getMode());
        TestApp.playToEnd(game);
        assertTrue(game.gameEngine.getTime() <= game.getLevel().getTimeLimit());
        Dialog result = TestApp.latestDialog();
        assertTrue(result instanceof TaskCompleteDialog && result.isShowing());
        // A board cleared within the time limit makes the task dialog show its pass mark.
        assertEquals(View.VISIBLE, result.findViewById(ViewIds.task_pass).getVisibility());

        // Two quick taps on Next move on one level.
        View next = result.findViewById(ViewIds.btnAgainOrNext);
        next.performClick();
        next.performClick();
        TestApp.idle(1000);
        assertEquals(749, game.getLevel().getId());
    }

    @Test
    public void aStarLevelEndsWhenItsStarsAreCollected() {
        GameActivity game = TestApp.openLevel(776, true);
        int stars = game.getLevel().getStarTarget();
        TestApp.playToEnd(game);
        assertEquals(stars, game.gameEngine.starsFound);
        // The score switcher shows found/target, for example 5/5 for a five-star level, and the
        // result comes in a TimeModeDialog.
        assertEquals(stars + "/" + stars, ((TextView) game.views.scoreSwitcher.getCurrentView()).getText().toString());
        assertTrue(TestApp.latestDialog() instanceof TimeModeDialog);
    }
}
