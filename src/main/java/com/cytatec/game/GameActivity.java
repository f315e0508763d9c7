/*
 * Runs one board of a tile-matching game and the dialogs around it. onCreate binds every view into
 * GameViews, takes the level from BaseActivity.levels or the launching intent, and calls
 * loadLevel, which builds a GameBoardController and hands it to cardsView. The controller calls
 * back through the GamePlayer methods, which redraw views directly or post numbered messages to
 * uiHandler. Prompt, refresh and add-time items live in the shared GameState.inventory. Tool taps,
 * the idle-hint timer and StuckCheckTask spend them, and each can be bought for 100 coins from
 * coinWallet, whose changes reach onCoinsEvent over EventBus. onGameEnded saves records and posts
 * the outcome as message 4, and reportLevelResult shows a per-mode result dialog 1.5 seconds after
 * it is called.
 */
package com.cytatec.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.cytatec.game.view.CardsView;
import com.cytatec.game.view.PathView;
import com.umeng.analytics.MobclickAgent;
import com.yiwent.viewlib.ShiftyTextview;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdBean;
import unnamed.AdManager;
import unnamed.AnalyticsUtil;
import unnamed.AnimRes;
import unnamed.AnimationUtil;
import unnamed.CellState;
import unnamed.CoinsEvent;
import unnamed.DensityUtil;
import unnamed.FailDialog;
import unnamed.GameBoardController;
import unnamed.GameConfig;
import unnamed.GameHandler;
import unnamed.GameOverDialog;
import unnamed.GamePlayer;
import unnamed.GameState;
import unnamed.GameUtils;
import unnamed.GridCell;
import unnamed.LayoutRes;
import unnamed.LevelMode;
import unnamed.LevelRecord;
import unnamed.LevelResult;
import unnamed.PathResult;
import unnamed.RawRes;
import unnamed.RecordStore;
import unnamed.ResourceIds;
import unnamed.ScreenMetrics;
import unnamed.ServiceLocator;
import unnamed.SessionTimer;
import unnamed.StringIds;
import unnamed.SuccessDialog;
import unnamed.TaskCompleteDialog;
import unnamed.TilePair;
import unnamed.TimeModeDialog;
import unnamed.TreasureSettings;
import unnamed.UiUtils;
import unnamed.ViewIds;
import unnamed.ViewSlideListener;
import unnamed.RewardAdListener;

/**
 * 游戏页面
 */

public class GameActivity extends BaseActivity implements GamePlayer {


    /**
     * View相关
     */
    public class GameViews {
        /**
         * Every field of this holder is filled once in onCreate, either by findViewById or from
         * the display size. Later code reads them through views or through the static getViews
         * accessor.
         */
        public ImageView pauseBtn;
        public RelativeLayout unlockShadow;
        public RelativeLayout storeShadow;
        /**
         * yourCoinsText shows the balance as it stood in onCreate, and coinsFrame is made
         * clickable only when that balance is at least 500.
         */
        public TextView yourCoinsText;
        public TextView unlockCoinsText;
        public FrameLayout coinsFrame;
        public TextView levelText;
        public TextView maxScoreText;
        public TextView gameModeText;
        /**
         * loadLevel hides timeBarFrame, progressBar and addTimeFrame in Time, ScoreTask, TimeTask
         * and Star modes, so Level mode shows the time bar and the add-time tool.
         */
        public FrameLayout timeBarFrame;
        public FrameLayout addTimeFrame;
        public ProgressBar progressBar;
        /**
         * scoreSwitcher shows the score, the clock or the star count, depending on the mode.
         * onPathShown also aims the flying coins at the centre of its bounds.
         */
        public TextSwitcher scoreSwitcher;
        public FrameLayout rootFrame;
        /**
         * startCoin and endCoin are the two images that onPathShown flies from the two ends of a
         * matched path. Their picture is switched between a coin and a star by mode before each
         * flight.
         */
        public ImageView startCoin;
        public ImageView unlockBack;
        public ImageView endCoin;
        /**
         * animateFly moves comboText and animMsgText. showFloatingText and showAnimMessage share
         * animMsgText, so a later call replaces the text of an earlier one that is still moving.
         */
        public TextView comboText;
        public TextView animMsgText;

        /**
         * Taken from Display.getSize in onCreate. computeBoardLayout, animateEntrance, the combo
         * label and the floating messages all measure their positions from these values.
         */
        public Point screenCenter;
        public int screenWidth;
        public int screenHeight;

        /**
         * toolsView is the tool bar that animateEntrance slides up from 100 px below its place,
         * starting 500 ms after the call.
         */
        public View toolsView;

        public ImageView promptIcon;
        public ImageView refreshIcon;
        public ImageView addTimeIcon;

        /**
         * Each tool button shows its count, or an empty text on the plus background when the count
         * is 0. loadLevel, the purchase listeners and the update methods keep the buttons in step
         * with GameState.inventory.
         */
        public Button promptBtn;
        public Button refreshBtn;
        public Button addTimeBtn;
        /**
         * In onCreate, ratingStar2 and ratingStar3 get left margins of one third and two thirds of
         * the time bar width. They then sit over the points where updateTimeDisplay lights the
         * second and third star.
         */
        public ImageView ratingStar1;
        public ImageView ratingStar2;
        public ImageView ratingStar3;
    }

    /**
     * 变量
     */

    public int levelIndex;
    /**
     * Read from GameUtils.isPopVariant in onCreate. When it is true, the coins frame and the store
     * dialog buttons use their _pop backgrounds.
     */
    public boolean isPopVariant;
    /**
     * True only between an idle-timer hint and the next onHintShown.
     */
    public boolean isFreeHint;
    /**
     * True only between a free refresh from StuckCheckTask and the next onShuffled.
     */
    public boolean isFreeRefresh;
    /**
     * Obtained from ServiceLocator in onCreate. Each store purchase takes 100 coins from it, and
     * the double-coins dialog adds coinBonus to it when its animation ends.
     */
    public TreasureSettings coinWallet;
    /**
     * Set by the delayed runnables in reportLevelResult from the mode, the result and the stars,
     * and paid into the wallet by showDoubleCoinsDialog. A Level result with 0 stars assigns
     * nothing, so the value set by an earlier result remains.
     */
    public int coinBonus;
    /**
     * Read from the isActive intent extra, and false when the extra is absent. While it is false,
     * loadLevel pauses the new controller and shows unlockShadow, and onResume leaves the game
     * paused.
     */
    public boolean isActive;
    public boolean isPaused;
    /**
     * True while a reward ad is showing. requestRewardAd refuses a second request until
     * onRewarded, onAdClosed or clearAdFlag sets it back to false.
     */
    public boolean isAdLoading = false;

    /**
     * The level being played. advanceLevel replaces it with the entry whose id is one higher, and
     * most callbacks branch on its mode.
     */
    public GameState level = null;
    /**
     * Replaced on every loadLevel, which first releases the previous controller.
     */
    public GameBoardController gameEngine;
    public GameViews views = new GameViews();
    /**
     * The latest stuck check. onMatched cancels it before starting a new one, so at most one is
     * pending.
     */
    public StuckCheckTask stuckCheckTask = null;
    /**
     * Created on the first scoring progress event, reused for every later idle task, and cancelled
     * in onDestroy.
     */
    public Timer idleTimer = null;
    public IdleHintTask idleTask = null;
    /**
     * Set when the ad reports a reward and cleared in onAdClosed. The double-coins dialog
     * therefore opens once, and only after the ad has closed.
     */
    public boolean rewardPending;

    /**
     * The callbacks hand work to this handler as message codes 1 to 6, with values in arg1 and
     * arg2. GameHandler decides what each code does.
     */
    public Handler uiHandler = new GameHandler(this);
    public PathView pathView = null;
    /**
     * A cache of the three time values at which the stars light. loadLevel resets it to null, and
     * updateTimeDisplay rebuilds it from the new level's time limit on its next call.
     */
    public int[] timeStarThresholds = null;
    /**
     * The coin counter in the header. onCreate sets the starting balance, and only onCoinsEvent
     * changes it afterwards.
     */
    public ShiftyTextview coinsText;
    /**
     * The result dialogs are built once in onCreate and reused for every level played in this
     * activity, including levels reached through advanceLevel.
     */
    public TaskCompleteDialog scoreTaskDialog;
    public GameOverDialog resultDialog;
    public SuccessDialog levelCompleteDialog;
    public TimeModeDialog timeModeDialog;
    public FailDialog failDialog;
    /**
     * The board view, found in onCreate. Each loadLevel gives it the level index and the new
     * controller through setLevelIndex and setup.
     */
    public CardsView cardsView;

