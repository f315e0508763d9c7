/*
 * Checks what a rewarded video pays: a second spin of the day, a doubled daily reward, and doubled
 * coins for a cleared level or a passed time task. Both the ad gates and
 * FullScreenAd.closedBeforeReward are static. tearDown therefore closes the gates and clears the
 * flag, so neither carries into later tests.
 */
package com.cytatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import unnamed.FullScreenAd;
import unnamed.ViewIds;

/**
 * The rewards paid for watching a video. These run in the ad tests' JVM: the test flags let the
 * built-in ad list load through the ad SDK's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Before
    public void setUp() {
        TestApp.reset();
        TestApp.openAdGates();
    }

    @After
    public void tearDown() {
        TestApp.closeAdGates();
        FullScreenAd.closedBeforeReward = false;
    }

    @Test
    public void aVideoGivesTheSecondSpinOfTheDayAndOneClosedEarlyGivesNone() throws Exception {
        TestApp.lastVisit(0);
        // One spin is already used today, so the next spin needs a video.
        TestApp.coins().setSpinCount(1);
        Activity menu = TestApp.launch();
        TestApp.tap(menu.findViewById(ViewIds.spin_img));
        View plate = TestApp.latestDialog().findViewById(ViewIds.luck_plate_view);
        // A video closed before its reward gives no spin but lets the plate be tapped again.
        FullScreenAd.closedBeforeReward = true;
        TestApp.tapCentre(plate);
        TestApp.idle(100);
        FullScreenAd.closedBeforeReward = false;

        // After a full video, the coins are still 0 at 100 ms. The following tap spins: the count
        // rises to 2, and the pay is at least the smallest sector, 150.
        TestApp.tapCentre(plate);
        TestApp.idle(100);
        assertEquals(0, TestApp.coins().getCoins());

        TestApp.tapCentre(plate);
        TestApp.idle(5000);
        assertEquals(2, TestApp.coins().getSpinCount());
        assertTrue(TestApp.coins().getCoins() >= 150);
    }

    @Test
    public void aVideoDoublesTheDailyReward() throws Exception {
        // With no lastVisit call, the daily reward dialog is shown at launch, and collecting the
        // first day pays 50.
        TestApp.launch();
        TestApp.tap(TestApp.latestDialog(), ViewIds.day_collect);
        assertEquals(50, TestApp.coins().getCoins());
        // The double button plays a video and pays the same 50 again, 50 + 50 = 100.
        TestApp.tap(TestApp.latestDialog(), ViewIds.double_coins_img);
        TestApp.idle(2500);
        assertEquals(100, TestApp.coins().getCoins());
    }

    @Test
    public void aVideoDoublesTheCoinsOfAClearedLevel() throws Exception {
        // The menu loads the video when it opens.
        TestApp.launch();
        // Level 0 is opened as active and played to the end by joining hinted pairs. The coins
        // paid at the end are the amount that must double.
        GameActivity game = TestApp.openLevel(0, true);
        TestApp.playToEnd(game);
        int paid = TestApp.coins().getCoins();
        assertTrue(paid > 0);
        TestApp.tap(TestApp.latestDialog(), ViewIds.success_video_img);
        TestApp.idle(2500);
        assertEquals(2 * paid, TestApp.coins().getCoins());
        // The game's engine is released once the test has its result.
        game.gameEngine.release();
    }

    @Test
    public void aVideoDoublesTheCoinsOfAPassedTimeTask() throws Exception {
        TestApp.launch();
        // Level 748 is a time task, and the video doubles its payout the same way.
        GameActivity game = TestApp.openLevel(748, true);
        TestApp.playToEnd(game);
        int paid = TestApp.coins().getCoins();
        TestApp.tap(TestApp.latestDialog(), ViewIds.success_video_img);
        TestApp.idle(2500);
        assertEquals(2 * paid, TestApp.coins().getCoins());
        game.gameEngine.release();
    }
}
