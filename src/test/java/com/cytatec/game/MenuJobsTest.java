/*
 * Drives the main menu as a user would: music, the daily reward, the lucky spin, the store, the
 * settings switches, the about and help dialogs, the mode buttons and back-to-exit, and then the
 * rank screen opening a level. Every test resets process-wide state and sets the last-visit date
 * with TestApp.lastVisit before launching. A value of 0 keeps the daily reward dialog away and 1
 * makes it due. Taps go through TestApp.tap, which idles the looper and clears the click guard, so
 * back-to-back taps are not swallowed. Started activities and services are read from the
 * application shadow's queues in the order they started.
 */
package com.cytatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cytatec.game.view.activity.NoticeActivity;
import com.cytatec.game.view.activity.PrivacyActivity;
import com.cytatec.game.view.activity.TermsActivity;
import com.cytatec.game.view.indicator.RankAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.CoinsEvent;
import unnamed.GameConfig;
import unnamed.GameState;
import unnamed.LevelGrid;
import unnamed.RawRes;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    private Application app;
    /**
     * The default shared preferences, where the menu keeps its switches under game_music and
     * game_sound.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestApp.reset();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * Takes the next activity intent from the shadow's queue and removes it, so each call returns
     * the one started after the intent the previous call returned.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theMenuPlaysItsMusicWhenMusicIsOnUntilItIsLeft() throws Exception {
        // Music is switched on before launch, so starting the menu alone must start the music
        // service.
        prefs.edit().putBoolean("game_music", true).apply();
        TestApp.lastVisit(0);
        TestApp.launch();
        // The service is reached through an action built from the package name, with the raw
        // resource to play under the bgmusic extra.
        Intent music = shadowOf(app).getNextStartedService();
        assertEquals(app.getPackageName() + ".BGMUSIC", music.getAction());
        assertEquals(RawRes.new_bg_music, music.getIntExtra("bgmusic", 0));

        // Pausing and then stopping the menu must stop the same service action.
        TestApp.controller.pause().stop();
        assertEquals(app.getPackageName() + ".BGMUSIC", shadowOf(app).getNextStoppedService().getAction());
    }

    @Test
    public void theDailyRewardPaysTheDayAndMovesOn() throws Exception {
        // The last visit was one day ago, so the reward is due. The spin count left from that day
        // must be cleared to 0 at launch.
        TestApp.lastVisit(1);
        TestApp.coins().setCoins(10);
        TestApp.coins().setDayIndex(6);
        TestApp.coins().setSpinCount(3);
        Activity menu = TestApp.launch();
        assertEquals(0, TestApp.coins().getSpinCount());

        // Collecting on day index 6 pays 900: 10 + 900 = 910. The day index then wraps from 6 back
        // to 0.
        TestApp.tap(TestApp.latestDialog(), ViewIds.day_collect);
        assertEquals(910, TestApp.coins().getCoins());
        assertEquals(0, TestApp.coins().getDayIndex());
        // 1600 ms lets the coins label's update finish before its text is read.
        TestApp.idle(1600);
        assertEquals("910", TestApp.text(menu, ViewIds.coins));
        // The dialog shown after collecting offers to double the amount just paid and shows it as
        // "+ 900".
        assertEquals("+ 900", ((TextView) TestApp.latestDialog().findViewById(ViewIds.double_coins_txt)).getText().toString());
    }

    @Test
    public void theFirstSpinOfTheDayIsFreeAndPaysItsSector() throws Exception {
        TestApp.lastVisit(0);
        Activity menu = TestApp.launch();
        TestApp.tap(menu.findViewById(ViewIds.spin_img));
        Dialog spin = TestApp.latestDialog();
        // The plate reacts to touch events rather than clicks, so a down and up pair is sent at
        // its centre.
        TestApp.tapCentre(spin.findViewById(ViewIds.luck_plate_view));
        // 5000 ms covers the spin before the prize is paid.
        TestApp.idle(5000);

        int prize = TestApp.coins().getCoins();
        // The balance started at 0, so after the spin it equals the prize, which must be one of
        // the plate's sector amounts.
        assertTrue(Arrays.asList(150, 250, 500, 750, 1000).contains(prize));
        assertEquals(1, TestApp.coins().getSpinCount());
        assertEquals("+ " + prize, ((TextView) TestApp.latestDialog().findViewById(ViewIds.double_coins_txt)).getText().toString());
    }

    @Test
    public void noSpinIsGivenPastTheDaysCount() throws Exception {
        TestApp.lastVisit(0);
        // A spin count of 5 counts as past the day's allowance. The tap is refused with a toast,
        // and neither the coins nor the count change.
        TestApp.coins().setSpinCount(5);
        Activity menu = TestApp.launch();
        TestApp.tap(menu.findViewById(ViewIds.spin_img));
        TestApp.tapCentre(TestApp.latestDialog().findViewById(ViewIds.luck_plate_view));
        TestApp.idle(5000);
        assertEquals("No spins left today", TestApp.lastToast());
        assertEquals(0, TestApp.coins().getCoins());
        assertEquals(5, TestApp.coins().getSpinCount());
    }

    @Test
    public void theStoreSellsEachItemForAHundredCoins() throws Exception {
        TestApp.lastVisit(0);
        // 250 coins buy two items at 100 each and leave 50.
        TestApp.coins().setCoins(250);
        Activity menu = TestApp.launch();
        // The counts are taken after launch, so the test compares against whatever the launch left
        // in the inventory.
        int hints = GameState.inventory.getPromptCount();
        int times = GameState.inventory.getAddTimeCount();
        TestApp.tap(menu.findViewById(ViewIds.store_img));
        Dialog store = TestApp.latestDialog();
        TestApp.tap(store, ViewIds.store_pro_fm);
        TestApp.tap(store, ViewIds.store_add_fm);
        assertEquals(50, TestApp.coins().getCoins());
        assertEquals(hints + 1, GameState.inventory.getPromptCount());
        assertEquals(times + 1, GameState.inventory.getAddTimeCount());
        // The count shows in a TextSwitcher, so the new number must be on the displayed child, not
        // on the other one.
        TextSwitcher shown = store.findViewById(ViewIds.pro_num_txt);
        assertEquals(String.valueOf(hints + 1), ((TextView) shown.getCurrentView()).getText().toString());
    }

    @Test
    public void theStoreSellsNothingWithTooFewCoins() throws Exception {
        TestApp.lastVisit(0);
        // 99 is one coin short of the 100 price.
        TestApp.coins().setCoins(99);
        Activity menu = TestApp.launch();
        int shuffles = GameState.inventory.getRefreshCount();
        TestApp.tap(menu.findViewById(ViewIds.store_img));
        TestApp.tap(TestApp.latestDialog(), ViewIds.store_refresh_fm);
        assertEquals("Not enough coins", TestApp.lastToast());
        assertEquals(99, TestApp.coins().getCoins());
        assertEquals(shuffles, GameState.inventory.getRefreshCount());
    }

    @Test
    public void theStoreSellsNothingPastAnItemsCap() throws Exception {
        TestApp.lastVisit(0);
        TestApp.coins().setCoins(250);
        Activity menu = TestApp.launch();
        // With prompts already at GameConfig.maxPromptCount, a purchase would pass the cap, so
        // both the coins and the count must stay unchanged.
        GameState.inventory.setPromptCount(GameConfig.maxPromptCount);
        TestApp.tap(menu.findViewById(ViewIds.store_img));
        TestApp.tap(TestApp.latestDialog(), ViewIds.store_pro_fm);
        assertEquals(250, TestApp.coins().getCoins());
        assertEquals(GameConfig.maxPromptCount, GameState.inventory.getPromptCount());
    }

    @Test
    public void theMusicAndSoundSwitchesAreKept() throws Exception {
        TestApp.lastVisit(0);
        Activity menu = TestApp.launch();
        // Music starts off here. The first tap turns it on, stores true and starts the service;
        // the second tap turns it off and stops the service.
        TestApp.tap(menu.findViewById(ViewIds.music));
        assertTrue(prefs.getBoolean("game_music", false));
        assertEquals(app.getPackageName() + ".BGMUSIC", shadowOf(app).getNextStartedService().getAction());
        TestApp.tap(menu.findViewById(ViewIds.music));
        assertFalse(prefs.getBoolean("game_music", true));
        assertEquals(app.getPackageName() + ".BGMUSIC", shadowOf(app).getNextStoppedService().getAction());

        // The sound switch changes the in-memory inventory at once. The preference is only checked
        // after pause, when it has been written.
        TestApp.tap(menu.findViewById(ViewIds.sound));
        assertFalse(GameState.inventory.isSoundOn());
        TestApp.controller.pause();
        assertFalse(prefs.getBoolean("game_sound", true));
    }

    @Test
    public void aboutLeadsToThePrivacyTermsAndNoticePages() throws Exception {
        TestApp.lastVisit(0);
        Activity menu = TestApp.launch();
        TestApp.tap(menu.findViewById(ViewIds.about));
        Dialog about = TestApp.latestDialog();
        assertTrue(((TextView) about.findViewById(ViewIds.txt_avv)).getText().toString().startsWith("Version: v"));
        // Each link starts its own activity, and nextStarted consumes them one by one in tap
        // order.
        TestApp.tap(about, ViewIds.txt_pp);
        assertEquals(PrivacyActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestApp.tap(about, ViewIds.txt_tos);
        assertEquals(TermsActivity.class.getName(), nextStarted().getComponent().getClassName());
        TestApp.tap(about, ViewIds.txt_notice);
        assertEquals(NoticeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void helpShowsHowToPlay() throws Exception {
        TestApp.lastVisit(0);
        Activity menu = TestApp.launch();
        TestApp.tap(menu.findViewById(ViewIds.help));
        Dialog help = TestApp.latestDialog();
        assertTrue(help.isShowing());
        ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Clicking the root of the dialog's content view dismisses the help.
        assertFalse(help.isShowing());
    }

    @Test
    public void eachModeButtonOpensTheRankScreenOfItsMode() throws Exception {
        TestApp.lastVisit(0);
        Activity menu = TestApp.launch();
        // The buttons are listed in mode order, so the loop index is the modeIndex each must send
        // to RankActivity.
        int[] buttons = {ViewIds.mode0_break_through, ViewIds.mode1_time, ViewIds.mode2_task};
        for (int mode = 0; mode < 3; mode++) {
            TestApp.tap(menu.findViewById(buttons[mode]));
            Intent rank = nextStarted();
            assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
            assertEquals(mode, rank.getIntExtra("modeIndex", -1));
        }
    }

    @Test
    public void backTwiceLeavesAndTheCoinLabelFollowsCoinEvents() throws Exception {
        TestApp.lastVisit(0);
        Activity menu = TestApp.launch();
        // Posting a CoinsEvent on the default EventBus must move the label to the new total while
        // the menu is shown.
        CoinsEvent event = new CoinsEvent();
        event.setOldCoins(0);
        event.setNewCoins(300);
        EventBus.getDefault().post(event);
        TestApp.idle(1600);
        assertEquals("300", TestApp.text(menu, ViewIds.coins));

        // The first back press only warns with a toast; the second one finishes the activity.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Press back again to exit", TestApp.lastToast());
        assertFalse(menu.isFinishing());
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theRankScreenShowsTheModesStagesAndOpensThePickedLevel() throws Exception {
        TestApp.lastVisit(0);
        Activity menu = TestApp.launch();
        TestApp.tap(menu.findViewById(ViewIds.mode2_task));
        // The rank screen is built from the intent the mode button started, which carries
        // modeIndex 2. The 600 ms wait lets its pages load.
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, nextStarted()).setup().get();
        TestApp.idle(600);
        ViewPager pager = rank.findViewById(ViewIds.pager);
        // There is one pager page for each stage of pack 2.
        assertEquals(BaseActivity.packs.get(2).getStages().size(), pager.getAdapter().getCount());

        // Moving to page 1 shows the loading spinner. Returning to page 0 and picking a cell must
        // hide it again.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, rank.loadingHelper.spinner.getVisibility());
        pager.setCurrentItem(0);
        LevelGrid page = ((RankAdapter) pager.getAdapter()).pages.get(0);
        // The first cell of the first stage of mode 2 opens level 720 as active. It passes the
        // level's GameState along with its index.
        page.cells.get(0).getView().performClick();
        assertEquals(View.GONE, rank.loadingHelper.spinner.getVisibility());
        Intent game = nextStarted();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(720, game.getIntExtra("levelIndex", -1));
        assertTrue(game.getBooleanExtra("isActive", false));
        assertEquals(720, ((GameState) game.getSerializableExtra("level_cfg")).getId());

        // The second cell opens a level with isActive false.
        page.cells.get(1).getView().performClick();
        assertFalse(nextStarted().getBooleanExtra("isActive", true));
    }
}