    /***
     * 空闲时自动提示的定时器
     */
    public class IdleHintTask extends TimerTask {
        /**
         * run() is called on the Timer's own thread. The flag change and showHint are therefore
         * posted to the UI thread rather than run here.
         */
        @Override
        public void run() {
            GameActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // This must be set before showHint(). onHintShown reads the flag to skip
                    // charging a prompt for this automatic hint.
                    isFreeHint = true;
                    gameEngine.showHint();
                }
            });
        }
    }


    /**
     * 播放音乐
     */
    @Override
    public void playBackgroundMusic() {
        // musicController is static in BaseActivity and may be null. In that case the method
        // returns and no music starts.
        if (null == BaseActivity.musicController) {
            return;
        }
        BaseActivity.musicController.setBgMusicId(RawRes.bgmusic);
        BaseActivity.musicController.startMusic();
    }

    /***
     * 计算位置
     */
    public final void computeBoardLayout() {

        // Starts from the screen width split over one fewer than the column count. Example: a
        // width of 1080 with 8 columns gives 1080 / 7 = 154 px.
        int cellWidth = views.screenWidth / (level.getCols() - 1);

        if (level.getCols() > 8) {
            // Above 8 columns the divisor becomes cols - 1.6, and the cast truncates the result.
            // Example: 10 columns on 1080 px give 1080 / 8.4 = 128.57, so 128 px, where cols - 1
            // would give 120.
            cellWidth = (int) (views.screenWidth / (level.getCols() - 1.6));
        }

        int cellHeight = cellWidth;
        // The cell may be no taller than the screen height minus 60 px, split over the rows.
        // Example: 12 rows on a 1600 px screen cap it at 1540 / 12 = 128 px, so a 154 px width is
        // cut down to 128.
        if (cellHeight > (views.screenHeight - 60) / level.getRows()) {
            cellHeight = (views.screenHeight - 60) / level.getRows(); // 自适应
        }


        // The integer division followed by the multiplication rounds down to a multiple of 4, and
        // both sides are then set equal, so cells are square. Example: 154 becomes 38 * 4 = 152
        // for width and height.
        cellWidth = cellHeight / 4;
        cellWidth *= 4;
        cellHeight = cellWidth;

        // Centres the grid by putting half the leftover space before it. Example: on 1080 px with
        // 7 columns of 128 px, left is (1080 - 896) / 2 = 92. On 1920 px with 10 rows, top is
        // (1920 - 1280) / 2 = 320.
        int left = (views.screenWidth - (level.getCols() * cellWidth)) / 2;
        int top = (views.screenHeight - (level.getRows() * cellHeight)) / 2;

        level.setCellWidth(cellWidth);
        level.setCellHeight(cellHeight);
        level.setOffsetX(left);
        level.setOffsetY(top);
        // Marks the GameState so that loadLevel skips this computation the next time the same
        // object is loaded, such as on a retry.
        level.setLayoutComputed(true);
    }

    /**
     * Paired with setNotFocusableFlag around dialog.show(). The flag is removed after hideSystemUi
     * has run, so the dialog window accepts input again.
     */
    public final void clearNotFocusableFlag(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);   //清除flag
    }

    /**
     * Hides the navigation bar at once. It then reapplies the full flag set on every system UI
     * visibility change, so bars brought back by a swipe are hidden again.
     */
    public void hideSystemUi(final Window window) {
        window
                .getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener(
                new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {

                        int flagCompat;
                        // From KitKat on, the set includes IMMERSIVE_STICKY. Older versions use
                        // LOW_PROFILE instead, because the immersive flags first appeared in
                        // KitKat.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            flagCompat = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                        } else {
                            flagCompat = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                        window.getDecorView().setSystemUiVisibility(
                                flagCompat);
                    }
                });
    }

    /**
     * Shows the ready message at size 30 with a delay of 20 and raises gameEvents.onReadyGo.
     * loadLevel calls it only for an active level, just before gameEngine.start().
     */
    private void showReadyGo() {


        showAnimMessage(getString(StringIds.game_ready_go), 30, 20);

        BaseActivity.gameEvents.onReadyGo();
    }

    /**
     * Set before dialog.show() so that the new window does not take focus the moment it appears,
     * while hideSystemUi applies its flags. clearNotFocusableFlag removes it straight afterwards.
     */
    public final void setNotFocusableFlag(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }


    // 两倍奖励
    public void showDoubleCoins() {

        // requestRewardAd calls this once a rewarded ad has closed. It opens the animation that
        // pays out coinBonus.
        showDoubleCoinsDialog(this);

    }

    // 入场动画
    public final void animateEntrance() {

        // The board starts a full screen height above its place and slides down over 750 ms after
        // a 50 ms delay. It is set GONE first, and ViewSlideListener receives the slide's animator
        // events.
        cardsView.setVisibility(View.GONE);

        ObjectAnimator boardSlide = ObjectAnimator.ofFloat(cardsView, "translationY", -views
                .screenHeight, 0f);
        boardSlide.setDuration(750);
        boardSlide.setStartDelay(50);
        boardSlide.addListener(new ViewSlideListener(cardsView));
        boardSlide.start();

        views.toolsView.setVisibility(View.GONE);

        // The tool bar rises 100 px into place over 500 ms, starting 500 ms in, so it moves while
        // the board finishes its slide.
        ObjectAnimator toolsSlide = ObjectAnimator.ofFloat(views.toolsView, "translationY", 100f, 0f);
        toolsSlide.setDuration(500);
        toolsSlide.setStartDelay(500);
        toolsSlide.addListener(new ViewSlideListener(views.toolsView));
        toolsSlide.start();
    }

    @Override
    public void onTimeUp() {
        // Only posts message 3. The time-up work runs wherever uiHandler handles that code.
        uiHandler.sendEmptyMessage(3);
    }

    /***
     * 进入下一关
     */
    public void advanceLevel() {
        // The finished level's controller is released first, whether or not a next level exists.
        gameEngine.release();

        // The next level is looked up by the current id plus one. Example: from id 4 the lookup is
        // levels.get(5), and a null result means the level just played was the last one.
        int levelId = level.getId() + 1;
        level = BaseActivity.levels.get(levelId);
        if (level != null) {
            loadLevel();
        } else {
            // 没有下一关了
            try {
                // With no next level, the success message is shown and the activity goes back. Any
                // exception on this path is ignored.
                showAnimMessage(getString(StringIds.game_success),
                        30,
                        0);
                onBackPressed();
            } catch (Exception e) {

            }
        }

    }

    /**
     * 回调函数
     */ // 选中一个格子
    @Override
    public void onCellSelected(GridCell node) {
        // A null cell is ignored. Otherwise the piece is marked checked on the board and the
        // select event is raised for sound or effects.
        if (node != null) {
            cardsView.checkPiece(node);
            BaseActivity.gameEvents.onSelect();
        }
    }

    // 取消选中一个格子
    @Override
    public void onCellDeselected(final GridCell node) {
        // A null cell is ignored, as in onCellSelected, and no event is raised on deselection.
        if (node != null) {
            cardsView.uncheckPiece(node);
        }
    }

    // 添加一条连线
    @Override
    public void onHintShown(final TilePair match) {
        // Only a non-null match is drawn, charged and reported. A null match changes nothing, not
        // even isFreeHint.
        if (match != null) {

            cardsView.showConnection(match);
            // A hint costs one prompt unless the idle timer raised isFreeHint. A free hint clears
            // the flag, so it covers exactly one hint. A paid hint from prompt() has already
            // cleared it.
            if (!isFreeHint) {
                GameState.inventory.setPromptCount(GameState.inventory.getPromptCount() - 1);
            } else {
                isFreeHint = false;
            }
            // The inventory is saved after every hint, free or paid, and the count is unchanged
            // for a free one.
            saveInventory();

            // Message 5 is posted after the count has changed, so the handling of code 5 sees the
            // new prompt count.
            uiHandler.sendEmptyMessage(5);
            BaseActivity.gameEvents.onHint();
        }
    }

    //消除一条连线
    @Override
    public void onHintHidden(final TilePair match) {
        if (match != null) {
            cardsView.hideConnection(match);
        }
    }

    /**
     * The controller reports the current time here, and it is forwarded instead of drawn.
     * updateTimeDisplay is the method in this class that draws a time value.
     */
    @Override
    public void onTimeChanged(final int time) {
        // The time travels in arg1 of message 1.
        uiHandler.sendMessage(uiHandler.obtainMessage(1, time, 0));
    }

    // Star 模式进度
    @Override
    public void onStarsFound(final int found) {
        // Star mode shows its progress as found/target, for example 3/10 after three stars with a
        // target of 10. Other modes ignore the call.
        if (level.getMode() == LevelMode.Star) {
            views.scoreSwitcher.setText(String.format("%d/%d", found, level
                    .getStarTarget()));
        }
    }

    // 无尽模式分数
    @Override
    public void onMovesChanged(int moves) {
        // Only Endless mode shows the move count. In every other mode the call changes nothing.
        if (level.getMode() == LevelMode.Endless) {
            views.scoreSwitcher.setText(String.valueOf(moves));
        }

    }

    // 连击
    @Override
    public void onCombo(final int comboCount) {

        // The combo label appears only on multiples of CellState.COMBO_STEP. With a step of 5,
        // combos 5, 10 and 15 show it and combos 6 to 9 do not.
        if (comboCount % CellState.COMBO_STEP == 0) {
            Drawable combo = getResources().getDrawable(ResourceIds.combo);
            // The label shifts left by half the combo drawable plus screenWidth/50 per digit.
            // Example: a 200 px drawable, combo 20 and width 1080 give 100 + 43 = 143, so x = 540
            // - 143 = 397.
            int width = combo.getMinimumWidth() / 2
                    + String.valueOf(comboCount).length() * views.screenWidth / 50;
            // The label starts 100 px below the score switcher's y position and rises 50 px over
            // 1500 ms.
            Point startPoint = new Point(
                    views.screenCenter.x - width,
                    (int) (views.scoreSwitcher.getY()) + 100);
            Point endPoint = new Point(startPoint.x, startPoint.y - 50);
            animateFly(views.comboText, startPoint, endPoint, 1500, 0);
            BaseActivity.gameEvents.onCombo();
        }
    }

    // 进度条进度
    @Override
    public void onProgress(final int score) {
        // The score goes to the handler as message 2, with the value in arg1.
        uiHandler.sendMessage(uiHandler.obtainMessage(2, score, 0));
        // Only scoring progress in Level mode adds time. The level number string is parsed to pick
        // the bonus: below 48 gives earlyMatchTime, 48 to 239 gives middleMatchTime, and 240 and
        // up gives lateMatchTime. Example: level "100" adds GameConfig.middleMatchTime. A
        // non-numeric level number makes parseInt throw.
        if (score > 0&&level.getMode() == LevelMode.Level) {
            int currentLevel = Integer.parseInt(level.getLevelNumber());
            if (currentLevel< 48){
                gameEngine.addTime(GameConfig.earlyMatchTime);
            }else if(currentLevel>= 48&&currentLevel< 240){
                gameEngine.addTime(GameConfig.middleMatchTime);
            }else{
                gameEngine.addTime(GameConfig.lateMatchTime);
            }

        }
        // 空闲6秒后自动提示
        if(score > 0) {
            // The Timer is created on the first progress event and then reused for the rest of the
            // activity; onDestroy cancels it.
            if(idleTimer == null) {
                idleTimer = new Timer();
            }
            // Each scoring event cancels the pending idle task and schedules a new one, so the
            // free hint fires only after 6 seconds without scoring. A cancelled TimerTask cannot
            // be scheduled again, so a fresh IdleHintTask is made each time.
            if (idleTimer != null && idleTask != null) {
                idleTask.cancel();
            }
            idleTask = new IdleHintTask();
            idleTimer.schedule(idleTask, 6 * 1000);
        }
    }

    @Override
    public void onPathShown(PathResult paths) {
        // The path's cells are drawn on the overlay first, and the flying coins and explosions
        // follow.
        pathView.showPath(paths.getCells());

        // level、score、star模式显示金币掉落
        if (level.getMode() == LevelMode.Level||
                level.getMode() == LevelMode.ScoreTask||
                level.getMode() == LevelMode.Star) {
            // These lines read the first and last path cells, so in Level, ScoreTask and Star
            // modes the path must hold at least one cell. Both ends fly to the centre of the score
            // switcher in 400 ms.
            Point start = paths.getCells().get(0).getCenter();
            Point end = new Point((int) (views.scoreSwitcher.getLeft() + views.scoreSwitcher
                    .getWidth() * 0.5), (int) (views.scoreSwitcher.getTop() + views.scoreSwitcher
                    .getHeight() * 0.5));
            Point lastCenter = paths.getCells().get(paths.getCells().size() - 1).getCenter();
            // In Star mode a star flies only from an end whose cell reports isSelected(). In Level
            // and ScoreTask modes a coin flies from both ends unconditionally.
            if (level.getMode() == LevelMode.Star) {
                views.startCoin.setImageResource(ResourceIds.star_32);
                views.endCoin.setImageResource(ResourceIds.star_32);
                if (paths.getCells().get(0).isSelected()) {
                    animateFly(views.startCoin, start, end, 400, 0);
                }
                if (paths.getCells().get(paths.getCells().size() - 1).isSelected()) {
                    animateFly(views.endCoin, lastCenter, end, 400, 0);
                }
            } else {
                views.startCoin.setImageResource(ResourceIds.coin);
                views.endCoin.setImageResource(ResourceIds.coin);
                animateFly(views.startCoin, start, end, 400, 0);
                animateFly(views.endCoin, lastCenter, end, 400, 0);
            }
        }

        // For any mode, both end pieces explode and the match event is raised. An empty path skips
        // this step.
        if (!paths.getCells().isEmpty()) {
            cardsView.explodePiece(paths.getCells().get(0));
            cardsView.explodePiece(paths.getCells().get(paths.getCells().size() - 1));
            BaseActivity.gameEvents.onMatch();
        }

    }

    /**
     * start and onFinish are GamePlayer callbacks with nothing to do in this activity.
     */
    @Override
    public void start() {
    }

    @Override
    public void onFinish() {
    }

    // 保存关卡结果
    @Override
    public void onGameEnded() {
        // Any exception in the method is swallowed, and message 4 is then not sent.
        try {
            // Finishing a level unlocks the next one, both in memory and in RecordStore with
            // status 1. On the last level the lookup returns null and nothing is unlocked.
            int levelId = level.getId() + 1;
            GameState nextLevel = BaseActivity.levels.get(levelId);
            if (nextLevel != null) {
                nextLevel.setUnlocked(true);

                LevelRecord nextRecord = new LevelRecord(levelId);
                nextRecord.setStatus(1);
                RecordStore.update(nextRecord);
            }
            // Each mode branch below fills newRecord and stars, which go out as arg1 and arg2 of
            // message 4. A mode without a branch, such as Endless, sends 0 and 0.
            boolean newRecord = false;
            int stars = 0;

            // Level mode keeps the higher score. Example: with a best of 800, a score of 950
            // writes the score, the time and the time-based stars. A score of 700 writes nothing
            // but still earns stars from the time.
            if (level.getMode() == LevelMode.Level) {
                if (gameEngine.getLevelScore() > level.getBestScore()) {
                    LevelRecord progress = new LevelRecord(level.getId());
                    progress.setScore(gameEngine.getLevelScore());
                    progress.setTime(gameEngine.getTime());
                    progress.setStars(level
                            .starsForTime(gameEngine.getTime()));
                    RecordStore.update(progress);

                    level.setBestStars(progress.getStars());
                    level.setBestTime(progress.getTime());
                    level.setBestScore(progress.getScore());

                    newRecord = true;
                }
                stars = level
                        .starsForTime(gameEngine.getTime());
            } else if (level.getMode() == LevelMode.Time || level.getMode() == LevelMode.Star) {
                // Time and Star modes keep the lower time, and a best time of 0 means no record
                // yet. Example: with a best of 80, a time of 75 writes a record and 85 does not.
                // In these modes stars come from the score.
                if (level.getBestTime() == 0 || gameEngine.getTime() < level.getBestTime()) {
                    LevelRecord progress = new LevelRecord(level.getId());
                    progress.setScore(gameEngine.getScore());
                    progress.setTime(gameEngine.getTime());
                    RecordStore.update(progress);

                    level.setBestScore(progress.getScore());
                    level.setBestTime(progress.getTime());

                    newRecord = true;
                }
                stars = level
                        .starsForScore(gameEngine.getScore());
            } else if (level.getMode() == LevelMode.ScoreTask) {
                // ScoreTask counts only when the target score is reached. The store and the
                // in-memory best are written only for a score above the stored best.
                if (gameEngine.getScore() >= level.getTargetScore()) {
                    if (gameEngine.getScore() > level.getBestScore()) {
                        LevelRecord progress = new LevelRecord(level.getId());
                        progress.setScore(gameEngine.getScore());
                        progress.setTime(gameEngine.getTime());
                        RecordStore.update(progress);

                        level.setBestScore(gameEngine.getScore());
                        level.setBestTime(gameEngine.getTime());
                    }
                    newRecord = true;
                }
                stars = level
                        .starsForScore(gameEngine.getScore());
            } else if (level.getMode() == LevelMode.TimeTask) {
                // TimeTask passes when the time is within the limit. Example: with a limit of 120,
                // a time of 100 passes. A best is written only when it beats the stored one or
                // none exists, but any pass sets newRecord.
                if (gameEngine.getTime() <= level.getTimeLimit()) {
                    if (level.getBestTime() == 0 || gameEngine.getTime() < level.getBestTime()) {
                        LevelRecord progress = new LevelRecord(level.getId());
                        progress.setScore(gameEngine.getScore());
                        progress.setTime(gameEngine.getTime());
                        RecordStore.update(progress);

                        level.setBestScore(gameEngine.getScore());
                        level.setBestTime(gameEngine.getTime());
                    }
                    newRecord = true;
                }
                stars = level
                        .starsForScore(gameEngine.getScore());
            }

            // arg1 is 1 when newRecord is set and 0 otherwise. arg2 carries the stars from the
            // branch above.
            uiHandler.sendMessage(uiHandler.obtainMessage(4, (newRecord ? 1 : 0), stars));
        } catch (Exception e) {
        }
    }

    @Override
    public void onShuffled() {
        // The board is rebuilt with createCards(false) before the refresh is charged or marked
        // free.
        cardsView.createCards(false);
        BaseActivity.gameEvents.onRefresh();
        // A refresh costs one refresh unless StuckCheckTask raised isFreeRefresh because the count
        // was already 0. The flag is cleared after one use.
        if (!isFreeRefresh) {
            GameState.inventory.setRefreshCount(GameState.inventory.getRefreshCount() - 1);
        } else {
            isFreeRefresh = false;
        }
        saveInventory();
        uiHandler.sendEmptyMessage(6);
    }

    /**
     * Every match starts a fresh background check for a stuck board.
     */
    @Override
    public void onMatched() {
        // Only one StuckCheckTask is kept. An earlier one is cancelled before a new one starts, so
        // two refreshes cannot queue up.
        if (stuckCheckTask != null) {
            stuckCheckTask.cancel(true);
            stuckCheckTask = null;
        }
        stuckCheckTask = new StuckCheckTask();
        stuckCheckTask.execute();
    }

    @Override
    public void onResumed() {

    }


    /***
     * 绘制上升 的 +xx
     */
    public final void showFloatingText(final String msg, int fontSize) {

        // The floating text is offset by screenWidth/60 per character. Example: "+20" on 1080 px
        // gives 3 * 18 = 54, so it starts at x = 486, 100 px below the score switcher, and rises
        // 40 px in 500 ms.
        setScoreText(msg, fontSize);

        final int riseDistance = 40; // 上升动画的执行距离
        final int lastingTime = 500; // 上升动画的持续时间
        int width = msg.length() * views.screenWidth / 60;

        Point start = new Point(views.screenCenter.x - width,
                (int) (views.scoreSwitcher.getY()) + 100);
        Point end = new Point(start.x, start.y - riseDistance);
        animateFly(views.animMsgText, start, end, lastingTime, 0);
    }

    /**
     * Sets the text and size on the single shared animMsgText, so a second message replaces the
     * first if their animations overlap.
     */
    public final void setScoreText(final String msg, int fontSize) {
        views.animMsgText.setText(msg);
        views.animMsgText.setTextSize(fontSize);
    }

    /**
     * 消除分页时候 显示的 的恭喜你成功闯关
     */
    public final void showAnimMessage(final String msg, int fontSize, int delay) {

        // The message is offset by screenWidth/50 per character and starts at the screen's
        // vertical centre. Example: 10 characters on 1080 px give 216, so x = 324, and it rises 50
        // px in 1500 ms after the given delay.
        setScoreText(msg, fontSize);

        final int riseDistance = 50; // 上升动画的执行距离
        final int lastingTime = 1500; // 上升动画的持续时间
        int width = msg.length() * views.screenWidth / 50;

        Point startPoint = new Point(views.screenCenter.x - width, views.screenCenter.y);
        Point endPoint = new Point(startPoint.x, startPoint.y
                - riseDistance);
        animateFly(views.animMsgText, startPoint, endPoint, lastingTime, delay);
    }


    // 格子点动画效果
    public final void animateFly(final View view, final Point start,
                            final Point end, final int duration, int delay) {

        // The two points are passed to AnimationUtil.flyTo in the order start x, end x, start y,
        // end y, followed by the duration and the delay.
        AnimationUtil.flyTo(view, start.x, end.x, start.y, end.y, duration, delay, true);
    }

    /**
     * Wires the store panel inside the activity layout, whose back button hides views.storeShadow.
     * showStoreDialog builds the same controls in a separate dialog. The listeners set here write
     * to the tool buttons, which onCreate binds after this call but before any tap can happen.
     */
    public final void bindStoreButtons() {
        ImageView storeBack = (ImageView) findViewById(ViewIds.store_back);
        final TextView storePro = (TextView) findViewById(ViewIds.store_pro);
        final TextView storeProTxt = (TextView) findViewById(ViewIds.store_pro_txt);
        final TextView storeAdd = (TextView) findViewById(ViewIds.store_add);
        final TextView storeAddTxt = (TextView) findViewById(ViewIds.store_add_txt);
        final TextView storeRefresh = (TextView) findViewById(ViewIds.store_refresh);
        final TextView storeRefreshTxt = (TextView) findViewById(ViewIds.store_refresh_txt);

        final TextSwitcher proNumText = (TextSwitcher) findViewById(ViewIds.pro_num_txt);
        final TextSwitcher addNumText = (TextSwitcher) findViewById(ViewIds.add_num_txt);
        final TextSwitcher refNumText = (TextSwitcher) findViewById(ViewIds.ref_num_txt);

        // A TextSwitcher needs a factory before setText. Each of the three count switchers builds
        // centred, bold 18sp TextViews in the comicbd font.
        proNumText.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(GameActivity.this);
                t.setTextSize(18f);
                t.setTextColor(0xFFFE5789);
                t.setTypeface(Typeface
                                .createFromAsset(getAssets(), "comicbd.ttf"),
                        Typeface.BOLD);
                t.setGravity(Gravity.CENTER);
                return t;
            }

        });
        addNumText.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(GameActivity.this);
                t.setTextSize(18f);
                t.setTextColor(0xFFFE5789);
                t.setTypeface(Typeface
                                .createFromAsset(getAssets(), "comicbd.ttf"),
                        Typeface.BOLD);
                t.setGravity(Gravity.CENTER);
                return t;
            }

        });
        refNumText.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(GameActivity.this);
                t.setTextSize(18f);
                t.setTextColor(0xFFFE5789);
                t.setTypeface(Typeface
                                .createFromAsset(getAssets(), "comicbd.ttf"),
                        Typeface.BOLD);
                t.setGravity(Gravity.CENTER);
                return t;
            }

        });
        //  动画效果 从下到上
        proNumText.setInAnimation(this,
                AnimRes.slide_in_up);
        // New counts slide in from below while the old text slides out upward, on all three
        // switchers.
        proNumText.setOutAnimation(this,
                AnimRes.slide_out_up);
        addNumText.setInAnimation(this,
                AnimRes.slide_in_up);
        addNumText.setOutAnimation(this,
                AnimRes.slide_out_up);
        refNumText.setInAnimation(this,
                AnimRes.slide_in_up);
        refNumText.setOutAnimation(this,
                AnimRes.slide_out_up);

        final FrameLayout storeProFm = (FrameLayout) findViewById(ViewIds.store_pro_fm);
        final FrameLayout storeAddFm = (FrameLayout) findViewById(ViewIds.store_add_fm);
        final FrameLayout storeRefreshFm = (FrameLayout) findViewById(ViewIds.store_refresh_fm);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
        storePro.setTypeface(typeface);
        storeProTxt.setTypeface(typeface);
        storeAdd.setTypeface(typeface);
        storeAddTxt.setTypeface(typeface);
        storeRefresh.setTypeface(typeface);
        storeRefreshTxt.setTypeface(typeface);
        // The store texts show inventory counts as of this call. Only the purchase listeners
        // update them afterwards.
        proNumText.setText(String.valueOf(GameState.inventory.getPromptCount()));
        addNumText.setText(String.valueOf(GameState.inventory.getAddTimeCount()));
        refNumText.setText(String.valueOf(GameState.inventory.getRefreshCount()));

        // The press effect shrinks the frame to 90% on both axes and then restores it. The
        // AnimatorSet starts the growing pair after the shrinking pair, each taking 200 ms, so the
        // purchase in animator4's end listener runs about 400 ms after the tap.
        storeProFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        if (coinWallet.getCoins() >= 100) {
                            // A purchase needs at least 100 coins and costs 100. At
                            // GameConfig.maxPromptCount prompts nothing is bought.
                            int count = GameState.inventory.getPromptCount();
                            if (count >= GameConfig.maxPromptCount)
                                return;
                            GameState.inventory.setPromptCount(count + 1);

                            proNumText.setText(String.valueOf(count + 1));
                            views.promptBtn.setText(String.valueOf(GameState.inventory.getPromptCount()));
                            views.promptBtn.setBackgroundResource(ResourceIds.ic_tool_num);
                            // The coins are taken only after the count has been raised. With
                            // exactly 100 coins the purchase goes through and leaves a balance of
                            // 0.
                            int coins = coinWallet.getCoins();
                            coins = coins - 100;
                            coinWallet.setCoins(coins);
                            CoinsEvent coinsEvent = new CoinsEvent();
                            coinsEvent.setNewCoins(coins);
                            // The old balance is coins + 100 so that onCoinsEvent can animate the
                            // counter from the balance before the purchase.
                            coinsEvent.setOldCoins(coins + 100);
                            // onCoinsEvent receives this event on the main thread and passes both
                            // balances to the header counter.
                            EventBus.getDefault().post(coinsEvent);
                            // The raised count is saved after the coin change has been posted.
                            saveInventory();
                        } else {
                            UiUtils.showToast(
                                    GameActivity.this,
                                    StringIds.toast_do_not_have_coins);
                        }
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });
        // Same press-then-buy flow for add-time items, capped at GameConfig.maxAddTimeCount and
        // updating addTimeBtn.
        storeAddFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        if (coinWallet.getCoins() >= 100) {
                            int count = GameState.inventory.getAddTimeCount();
                            if (count >= GameConfig.maxAddTimeCount)
                                return;
                            GameState.inventory.setAddTimeCount(count + 1);
                            //修改界面文本
                            addNumText.setText(String.valueOf(count + 1));
                            views.addTimeBtn.setText(String.valueOf(GameState.inventory.getAddTimeCount()));
                            views.addTimeBtn.setBackgroundResource(ResourceIds.ic_tool_num);
                            int coins = coinWallet.getCoins();
                            coins = coins - 100;
                            coinWallet.setCoins(coins);
                            CoinsEvent coinsEvent = new CoinsEvent();
                            coinsEvent.setNewCoins(coins);
                            coinsEvent.setOldCoins(coins + 100);
                            EventBus.getDefault().post(coinsEvent);
                            saveInventory();
                        } else {
                            UiUtils.showToast(
                                    GameActivity.this,
                                    StringIds.toast_do_not_have_coins);
                        }
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });
        // Same press-then-buy flow for refreshes, capped at GameConfig.maxRefreshCount and
        // updating refreshBtn.
        storeRefreshFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        if (coinWallet.getCoins() >= 100) {
                            int count = GameState.inventory.getRefreshCount();
                            if (count >= GameConfig.maxRefreshCount)
                                return;
                            GameState.inventory.setRefreshCount(count + 1);//修改界面文本
                            refNumText.setText(String.valueOf(count + 1));
                            views.refreshBtn.setText(String.valueOf(GameState.inventory.getRefreshCount()));
                            views.refreshBtn.setBackgroundResource(ResourceIds.ic_tool_num);
                            int coins = coinWallet.getCoins();
                            coins = coins - 100;
                            coinWallet.setCoins(coins);
                            CoinsEvent coinsEvent = new CoinsEvent();
                            coinsEvent.setNewCoins(coins);
                            coinsEvent.setOldCoins(coins + 100);
                            EventBus.getDefault().post(coinsEvent);
                            saveInventory();
                        } else {
                            UiUtils.showToast(
                                    GameActivity.this,
                                    StringIds.toast_do_not_have_coins);
                        }
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });
        storeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeBack,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeBack,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator
                        .ofFloat(storeBack, "scaleY", 1f, 0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeBack,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        views.storeShadow.setVisibility(View.GONE);
                        // The panel is hidden before the controller resumes, once the press
                        // animation has ended.
                        gameEngine.resume();
                    }
                });

                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });
    }

    /**
     * Builds a dialog that plays the StandUp animation for 2000 ms. When the animation ends, the
     * dialog closes itself and adds coinBonus to the wallet. The back key and outside taps cannot
     * close it.
     */
    public final void showDoubleCoinsDialog(final Context context) {

        final View layout = View.inflate(context,
                LayoutRes.dialog_double_anim_show, null);

        final ImageView doubleCoinsAnim = (ImageView) layout
                .findViewById(ViewIds.double_coins_anim);
        // 构建Dialog
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // The title divider is looked up by resource name and made transparent only when the
        // lookup finds it.
        int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
        YoYo.with(Techniques.StandUp)
                .duration(2000)
                .repeat(0)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Dismissal and payout happen only in onAnimationEnd, and the cancel and
                        // repeat callbacks do nothing.
                        dialog.dismiss();
                        int coins = coinWallet.getCoins();
                        coins = coins + coinBonus;
                        coinWallet.setCoins(coins);
                        CoinsEvent coinsEvent = new CoinsEvent();
                        coinsEvent.setNewCoins(coins);
                        // The old balance is the new one minus the bonus, so that onCoinsEvent
                        // animates only the gain.
                        coinsEvent.setOldCoins(coins - coinBonus);
                        EventBus.getDefault().post(coinsEvent);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .playOn(doubleCoinsAnim);
        // An exception while showing is printed, and the method still goes on to size the window.
        try {
            setNotFocusableFlag(window);
            dialog.show();
            hideSystemUi(window);
            this.clearNotFocusableFlag(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog wraps its content and sits at the centre of the screen.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Builds the store as a dialog with its own copies of the three item controls. The tool taps
     * open it after pausing the controller, and its back button dismisses it and resumes the
     * controller.
     */
    public final void showStoreDialog(final Context context) {

        final View layout = View.inflate(context,
                LayoutRes.dialog_store_show, null);

        final ImageView storeBack = (ImageView) layout.findViewById(ViewIds.store_back);
        final TextView storePro = (TextView) layout.findViewById(ViewIds.store_pro);
        final TextView storeProTxt = (TextView) layout.findViewById(ViewIds.store_pro_txt);
        final TextView storeAdd = (TextView) layout.findViewById(ViewIds.store_add);
        final TextView storeAddTxt = (TextView) layout.findViewById(ViewIds.store_add_txt);
        final TextView storeRefresh = (TextView) layout.findViewById(ViewIds.store_refresh);
        final TextView storeRefreshTxt = (TextView) layout.findViewById(ViewIds.store_refresh_txt);

        final TextSwitcher proNumText = (TextSwitcher) layout.findViewById(ViewIds.pro_num_txt);
        final TextSwitcher addNumText = (TextSwitcher) layout.findViewById(ViewIds.add_num_txt);
        final TextSwitcher refNumText = (TextSwitcher) layout.findViewById(ViewIds.ref_num_txt);

        proNumText.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(GameActivity.this);
                t.setTextSize(18f);
                t.setTextColor(0xFFFE5789);
                t.setTypeface(Typeface
                                .createFromAsset(getAssets(), "comicbd.ttf"),
                        Typeface.BOLD);
                t.setGravity(Gravity.CENTER);
                return t;
            }

        });
        addNumText.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(GameActivity.this);
                t.setTextSize(18f);
                t.setTextColor(0xFFFE5789);
                t.setTypeface(Typeface
                                .createFromAsset(getAssets(), "comicbd.ttf"),
                        Typeface.BOLD);
                t.setGravity(Gravity.CENTER);
                return t;
            }

        });
        refNumText.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(GameActivity.this);
                t.setTextSize(18f);
                t.setTextColor(0xFFFE5789);
                t.setTypeface(Typeface
                                .createFromAsset(getAssets(), "comicbd.ttf"),
                        Typeface.BOLD);
                t.setGravity(Gravity.CENTER);
                return t;
            }

        });
        //  动画效果 从下到上
        proNumText.setInAnimation(this,
                AnimRes.slide_in_up);
        proNumText.setOutAnimation(this,
                AnimRes.slide_out_up);
        addNumText.setInAnimation(this,
                AnimRes.slide_in_up);
        addNumText.setOutAnimation(this,
                AnimRes.slide_out_up);
        refNumText.setInAnimation(this,
                AnimRes.slide_in_up);
        refNumText.setOutAnimation(this,
                AnimRes.slide_out_up);

        final FrameLayout storeProFm = (FrameLayout) layout.findViewById(ViewIds.store_pro_fm);
        final FrameLayout storeAddFm = (FrameLayout) layout.findViewById(ViewIds.store_add_fm);
        final FrameLayout storeRefreshFm = (FrameLayout) layout.findViewById(ViewIds.store_refresh_fm);
        // The pop variant swaps in its own button backgrounds for all three items.
        if (isPopVariant) {
            storeProFm.setBackgroundResource(ResourceIds.store_btn_promote_pop);
            storeAddFm.setBackgroundResource(ResourceIds.store_btn_addtime_pop);
            storeRefreshFm.setBackgroundResource(ResourceIds.store_btn_refresh_pop);
        }
        Typeface typeface = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
        storePro.setTypeface(typeface);
        storeProTxt.setTypeface(typeface);
        storeAdd.setTypeface(typeface);
        storeAddTxt.setTypeface(typeface);
        storeRefresh.setTypeface(typeface);
        storeRefreshTxt.setTypeface(typeface);
        // The counts are read once here, and only the purchase listeners change them while the
        // dialog is open.
        proNumText.setText(String.valueOf(GameState.inventory.getPromptCount()));
        addNumText.setText(String.valueOf(GameState.inventory.getAddTimeCount()));
        refNumText.setText(String.valueOf(GameState.inventory.getRefreshCount()));

        // 构建Dialog
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

        // Same press-then-buy flow as the in-layout store, and the purchase runs when animator4
        // ends.
        storeProFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeProFm,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        if (coinWallet.getCoins() >= 100) {
                            // These purchase rules match the in-layout store: 100 coins per item,
                            // and nothing is bought at GameConfig.maxPromptCount, maxAddTimeCount or
                            // maxRefreshCount for prompt, add time and refresh.
                            int count = GameState.inventory.getPromptCount();
                            if (count >= GameConfig.maxPromptCount)
                                return;
                            GameState.inventory.setPromptCount(count + 1);
                            proNumText.setText(String.valueOf(count + 1));
                            views.promptBtn.setText(String.valueOf(GameState.inventory.getPromptCount()));
                            views.promptBtn.setBackgroundResource(ResourceIds.ic_tool_num);
                            int coins = coinWallet.getCoins();
                            coins = coins - 100;
                            coinWallet.setCoins(coins);
                            CoinsEvent coinsEvent = new CoinsEvent();
                            coinsEvent.setNewCoins(coins);
                            coinsEvent.setOldCoins(coins + 100);
                            EventBus.getDefault().post(coinsEvent);
                            saveInventory();
                        } else {
                            UiUtils.showToast(
                                    GameActivity.this,
                                    StringIds.toast_do_not_have_coins);
                        }
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });
        // Add-time purchase in the dialog, with the same 100-coin price and maxAddTimeCount cap.
        storeAddFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeAddFm,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        if (coinWallet.getCoins() >= 100) {
                            int count = GameState.inventory.getAddTimeCount();
                            if (count >= GameConfig.maxAddTimeCount)
                                return;
                            GameState.inventory.setAddTimeCount(count + 1);
                            //修改界面文本
                            addNumText.setText(String.valueOf(count + 1));
                            views.addTimeBtn.setText(String.valueOf(GameState.inventory.getAddTimeCount()));
                            views.addTimeBtn.setBackgroundResource(ResourceIds.ic_tool_num);
                            int coins = coinWallet.getCoins();
                            coins = coins - 100;
                            coinWallet.setCoins(coins);
                            CoinsEvent coinsEvent = new CoinsEvent();
                            coinsEvent.setNewCoins(coins);
                            coinsEvent.setOldCoins(coins + 100);
                            EventBus.getDefault().post(coinsEvent);
                            saveInventory();
                        } else {
                            UiUtils.showToast(
                                    GameActivity.this,
                                    StringIds.toast_do_not_have_coins);
                        }
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });
        // Refresh purchase in the dialog, with the same 100-coin price and maxRefreshCount cap.
        storeRefreshFm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeRefreshFm,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        if (coinWallet.getCoins() >= 100) {
                            int count = GameState.inventory.getRefreshCount();
                            if (count >= GameConfig.maxRefreshCount)
                                return;
                            GameState.inventory.setRefreshCount(count + 1);
                            //修改界面文本
                            refNumText.setText(String.valueOf(count + 1));
                            views.refreshBtn.setText(String.valueOf(GameState.inventory.getRefreshCount()));
                            views.refreshBtn.setBackgroundResource(ResourceIds.ic_tool_num);
                            int coins = coinWallet.getCoins();
                            coins = coins - 100;
                            coinWallet.setCoins(coins);
                            CoinsEvent coinsEvent = new CoinsEvent();
                            coinsEvent.setNewCoins(coins);
                            coinsEvent.setOldCoins(coins + 100);
                            EventBus.getDefault().post(coinsEvent);
                            saveInventory();
                        } else {
                            UiUtils.showToast(
                                    GameActivity.this,
                                    StringIds.toast_do_not_have_coins);
                        }
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });
        storeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(storeBack,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(storeBack,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator
                        .ofFloat(storeBack, "scaleY", 1f, 0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(storeBack,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        dialog.dismiss();
                        // The controller resumes after the dismissal. A tool tap with an empty
                        // count paused it before opening this store.
                        gameEngine.resume();
                    }
                });

                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }

        });

        try {
            setNotFocusableFlag(window);
            dialog.show();
            hideSystemUi(window);
            this.clearNotFocusableFlag(window);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WindowManager.LayoutParams params = window.getAttributes();
        // FILL_PARENT is the older name of MATCH_PARENT, so the dialog fills the screen in both
        // directions.
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.FILL_PARENT;
        // Taller screens get a smaller upward shift. Example: 2340 x 1080 gives a ratio above 1.9
        // and a 20 dp shift, while 1920 x 1080 stays below 1.9 and gets 45 dp.
        double ratio = ScreenMetrics.getRealScreenHeight()
                / ScreenMetrics.getRealScreenWidth();
        if (ratio > 1.9) {
            params.y = -Math.round(DensityUtil.dpToPx(20f));
        } else {
            params.y = -Math.round(DensityUtil.dpToPx(45f));
        }
        params.gravity = Gravity.CENTER_HORIZONTAL;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Built anew on each press of the pause button, after the controller has been paused. Menu
     * finishes the activity, continue resumes the game and dismisses the dialog, and retry reloads
     * the same level and dismisses it. Play and coins hand off to their own listener classes.
     */
    public void showPauseDialog(final Context context) {

        final View layout = View.inflate(context,
                LayoutRes.dialog_pause, null);

        final ImageView coinsBtn = (ImageView) layout.findViewById(ViewIds.pause_coins_btn);
        final ImageView playBtn = (ImageView) layout.findViewById(ViewIds.pause_play_btn);
        final ImageView continueBtn = (ImageView) layout.findViewById(ViewIds.pause_continue_btn);
        final ImageView menuBtn = (ImageView) layout.findViewById(ViewIds.pause_menu_btn);
        final ImageView retryBtn = (ImageView) layout.findViewById(ViewIds.pause_retry_btn);

        // 构建Dialog
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

        // Menu ends the activity once its press animation finishes, without resuming the
        // controller.
        menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(menuBtn,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(menuBtn,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(menuBtn,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(menuBtn,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        finish();
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }
        });
        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(continueBtn,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(continueBtn,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(continueBtn,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(continueBtn,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        gameEngine.resume();
                        // Continue resumes the controller first and then dismisses the dialog.
                        dialog.dismiss();
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }
        });
        retryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(retryBtn,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(retryBtn,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(retryBtn,
                        "scaleY", 1f,
                        0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(retryBtn,
                        "scaleY", 0.9f, 1f);
                // Retry calls loadLevel, which releases the paused controller and builds a new one
                // for the same level. The new controller starts at once when the level is active.
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        loadLevel();
                        dialog.dismiss();
                    }
                });
                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();
            }
        });
        // These two listeners receive the activity, their button and the context. Their behaviour
        // lives in their own classes.
        playBtn.setOnClickListener(new SecondaryPulseListener(this, playBtn, context));
        coinsBtn.setOnClickListener(new ButtonPulseListener(this, coinsBtn, context));

        try {
            setNotFocusableFlag(window);
            dialog.show();
            hideSystemUi(window);
            this.clearNotFocusableFlag(window);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Like the store dialog, it fills the screen and shifts up by 20 or 45 dp depending on the
        // screen ratio.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        double ratio = ScreenMetrics.getRealScreenHeight()
                / ScreenMetrics.getRealScreenWidth();
        if (ratio > 1.9) {
            params.y = -Math.round(DensityUtil.dpToPx(20f));
        } else {
            params.y = -Math.round(DensityUtil.dpToPx(45f));
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * A result of 1 means won, and any other value means lost. The result is filled now from the
     * level and the controller and shown by a per-mode dialog 1.5 seconds later.
     */
    public void reportLevelResult(final int result, final int stars) {
        final LevelResult levelResult = new LevelResult();
        levelResult.setWon(result == 1);
        levelResult.setBestScore(level.getBestScore());
        levelResult.setBestTime(level.getBestTime());
        levelResult.setStageTotal(level.getStageTotal());
        levelResult.setLevelId(level.getId());
        levelResult.setScore(gameEngine.getScore());
        levelResult.setMoves(gameEngine.moveCount);
        levelResult.setTime(gameEngine.getTime());
        // The player level is copied only when BaseActivity.sessionInfo exists.
        if (null != BaseActivity.sessionInfo) {
            levelResult.setPlayerLevel(BaseActivity.sessionInfo.getPlayerLevel());
        }
        levelResult.setStars(stars);

        if (level.getMode() == LevelMode.Level) {

            // Level mode reads the score, the time bonus and the moves again when the delay expires,
            // so changes made during those 1.5 seconds reach the dialog.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    levelResult.setScore(gameEngine.getScore());
                    levelResult.setBonus(gameEngine.getSolverLevel());
                    levelResult.setMoves(gameEngine.moveCount);
                    // Stars pick the coin bonus: 3, 2 or 1 stars choose startCoinBonus3,
                    // startCoinBonus2 or startCoinBonus1.
                    if (stars == 3) {
                        coinBonus = GameConfig.startCoinBonus3;
                    } else if (stars == 2) {
                        coinBonus = GameConfig.startCoinBonus2;
                    } else if (stars == 1) {
                        coinBonus = GameConfig.startCoinBonus1;
                    }
                    levelCompleteDialog.showResult(levelResult);
                }
            }, 1500);
            // The analytics event is logged at once, before the delayed dialog appears.
            MobclickAgent.onEvent(GameActivity.this, "complete_show");
        } else if (level.getMode() == LevelMode.Time || level.getMode() == LevelMode.Star) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Time and Star modes show timeModeDialog for both outcomes. A win sets twice
                    // GameConfig.rewardCoins and a loss sets it once.
                    timeModeDialog.showResult(levelResult);
                    if (levelResult.isWon()) {
                        coinBonus = GameConfig.rewardCoins * 2;
                    } else {
                        coinBonus = GameConfig.rewardCoins;
                    }
                }
            }, 1500);
            MobclickAgent.onEvent(GameActivity.this, "complete_show");
        } else if (level.getMode() == LevelMode.ScoreTask) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // ScoreTask shows scoreTaskDialog with a doubled reward on a win and
                    // failDialog on a loss, logging a different analytics event for each.
                    if (levelResult.isWon()) {
                        scoreTaskDialog.bindLevel(levelResult);
                        if (levelResult.isWon()) {
                            coinBonus = GameConfig.rewardCoins * 2;
                        } else {
                            coinBonus = GameConfig.rewardCoins;
                        }
                        MobclickAgent.onEvent(GameActivity.this, "complete_show");
                    } else {
                        failDialog.bindLevel(levelResult);
                        MobclickAgent.onEvent(GameActivity.this, "game_over_show");
                    }
                }
            }, 1500);
        } else if (level.getMode() == LevelMode.TimeTask) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // TimeTask always uses scoreTaskDialog, which shows a pass or a failure.
                    scoreTaskDialog.bindLevel(levelResult);
                    if (levelResult.isWon()) {
                        coinBonus = GameConfig.rewardCoins * 2;
                    } else {
                        coinBonus = GameConfig.rewardCoins;
                    }
                }
            }, 1500);
        }
        // onLevelEnd is raised immediately, 1.5 seconds before any of the dialogs appear.
        BaseActivity.gameEvents.onLevelEnd();
    }

    /**
     * The controller is paused before the platform pause runs, every time the activity leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        gameEngine.pause();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        // Only an active level resumes. A locked level stays paused behind unlockShadow.
        if (isActive) {
            gameEngine.resume();
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters the EventBus subscriber added in onCreate, and cancels the idle timer so
        // that no hint fires after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (idleTimer != null) {
            idleTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The (View) signature fits an android:onClick handler. The tap runs only when
     * UiUtils.canClick() allows it, and the hint or the store opens after the 400 ms press
     * animation.
     */
    public void prompt(View view) {
        if (UiUtils.canClick()) {
            final int duration = 200;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(views.promptIcon,
                    "scaleX", 1f, 0.9f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(views.promptIcon,
                    "scaleX", 0.9f, 1f);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(views.promptIcon,
                    "scaleY", 1f, 0.9f);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(views.promptIcon,
                    "scaleY", 0.9f, 1f);
            animator4.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画完成调用
                    if (GameState.inventory.getPromptCount() > 0) {
                        // A tapped hint is paid for. Clearing the flag makes onHintShown charge
                        // one prompt.
                        isFreeHint = false;
                        gameEngine.showHint();
                    } else {
                        // With no prompts left, the game pauses, the store dialog opens, and the
                        // button switches to the plus background.
                        gameEngine.pause();
                        showStoreDialog(GameActivity.this);
                        views.promptBtn.setText("");
                        views.promptBtn.setBackgroundResource(ResourceIds.game_tools_plus);

                    }
                }
            });
            AnimatorSet animator = new AnimatorSet();
            animator.play(animator1).with(animator3).before(animator2).before(animator4);
            animator.setDuration(duration);
            animator.start();
        }
    }

    /**
     * Follows the same pattern as prompt. With refreshes in stock the board is refreshed and
     * onShuffled charges one; with none, the store opens.
     */
    public void refresh(View view) {
        if (UiUtils.canClick()) {
            final int duration = 200;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(views.refreshIcon,
                    "scaleX", 1f, 0.9f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(views.refreshIcon,
                    "scaleX", 0.9f, 1f);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(views.refreshIcon,
                    "scaleY", 1f,
                    0.9f);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(views.refreshIcon,
                    "scaleY", 0.9f, 1f);
            animator4.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画完成调用
                    if (GameState.inventory.getRefreshCount() > 0) {
                        // A tapped refresh is paid for. onShuffled then charges one refresh.
                        isFreeRefresh = false;
                        gameEngine.refreshBoard();
                    } else {
                        gameEngine.pause();
                        showStoreDialog(GameActivity.this);
                        views.refreshBtn.setText("");
                        views.refreshBtn.setBackgroundResource(ResourceIds.game_tools_plus);

                    }
                }
            });

            AnimatorSet animator = new AnimatorSet();
            animator.play(animator1).with(animator3).before(animator2).before(animator4);
            animator.setDuration(duration);
            animator.start();
        }
    }

    /**
     * Unlike prompt and refresh, this method spends the count itself, before the controller adds
     * the time.
     */
    public void addTime(View view) {
        if (UiUtils.canClick()) {
            final int duration = 200;
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(views.addTimeIcon,
                    "scaleX", 1f, 0.9f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(views.addTimeIcon,
                    "scaleX", 0.9f, 1f);
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(views.addTimeIcon,
                    "scaleY", 1f,
                    0.9f);
            ObjectAnimator animator4 = ObjectAnimator.ofFloat(views.addTimeIcon,
                    "scaleY", 0.9f, 1f);
            animator4.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // 动画完成调用
                    if (GameState.inventory.getAddTimeCount() > 0) {
                        // The decrement is saved before the time is added, and the button is
                        // redrawn afterwards.
                        GameState.inventory.setAddTimeCount(GameState.inventory.getAddTimeCount() - 1);
                        saveInventory();
                        // Each use adds GameConfig.addTimeSeconds to the clock.
                        gameEngine.addTime(GameConfig.addTimeSeconds);
                        updateAddTimeButton();
                    } else {
                        gameEngine.pause();
                        showStoreDialog(GameActivity.this);
                        views.addTimeBtn.setText("");
                        views.addTimeBtn.setBackgroundResource(ResourceIds.game_tools_plus);
                    }
                }
            });

            AnimatorSet animator = new AnimatorSet();
            animator.play(animator1).with(animator3).before(animator2).before(animator4);
            animator.setDuration(duration);
            animator.start();
        }
    }

    @Override
    public void onBackPressed() {
        // The controller is released before leaving. Any exception, including one from the
        // platform's back handling, is ignored.
        try {
            gameEngine.release();
            super.onBackPressed();
        } catch (Exception e) {
        }
    }

    public GameState getLevel() {
        return level;
    }


    //请求奖励广告
    public void requestRewardAd() {
        // showRewardAd returns whether an ad could be shown, and only then is isAdLoading set. A
        // second tap while the ad plays gets the wait toast.
        if (!isAdLoading) {
            boolean hasAd = AdManager.getInstance(GameActivity.this).showRewardAd(this, new RewardAdListener() {
                @Override
                public void onRewarded(AdBean adInfo) {
                    super.onRewarded(adInfo);
                    // The reward is only noted here, and the payout waits for onAdClosed.
                    isAdLoading = false;
                    rewardPending = true;
                }

                @Override
                public void onAdClosed(AdBean adInfo) {
                    super.onAdClosed(adInfo);
                    isAdLoading = false;
                    if (rewardPending) {
                        rewardPending = false;
                        showDoubleCoins();
                    }
                    // After every close, AnalyticsUtil.loadAd is called with the place of the ad
                    // that closed.
                    AnalyticsUtil.loadAd(GameActivity.this, adInfo.getPlace());
                }
            });
            if (hasAd) {
                isAdLoading = true;
            } else {
                // With no ad ready, a load for the reward_1 place starts and the player is told to
                // wait.
                isAdLoading = false;
                AnalyticsUtil.loadAd(GameActivity.this, "reward_1");
                UiUtils.showToast(GameActivity.this, StringIds.wait_reward_ad);
            }
        } else {
            UiUtils.showToast(GameActivity.this, StringIds.wait_reward_ad);
        }

    }

    /**
     * Allows requestRewardAd to run again.
     */
    public void clearAdFlag() {
        isAdLoading = false;
    }

    // The unlock listeners reach the activity's parts through these.
    public static GameViews getViews(GameActivity activity) {
        return activity.views;
    }

    public static GameBoardController getEngine(GameActivity activity) {
        return activity.gameEngine;
    }

    public static boolean isActive(GameActivity activity) {
        return activity.isActive;
    }

    public static GameState getGameState(GameActivity activity) {
        return activity.level;
    }

    public static TreasureSettings getWallet(GameActivity activity) {
        return activity.coinWallet;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_linkup);
        // The wallet is fetched before coinsText is filled with its balance. The EventBus
        // registration made here is undone in onDestroy.
        coinWallet = ServiceLocator.get(this, TreasureSettings.class);
        EventBus.getDefault().register(this);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
        coinsText = (ShiftyTextview) findViewById(ViewIds.coins);
        coinsText.setTypeface(typeface);
        coinsText.setText(String.valueOf(coinWallet.getCoins()));
        FrameLayout coinsFm = (FrameLayout) findViewById(ViewIds.game_coins_bg);
        isPopVariant = GameUtils.isPopVariant();
        if (!isPopVariant) {
            coinsFm.setBackgroundResource(ResourceIds.game_coins_bg);
        } else {
            coinsFm.setBackgroundResource(ResourceIds.game_coins_bg_pop);
        }

        SessionTimer timer = new SessionTimer();
        timer.start();
        Display display = getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        // 获取启动参数
        if (BaseActivity.levels != null && BaseActivity.levels.size() > 0) {
            // With a non-empty shared list, the level comes from it by the levelIndex extra, which
            // is 0 when absent. Otherwise the whole GameState arrives serialised under level_cfg.
            level = BaseActivity.levels.get(getIntent().getIntExtra(
                    "levelIndex",
                    0));
        } else {
            level = (GameState) getIntent().getSerializableExtra("level_cfg");
        }
        levelIndex = getIntent().getIntExtra("levelIndex", 0);
        isActive = getIntent().getBooleanExtra("isActive", false);

        views.levelText = (TextView) findViewById(ViewIds.tvLevel);
        views.maxScoreText = (TextView) findViewById(ViewIds.maxScore);
        views.gameModeText = (TextView) findViewById(ViewIds.game_mode_sta);
        views.levelText.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.maxScoreText.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.gameModeText.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.progressBar = (ProgressBar) findViewById(ViewIds.pbTime);
        views.timeBarFrame = (FrameLayout) findViewById(ViewIds.pbTime_fm);
        LinearLayout.LayoutParams timeBarParams = (LinearLayout.LayoutParams) views.timeBarFrame.getLayoutParams();
        // The time bar takes 91% of the real screen width. Example: 1080 px gives 982 px, so the
        // second and third stars get left margins of 327 and 654.
        int timeBarWidth = (int) (ScreenMetrics.getRealScreenWidth() * 0.91);
        timeBarParams.width = timeBarWidth;
        timeBarParams.setMargins(0, 0, 0, 0);
        views.timeBarFrame.setLayoutParams(timeBarParams);
        views.addTimeFrame = (FrameLayout) findViewById(ViewIds.addTime_fm);
        views.scoreSwitcher = (TextSwitcher) findViewById(ViewIds.scoreText);
        views.rootFrame = (FrameLayout) findViewById(ViewIds.rootFrame);

        views.startCoin = (ImageView) findViewById(ViewIds.startCoin);
        views.unlockBack = (ImageView) findViewById(ViewIds.unlock_show_back);
        views.endCoin = (ImageView) findViewById(ViewIds.endCoin);
        views.comboText = (TextView) findViewById(ViewIds.tvCombo);
        views.animMsgText = (TextView) findViewById(ViewIds.tvAnimMsg);
        views.comboText.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.animMsgText.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));

        views.screenWidth = screenSize.x;
        views.screenHeight = screenSize.y;
        views.screenCenter = new Point((int) (screenSize.x * 0.5),
                (int) (screenSize.y * 0.5));

        views.toolsView = findViewById(ViewIds.tools);
        views.promptIcon = (ImageView) findViewById(ViewIds.prompt);
        views.refreshIcon = (ImageView) findViewById(ViewIds.refresh);
        views.addTimeIcon = (ImageView) findViewById(ViewIds.addTime);


        views.ratingStar1 = (ImageView) findViewById(ViewIds.rating_img1);
        views.ratingStar2 = (ImageView) findViewById(ViewIds.rating_img2);
        views.ratingStar3 = (ImageView) findViewById(ViewIds.rating_img3);
        FrameLayout.LayoutParams ratingParams1 = (FrameLayout.LayoutParams) views.ratingStar1.getLayoutParams();
        ratingParams1.setMargins(0, 0, 0, 0);
        views.ratingStar1.setLayoutParams(ratingParams1);
        FrameLayout.LayoutParams ratingParams2 = (FrameLayout.LayoutParams) views.ratingStar2.getLayoutParams();
        ratingParams2.setMargins(timeBarWidth / 3, 0, 0, 0);
        views.ratingStar2.setLayoutParams(ratingParams2);
        FrameLayout.LayoutParams ratingParams3 = (FrameLayout.LayoutParams) views.ratingStar3.getLayoutParams();
        ratingParams3.setMargins(timeBarWidth * 2 / 3, 0, 0, 0);
        views.ratingStar3.setLayoutParams(ratingParams3);

        views.pauseBtn = (ImageView) findViewById(ViewIds.pause_btn);

        views.unlockShadow = (RelativeLayout) findViewById(ViewIds.unlock_shadow_rl);
        views.storeShadow = (RelativeLayout) findViewById(ViewIds.store_shadow_rl);
        bindStoreButtons();
        views.yourCoinsText = (TextView) findViewById(ViewIds.your_coins_txt);
        views.unlockCoinsText = (TextView) findViewById(ViewIds.unlock_coins_txt);
        views.yourCoinsText.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.unlockCoinsText.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.coinsFrame = (FrameLayout) findViewById(ViewIds.coins_fm);
        // The unlock option needs at least 500 coins. total is read once here and also handed to
        // UnlockClickListener.
        int total = coinWallet.getCoins();
        views.yourCoinsText.setText("Your coins: " + String.valueOf(total));
        if (total >= 500) {
            views.coinsFrame.setClickable(true);
            views.coinsFrame.setBackgroundResource(ResourceIds.unlock__coins_yes);
        } else {
            views.coinsFrame.setClickable(false);
            views.coinsFrame.setBackgroundResource(ResourceIds.unlock__coins_no);
        }
        // Returning true consumes every touch on the unlock overlay, so the board underneath
        // receives none while the overlay is visible.
        views.unlockShadow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // 暂停按钮
        views.pauseBtn
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int duration = 200;
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(
                                views.pauseBtn, "scaleX", 1f,
                                0.9f);
                        ObjectAnimator animator2 = ObjectAnimator.ofFloat(
                                views.pauseBtn, "scaleX", 0.9f,
                                1f);
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(
                                views.pauseBtn, "scaleY", 1f,
                                0.9f);
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(
                                views.pauseBtn, "scaleY", 0.9f,
                                1f);
                        // The controller is paused before the pause dialog opens, both after the
                        // press animation.
                        animator4
                                .addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(
                                            Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // 动画完成调用
                                        gameEngine.pause();
                                        showPauseDialog(GameActivity.this);
                                    }
                                });
                        AnimatorSet animator = new AnimatorSet();
                        animator.play(animator1).with(animator3).before(animator2).before(animator4);
                        animator.setDuration(duration);
                        animator.start();
                    }
                });


        views.coinsFrame.setOnClickListener(
                new UnlockClickListener(GameActivity.this, total)
        );
        // The back arrow on the unlock overlay finishes the activity after its press animation.
        views.unlockBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final int duration = 200;
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(
                        views.unlockBack,
                        "scaleX", 1f, 0.9f);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(views.unlockBack,
                        "scaleX", 0.9f, 1f);
                ObjectAnimator animator3 = ObjectAnimator.ofFloat(views.unlockBack,
                        "scaleY", 1f, 0.9f);
                ObjectAnimator animator4 = ObjectAnimator.ofFloat(views.unlockBack,
                        "scaleY", 0.9f, 1f);
                animator4.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // 动画完成调用
                        finish();
                    }
                });

                AnimatorSet animator = new AnimatorSet();
                animator.play(animator1).with(animator3).before(animator2).before(animator4);
                animator.setDuration(duration);
                animator.start();

            }
        });

        // The tool buttons are bound here, after bindStoreButtons. Its purchase listeners reach
        // these buttons only when a purchase happens later.
        views.promptBtn = (Button) findViewById(ViewIds.prompt_txt);
        views.refreshBtn = (Button) findViewById(ViewIds.refresh_txt);
        views.addTimeBtn = (Button) findViewById(ViewIds.addTime_txt);
        views.promptBtn.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.refreshBtn.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));
        views.addTimeBtn.setTypeface(Typeface.createFromAsset(getAssets(), "comicbd.ttf"));

        // The score switcher builds bold 18sp comicbd TextViews aligned to the start, unlike the
        // centred store counts.
        views.scoreSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView t = new TextView(GameActivity.this);
                t.setTypeface(Typeface
                                .createFromAsset(getAssets(), "comicbd.ttf"),
                        Typeface.BOLD);
                t.setTextSize(18f);
                t.setTextColor(0xFFFFAE01);
                t.setGravity(Gravity.START | Gravity.CENTER);
                return t;
            }

        });

        // 增加动画效果
        if (level.getMode() == LevelMode.Level||
                level.getMode()==LevelMode.ScoreTask) {
            // Only the score modes animate the switcher. Time and star modes replace the text
            // without the slide.
            views.scoreSwitcher.setInAnimation(this, AnimRes.slide_in_up);
            views.scoreSwitcher.setOutAnimation(this, AnimRes.slide_out_up);
        }
        // Added last to the root frame, so the path overlay draws above every child the layout
        // already holds.
        pathView = new PathView(this);
        // The path overlay matches the parent in both directions, so it covers the whole root
        // frame.
        views.rootFrame.addView(pathView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        cardsView = (CardsView) findViewById(ViewIds.cardsView);

        resultDialog = new GameOverDialog(this);
        levelCompleteDialog = new SuccessDialog(this);
        timeModeDialog = new TimeModeDialog(this);
        scoreTaskDialog = new TaskCompleteDialog(this);
        failDialog = new FailDialog(this);

        timer.stop();
        timer.start();
        loadLevel(); // 开始本局游戏
        timer.stop();
    }

    public void loadLevel() {
        // Null on the first load. On a retry or a next level, the old controller is released
        // before a new one is built.
        if (gameEngine != null) {
            gameEngine.release();
        }
        // The time stars are measured against this level's limit.
        timeStarThresholds = null;
        // The layout is computed once per GameState and reused on later loads of the same object.
        if (!level.isLayoutComputed()) {
            computeBoardLayout();
        }

        // The tool buttons show the shared inventory counts as they stand at load time.
        if (GameState.inventory.getPromptCount() > 0) {
            views.promptBtn.setText(String.valueOf(GameState.inventory.getPromptCount()));
            views.promptBtn.setBackgroundResource(ResourceIds.ic_tool_num);
        } else {
            views.promptBtn.setText("");
            views.promptBtn.setBackgroundResource(ResourceIds.game_tools_plus);
        }

        if (GameState.inventory.getRefreshCount() > 0) {
            views.refreshBtn.setText(String.valueOf(GameState.inventory.getRefreshCount()));
            views.refreshBtn.setBackgroundResource(ResourceIds.ic_tool_num);
        } else {
            views.refreshBtn.setText("");
            views.refreshBtn.setBackgroundResource(ResourceIds.game_tools_plus);
        }

        if (GameState.inventory.getAddTimeCount() > 0) {
            views.addTimeBtn.setText(String.valueOf(GameState.inventory.getAddTimeCount()));
            views.addTimeBtn.setBackgroundResource(ResourceIds.ic_tool_num);
        } else {
            views.addTimeBtn.setText("");
            views.addTimeBtn.setBackgroundResource(ResourceIds.game_tools_plus);
        }

        // 设置关卡数
        views.levelText.setText(level.getChapter() + "-" + level.getLevelNumber());
        // The progress bar maximum is the level time limit, the same scale that updateTimeDisplay
        // feeds it.
        views.progressBar.setMax(level.getTimeLimit());
        views.rootFrame.setBackgroundResource(ResourceIds.ic_game_bg);


        if (level.getMode() == LevelMode.Level) {
            views.scoreSwitcher.setText("0");
            views.gameModeText.setText("Score: ");
            views.maxScoreText.setText(getString(StringIds.game_level_record) + String.valueOf(level.getBestScore()));
        } else if (level.getMode() == LevelMode.Time) {
            // Apart from Level, these modes hide the time bar and the add-time tool. The switcher
            // starts at 00:00 for time modes and at 0 for score modes.
            views.progressBar.setVisibility(View.GONE);
            views.timeBarFrame.setVisibility(View.GONE);
            views.addTimeIcon.setVisibility(View.GONE);
            views.addTimeFrame.setVisibility(View.GONE);
            views.scoreSwitcher.setText("00:00");
            views.gameModeText.setText("Time: ");
            // A best score of 0 shows the no-record text. Otherwise the best time is shown,
            // formatted by GameUtils.formatTime.
            if (level.getBestScore() == 0) {
                views.maxScoreText.setText(getString(StringIds.game_level_norecord));
            } else {
                views.maxScoreText.setText(
                        getString(StringIds.game_level_record) + GameUtils.formatTime(level
                                .getBestTime()));
            }
        } else if (level.getMode() == LevelMode.ScoreTask) {
            views.progressBar.setVisibility(View.GONE);
            views.timeBarFrame.setVisibility(View.GONE);
            views.addTimeIcon.setVisibility(View.GONE);
            views.addTimeFrame.setVisibility(View.GONE);
            views.scoreSwitcher.setText("0");
            views.gameModeText.setText("Score: ");
            // ScoreTask shows the target score as its task.
            views.maxScoreText.setText(getString(StringIds.game_level_task) + level.getTargetScore());
        } else if (level.getMode() == LevelMode.TimeTask) {
            views.progressBar.setVisibility(View.GONE);
            views.timeBarFrame.setVisibility(View.GONE);
            views.addTimeIcon.setVisibility(View.GONE);
            views.addTimeFrame.setVisibility(View.GONE);
            views.scoreSwitcher.setText("00:00");
            views.gameModeText.setText("Time: ");
            // TimeTask shows the formatted time limit as its task.
            views.maxScoreText.setText(getString(StringIds.game_level_task) + GameUtils.formatTime(level.getTimeLimit()));

        } else if (level.getMode() == LevelMode.Star) {
            views.progressBar.setVisibility(View.GONE);
            views.timeBarFrame.setVisibility(View.GONE);
            views.addTimeIcon.setVisibility(View.GONE);
            views.addTimeFrame.setVisibility(View.GONE);
            views.scoreSwitcher.setText(String.format("%d/%d", 0, level
                    .getStarTarget()));
            if (level.getBestScore() == 0) {
                views.maxScoreText.setText(getString(StringIds.game_level_norecord));
            } else {
                views.maxScoreText.setText(
                        getString(StringIds.game_level_record) + GameUtils.formatTime(level
                                .getBestTime()));
            }
        }

        // The new controller is built for this level with the activity as its GamePlayer, then
        // handed to cardsView.
        gameEngine = new GameBoardController(level, GameActivity.this);
        cardsView.setLevelIndex(levelIndex); // 当前第几关
        cardsView.setup(gameEngine, this);

        animateEntrance();
        // A locked level is paused under the unlock overlay. An active level shows the ready
        // message and starts.
        if (!isActive) {
            gameEngine.pause();
            views.unlockShadow.setVisibility(View.VISIBLE);
        } else {
            showReadyGo();
            gameEngine.start();
        }
    }

    /**
     * Only the score modes show the gain. Example: with "120" shown and a new score of 150, "+30"
     * floats up and 150 is shown.
     */
    public void updateScore(int score) {
        if (level.getMode() == LevelMode.Level||
                level.getMode()==LevelMode.ScoreTask) {
            if (score > 0) {
                // The previous score is parsed from the switcher's current text. That text is
                // numeric in these modes, because loadLevel sets "0" and only numbers are written
                // after it.
                TextView t = (TextView) views.scoreSwitcher.getCurrentView();
                int prev = Integer.parseInt((String) t.getText());

                showFloatingText("+" + String.valueOf(score - prev), 20);
            }
            views.scoreSwitcher.setText(String.valueOf(score));
        }
    }

    /**
     * Any exception is swallowed. Level mode drives the progress bar and the stars, Time and
     * TimeTask show the formatted clock, and other modes ignore the time.
     */
    public void updateTimeDisplay(int currentTime) {
        try {
            if (level.getMode() == LevelMode.Level) {
                views.progressBar.setProgress(currentTime);
                int roundSeconds = level.getTimeLimit();
                // The thresholds are built on the first call of a level and kept after that. For
                // roundSeconds = 90 they are 1, 30 and 60, so currentTime 45 lights two stars.
                if (timeStarThresholds == null) {
                    timeStarThresholds = new int[3];
                    timeStarThresholds[0] = 1; // 1颗星
                    timeStarThresholds[1] = roundSeconds / 3;
                    timeStarThresholds[2] = roundSeconds * 2 / 3;
                }
                // currentTime is compared against the same scale as the progress bar, whose
                // maximum loadLevel sets to getTimeLimit().
                if (currentTime < timeStarThresholds[0]) {
                    views.ratingStar1.setImageResource(ResourceIds.game_time_star_drak);
                    views.ratingStar2.setImageResource(ResourceIds.game_time_star_drak);
                    views.ratingStar3.setImageResource(ResourceIds.game_time_star_drak);
                } else if (currentTime > timeStarThresholds[0] && currentTime <= timeStarThresholds[1]) {
                    views.ratingStar1.setImageResource(ResourceIds.game_time_star_light);
                    views.ratingStar2.setImageResource(ResourceIds.game_time_star_drak);
                    views.ratingStar3.setImageResource(ResourceIds.game_time_star_drak);
                } else if (currentTime <= timeStarThresholds[2] && currentTime > timeStarThresholds[1]) {
                    views.ratingStar1.setImageResource(ResourceIds.game_time_star_light);
                    views.ratingStar2.setImageResource(ResourceIds.game_time_star_light);
                    views.ratingStar3.setImageResource(ResourceIds.game_time_star_drak);
                } else if (currentTime > timeStarThresholds[2]) {
                    views.ratingStar1.setImageResource(ResourceIds.game_time_star_light);
                    views.ratingStar2.setImageResource(ResourceIds.game_time_star_light);
                    views.ratingStar3.setImageResource(ResourceIds.game_time_star_light);
                }
            } else if (level.getMode() == LevelMode.Time || level.getMode() == LevelMode.TimeTask) {
                // The clock text replaces the switcher content without the slide, since the time
                // modes set no animations.
                views.scoreSwitcher.setText(GameUtils.formatTime(currentTime));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pauses the controller and does nothing else. Its (View) signature fits an android:onClick
     * handler.
     */
    public void stop(View view) {
        gameEngine.pause();
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, whatever thread posted it. After a 1500
     * duration is set, both balances are passed to the counter as strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinsEvent(CoinsEvent updateCoinsEvent) {
        int coins = updateCoinsEvent.getNewCoins();
        int prevCoins = updateCoinsEvent.getOldCoins();
        coinsText.setDuration(1500);
        coinsText.f(String.valueOf(prevCoins), String.valueOf(coins));
    }

    /**
     * doInBackground runs off the UI thread and onPostExecute runs on it, where the board is
     * refreshed.
     */
    public class StuckCheckTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        public Boolean doInBackground(Void... params) {
            // True only when tiles remain and the board is stuck. A cleared board returns false
            // without calling isStuck().
            return gameEngine.hasTilesLeft() && gameEngine.isStuck();
        }

        @Override
        public void onPostExecute(Boolean valid) {
            super.onPostExecute(valid);
            // If no match is left or isStuck() is false, nothing happens and no flag is
            // touched.
            if (!valid) {
                return;
            }
            // With a count above 0 this refresh is charged in onShuffled. At 0 it is marked free, so
            // the count is never taken below 0.
            int count = GameState.inventory.getRefreshCount();
            if (count > 0) {
                isFreeRefresh = false;
                gameEngine.refreshBoard();
            } else {
                isFreeRefresh = true;
                gameEngine.refreshBoard();
            }
        }
    }


    /**
     * Only Level mode shows the game-over dialog, 1.5 seconds after the call, using the
     * controller's score at that moment.
     */
    public void showGameOverDelayed() {
        if (level.getMode()==LevelMode.Level) {
            getWindow().getDecorView().postDelayed(new Runnable() {

                @Override
                public void run() {
                    resultDialog.showScore(gameEngine.getScore());
                    MobclickAgent.onEvent(GameActivity.this, "game_over_show");
                    BaseActivity.gameEvents.onGameOver();
                }
            }, 1500);
        }
    }

    /**
     * Only Level mode updates this button, since Time, ScoreTask, TimeTask and Star modes hide the
     * add-time tool.
     */
    public void updateAddTimeButton() {
        if (level.getMode() == LevelMode.Level) {
            if (GameState.inventory.getAddTimeCount() > 0) {
                views.addTimeBtn.setText(String.valueOf(GameState.inventory.getAddTimeCount()));
                views.addTimeBtn.setBackgroundResource(ResourceIds.ic_tool_num);
            } else {
                views.addTimeBtn.setText("");
                views.addTimeBtn.setBackgroundResource(ResourceIds.game_tools_plus);
            }
        }
    }

    /**
     * Applies the same display rule as loadLevel, in every mode.
     */
    public void updatePromptButton() {
        if (GameState.inventory.getPromptCount() > 0) {
            views.promptBtn.setText(String.valueOf(GameState.inventory.getPromptCount()));
            views.promptBtn.setBackgroundResource(ResourceIds.ic_tool_num);
        } else {
            views.promptBtn.setText("");
            views.promptBtn.setBackgroundResource(ResourceIds.game_tools_plus);
        }
    }

    /**
     * Applies the same display rule as loadLevel to the refresh button, in every mode.
     */
    public void updateRefreshButton() {
        if (GameState.inventory.getRefreshCount() > 0) {
            views.refreshBtn.setText(String.valueOf(GameState.inventory.getRefreshCount()));
            views.refreshBtn.setBackgroundResource(ResourceIds.ic_tool_num);
        } else {
            views.refreshBtn.setText("");
            views.refreshBtn.setBackgroundResource(ResourceIds.game_tools_plus);
        }
    }
}
