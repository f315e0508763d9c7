/*
 * Helpers every test calls. reset wipes the static state the app keeps across activities.
 * lastVisit and the ad gates set preferences and flags, and launch resolves the launcher from the
 * manifest and keeps its controller. The tap, touch, dialog and toast helpers drive and read the
 * UI. After each action the main looper is idled for a fixed time, so posted work and animations
 * run before any assertion. openLevel and playToEnd build on these to open a level and join hinted
 * pairs until the engine reports an end.
 */
package com.cytatec.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cytatec.game.view.GameCard;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import unnamed.AdManager;
import unnamed.BuildFlags;
import unnamed.GameState;
import unnamed.GridCell;
import unnamed.TilePair;
import unnamed.ServiceLocator;
import unnamed.TreasureSettings;
import unnamed.UiUtils;
import unnamed.ViewIds;

/**
 * Test helpers: a fresh start of the app, the launcher's screen, and a user's taps.
 */
public final class TestApp {
    /** The launched screen's lifecycle. */
    public static ActivityController<? extends Activity> controller;

    /** Clears what the app keeps for the life of its process, as a new start would. */
    public static void reset() {
        // Closes any helper left open by an earlier test before the rest is cleared.
        if (unnamed.RecordStore.helper != null) {
            unnamed.RecordStore.helper.close();
        }
        // Nulling the packs and clearing the level, piece and scaled caches makes the next
        // activity load them again.
        BaseActivity.packs = null;
        BaseActivity.packArray = null;
        BaseActivity.levels.clear();
        BaseActivity.pieceSets.clear();
        BaseActivity.scaledCache.clear();
        BaseActivity.inventoryLoaded = false;
        BaseActivity.soundManager = null;
        BaseActivity.musicController = null;
        GameState.inventory = new GameState();
        // Zeroing the last click time lets the first tap of a test pass the click guard.
        UiUtils.lastClickTime = 0;
        // Background tasks run at once, on the thread that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The menu was last opened this many days ago (0: today, so no daily reward is due). */
    public static void lastVisit(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        // The date is written as year,month,day. Calendar's zero-based month is shifted by one,
        // and Calendar.add rolls back over month and year ends.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_enter_splashprime", false)
                .putString("first_enter_splash_date", day.get(Calendar.YEAR) + "," + (day.get(Calendar.MONTH) + 1) + "," + day.get(Calendar.DATE))
                .apply();
    }

    /** The test flags that let the built-in ad list load through the ad SDK's stand-in. */
    public static void openAdGates() {
        BuildFlags.debug = true;
        AdManager.testMode = true;
        AdManager.useTestIds = true;
        // Dropping the singleton and its application makes the next getInstance build a new
        // manager under the new flags.
        AdManager.instance = null;
        AdManager.application = null;
    }

    public static void closeAdGates() {
        // BuildFlags.debug is left as openAdGates set it.
        AdManager.testMode = false;
        AdManager.useTestIds = false;
        AdManager.instance = null;
    }

    public static TreasureSettings coins() {
        // Reads the TreasureSettings that ServiceLocator holds for the application.
        return ServiceLocator.get(RuntimeEnvironment.getApplication(), TreasureSettings.class);
    }

    /** Opens the activity the manifest marks as launcher, as a tap on the app's icon does. */
    public static Activity launch() throws Exception {
        // setPackage limits the query to this app's own launcher entry, and the first match is
        // taken.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup runs create, start, post-create, resume and visible. The controller is kept for
        // tests that pause or stop the screen.
        controller = Robolectric.buildActivity(launcher, launch).setup();
        idle(100);
        return controller.get();
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock by millis, running every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the view, waits for its press animation, then clears the one-second click guard. */
    public static void tap(View view) {
        view.performClick();
        idle(500);
        // The guard is cleared after the wait, so the next tap is not dropped even when a test
        // taps back to back.
        UiUtils.lastClickTime = 0;
    }

    public static void tap(Dialog dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** A finger's tap at the middle of the view. */
    public static void tapCentre(View view) {
        // A down and an up at the same point 50 ms apart read as a tap, not a drag or a long
        // press.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the last toast: the app's own toast view, or a plain one. */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        if (toast == null) {
            return null;
        }
        // A toast with its own view uses the app's toast layout, whose text sits in
        // back_toast_txt.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(ViewIds.back_toast_txt)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a level as the rank screen does. */
    public static GameActivity openLevel(int id, boolean active) {
        // The rank screen has loaded the levels when it opens a game.
        Robolectric.buildActivity(BaseActivity.class).setup();
        // levels is filled when BaseActivity is set up. The level goes in as a Serializable under
        // level_cfg, alongside its index and the active flag.
        GameState level = BaseActivity.levels.get(id);
        Intent intent = new Intent().putExtra("levelIndex", id).putExtra("isActive", active).putExtra("level_cfg", level);
        ActivityController<GameActivity> screen = Robolectric.buildActivity(GameActivity.class, intent).setup();
        // Kept so that later lifecycle calls act on the game rather than on the menu.
        controller = screen;
        // 1000 ms lets the board deal and lay out its cards.
        idle(1000);
        GameActivity game = screen.get();
        // A deal can leave no joinable pair until a shuffle; the tests deal again for a pair to play.
        while (game.gameEngine.isStuck()) {
            // Each pass shuffles the board and rebuilds the card views. The loop ends only once
            // the engine no longer reports itself stuck.
            game.gameEngine.board.shuffle();
            game.cardsView.createCards(false);
        }
        return game;
    }

    public static GameCard card(GameActivity game, GridCell cell) {
        // A linear scan of cardsView's children for the card that holds this exact cell. It
        // returns null when no card does.
        for (int i = 0; i < game.cardsView.getChildCount(); i++) {
            View child = game.cardsView.getChildAt(i);
            if (child instanceof GameCard && ((GameCard) child).getPiece() == cell) {
                return (GameCard) child;
            }
        }
        return null;
    }

    public static void join(GameActivity game, TilePair pair) {
        card(game, pair.getFirst()).performClick();
        card(game, pair.getSecond()).performClick();
        // The two clicks select both ends of the pair, and 50 ms lets the join run before the next
        // pair is asked for.
        idle(50);
    }

    /** Joins pairs until the level ends. */
    public static void playToEnd(GameActivity game) {
        // When the engine offers no hint pair, the board is refreshed and the loop asks again. It
        // stops only when solver.ended is set.
        while (!game.gameEngine.solver.ended) {
            TilePair pair = game.gameEngine.findHintPair();
            if (pair == null) {
                game.gameEngine.refreshBoard();
            } else {
                join(game, pair);
            }
        }
        // 2000 ms lets the end-of-level dialog and payout appear before the caller reads them.
        idle(2000);
    }
}
