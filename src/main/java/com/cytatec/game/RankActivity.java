/*
 * Shows the level-selection pager for one game mode, with a live coin count. onCreate reads the
 * coin balance, subscribes to CoinsEvent and calls initViews, which picks the mode's stage list.
 * LoadRankTask then waits on a background thread for that mode's RankAdapter in packArray and
 * wires level clicks to launch GameActivity. Back on the main thread, it attaches the adapter to
 * the pager and hides the shadow overlay. modeIndex, adapter and levels are shared between these
 * steps, and onResume reuses them to refresh the grid after a level.
 */
package com.cytatec.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cytatec.game.view.indicator.RankAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResourceIds;
import unnamed.GameState;
import unnamed.GameUtils;
import unnamed.ViewIds;
import unnamed.LevelStage;
import unnamed.TreasureSettings;
import unnamed.LayoutRes;
import unnamed.ServiceLocator;
import unnamed.StringIds;
import unnamed.CoinsEvent;
import unnamed.LevelGrid;

public class RankActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * -1 means no mode is loaded yet, so a first request for any index of 0 or more differs from
     * it and triggers loading.
     */
    public int modeIndex = -1;
    public RankAdapter adapter = null;
    /**
     * Stage list for the current mode, passed to adapter.update; it stays null if packs is null or
     * empty when initViews runs.
     */
    public List<LevelStage> levels = null;
    public TextView coinsText;
    public TreasureSettings coinStore;
    /**
     * Mirrors the "isloading" preference: it is false until the pager has been filled once, which
     * makes onPostExecute add a 500 ms delay.
     */
    public boolean loaded;
    public RelativeLayout shadowLayout;
    public TextView shadowText;

    public RankActivity() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 24:
                        Toast.makeText(RankActivity.this, StringIds.network_exception, Toast.LENGTH_SHORT).show();
                        break;
                    case 33:
                        Toast.makeText(RankActivity.this, StringIds.unlock_success_msg, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        };
    }

    /**
     * Delivered on the main thread, so the TextView can be set directly; UnlockAnimatorListener
     * posts such an event after deducting coins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinsEvent(CoinsEvent event) {
        int newCoins = event.getNewCoins();
        coinsText.setText(String.valueOf(newCoins));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_rank);
        this.coinStore = ServiceLocator.get(this, TreasureSettings.class);
        EventBus.getDefault().register(this);
        Typeface cartoonTypeface = Typeface.createFromAsset(this.getAssets(), "comicbd.ttf");
        this.coinsText = findViewById(ViewIds.coins);
        this.coinsText.setTypeface(cartoonTypeface);
        coinsText.setText(String.valueOf(coinStore.getCoins()));
        FrameLayout coinsFrame = findViewById(ViewIds.rank_coins_fm);
        if (!GameUtils.isAdFree()) {
            coinsFrame.setVisibility(View.VISIBLE);
        } else {
            coinsFrame.setVisibility(View.GONE);
        }
        initViews();
        // Started after initViews so that levels and the shadow views are already set when the
        // task's results are applied.
        new LoadRankTask().execute();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDataRefresh() {
    }

    @Override
    public void onDataError() {
    }

    public final void initViews() {
        LinearLayout linearLayout = findViewById(ViewIds.rankBg);
        shadowLayout = findViewById(ViewIds.animation_shadow_rl);
        shadowText = findViewById(ViewIds.animation_shadow_txt);
        Typeface shadowTypeface = Typeface.createFromAsset(RankActivity.this.getAssets(), "comicbd.ttf");
        shadowText.setTypeface(shadowTypeface);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        loaded = prefs.getBoolean("isloading", false);
        // A missing extra defaults to mode 0; LoadRankTask repeats the same lookup.
        int requestedIndex = getIntent().getIntExtra("modeIndex", 0);
        if (requestedIndex != this.modeIndex) {
            if (packs != null && !packs.isEmpty()) {
                levels = packs.get(requestedIndex).getStages();
            }
        }
        linearLayout.setBackgroundResource(ResourceIds.ic_rank_bg);
        ((ViewPager) findViewById(ViewIds.pager)).addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Changing page shows the loading indicator; it is hidden again when a level is picked.
        loadingHelper.show();
        LinearLayout linearLayout = findViewById(ViewIds.rankBg);
        linearLayout.setBackgroundResource(ResourceIds.ic_rank_bg);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // adapter is null until LoadRankTask has found it, so a resume before then does nothing;
        // later resumes, such as returning from GameActivity, redraw the grid with the current
        // levels.
        if (adapter != null) {
            adapter.update(levels, false);
        }
    }

    public class LoadRankTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            try {
                int requestedIndex = getIntent().getIntExtra("modeIndex", 0);
                if (requestedIndex != modeIndex) {
                    // modeIndex is set before the wait, so it names the mode whose adapter is
                    // awaited.
                    modeIndex = requestedIndex;
                    // Wait until the adapter for this mode has been prepared
                    while (packArray == null || packArray.length <= modeIndex
                            || packArray[modeIndex] == null) {
                        // This loop polls every 50 ms, with no time limit, until packArray has an
                        // entry at modeIndex; an interruption is logged and polling continues.
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Assigned on the background thread; AsyncTask makes it visible to
                    // onPostExecute, which runs after this method returns.
                    adapter = packArray[modeIndex];
                    adapter.setOnLevelSelected(new LevelGrid.LevelSelectListener() {
                        @Override
                        public void onLevelSelected(GameState level) {
                            loadingHelper.hide();
                            // Both branches start GameActivity with the same extras. The only
                            // difference is isActive, which copies level.isUnlocked().
                            if (level.isUnlocked()) {
                                Intent intent = new Intent(RankActivity.this, GameActivity.class);
                                // GameActivity receives the level id, the unlock flag and the
                                // whole serialized GameState under level_cfg.
                                intent.putExtra("levelIndex", level.getId());
                                intent.putExtra("isActive", true);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("level_cfg", level);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(RankActivity.this, GameActivity.class);
                                intent.putExtra("levelIndex", level.getId());
                                intent.putExtra("isActive", false);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("level_cfg", level);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            final ViewPager pager = findViewById(ViewIds.pager);
            // On the first load ever, the adapter is attached after a 500 ms delay posted on the
            // decor view and "isloading" is saved, so later visits take the else branch and attach
            // at once. Example: fresh install, loaded false, 500 ms wait; next opening, loaded
            // true, no wait.
            if (!loaded) {
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An exception here skips the remaining steps, so the shadow overlay
                            // stays visible and the flag is not saved.
                            pager.setAdapter(adapter);

                            shadowLayout.setVisibility(View.GONE);

                            adapter.update(levels, false);

                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RankActivity.this);
                            prefs.edit()
                                    .putBoolean("isloading", true)
                                    .apply();
                        } catch (Exception e) {

                        }
                    }
                }, 500);

            } else {
                try {
                    pager.setAdapter(adapter);

                    shadowLayout.setVisibility(View.GONE);

                    adapter.update(levels, false);
                } catch (Exception e) {

                }
            }
        }
    }
}
