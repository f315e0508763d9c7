/*
 * Exercises AdManager and AdConfig directly on a bare Activity with the ad gates open. It covers
 * showing with nothing loaded, loading after the daily caps are passed, and applying the same
 * config version twice. The listener appends "rewarded" and "closed" to events in callback order,
 * so a test can assert that none arrived.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatec.game.TestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    /**
     * A new list for each test, since JUnit builds a new instance for every test method.
     */
    private final List<String> events = new ArrayList<>();
    private final AdCallback listener = new RewardAdListener() {
        @Override
        public void onRewarded(AdBean adBean) {
            events.add("rewarded");
        }

        @Override
        public void onAdClosed(AdBean adBean) {
            events.add("closed");
        }
    };

    @Before
    public void setUp() {
        // The gates: the AdMob path needs BuildFlags.debug when AdMobBean loads, testMode passes the
        // installer check, and with useTestIds the built-in ad list is used.
        TestApp.openAdGates();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestApp.closeAdGates();
    }

    @Test
    public void withNoAdLoadedNothingIsShown() {
        // With no ad loaded, showRewardAd returns false, and after the looper runs no callback has
        // fired.
        assertFalse(AdManager.getInstance(activity).showRewardAd(activity, listener));
        ShadowLooper.idleMainLooper();
        assertTrue(events.isEmpty());
    }

    @Test
    public void aDayPastEveryCapLoadsNoAd() {
        // Past the default caps of 200 requests, 80 shows and 20 clicks a day.
        activity.getSharedPreferences("damixgg_pref", 0).edit().putInt("daily_req_ad_filled", 201)
                .putInt("daily_show_ad", 81).putInt("daily_click_ad", 21).commit();
        // Each stored count is one over its cap, and commit writes them at once, so this load sees
        // them and leaves nothing ready to show.
        AnalyticsUtil.loadAd(activity, "reward_1");
        ShadowLooper.idleMainLooper();

        assertFalse(AdManager.getInstance(activity).showRewardAd(activity, listener));
    }

    @Test
    public void theSameConfigVersionAgainKeepsThePushShowTime() throws Exception {
        // Version 3 is applied twice. After the second apply, the push show time stored in between
        // must still read 5.
        AdConfig.applyConfigJson(activity, "{\"conf_version\": 3}");
        AdConfig.setPushLastShowTime(activity, 5L);
        AdConfig.applyConfigJson(activity, "{\"conf_version\": 3}");

        assertEquals(5L, activity.getSharedPreferences("push_launcher_pref", 0).getLong("push_last_show_time", 0));
    }
}
