/*
 * Shows a level-complete dialog over the game activity and routes the player onward. The
 * constructor inflates the layout, makes the dialog non-cancelable, picks pop-variant images,
 * loads one font for the text views and wires the buttons. Each animated button plays a 200 ms
 * press bounce and acts only when the bounce ends. showResult must be called to fill the dialog:
 * it stores the result that the share button reads later, writes the scores, credits star coins,
 * posts a CoinsEvent and then shows the window. The back key is redirected to the home button.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatec.game.GameActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SuccessDialog extends Dialog {
    /**
     * Owning activity, used for navigation, analytics events and refreshing the coin display.
     */
    public GameActivity activity = null;
    /**
     * Set by showResult; the share button reads its score, so sharing needs showResult to have
     * run.
     */
    public LevelResult levelResult = null;
    /**
     * Coin balance store, fetched in the constructor; showStars reads and writes it.
     */
    public RewardManager rewardManager;
    public TextView titleView;
    public TextView scoreLabel;
    public TextView scoreView;
    public TextView starLabel;
    public TextView rewardView;
    public TextView bonusLabel;
    public TextView bonusView;
    public TextView totalScoreView;
    public TextView coinRewardView;
    public Typeface typeface;

    public SuccessDialog(GameActivity gameActivity) {
        super(gameActivity, StyleIds.CustomDialogStyle);
        this.activity = gameActivity;
        setContentView(R.layout.new_success_dialog);
        // Neither back nor an outside touch dismisses the dialog by itself; the player leaves
        // through the buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        new ShareToaster(getContext());
        ImageView coinsImage = findViewById(R.id.success_coins_img);
        // The pop variant swaps in its own coin and video images; the same flag is reused for the
        // video button below.
        boolean isPopVariant = GameUtils.isPopVariant();
        if (!isPopVariant) {
            coinsImage.setImageResource(R.drawable.success_coins);
        } else {
            coinsImage.setImageResource(R.drawable.success_coins_pop);
        }
        ImageView homeButton = findViewById(R.id.success_button_cancel);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(gameActivity, "complete_click_home");
                // Scales to 90% and back; the actions run in restoreY's end listener, so they wait
                // for the bounce to finish.
                ObjectAnimator shrinkX = ObjectAnimator.ofFloat(homeButton, "scaleX", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreX = ObjectAnimator.ofFloat(homeButton, "scaleX", new float[]{0.9f, 1.0f});
                ObjectAnimator shrinkY = ObjectAnimator.ofFloat(homeButton, "scaleY", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreY = ObjectAnimator.ofFloat(homeButton, "scaleY", new float[]{0.9f, 1.0f});
                restoreY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The dialog is cancelled and the ad flag cleared before the activity
                        // navigates back.
                        SuccessDialog.this.cancel();
                        gameActivity.clearAdFlag();
                        gameActivity.onBackPressed();
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();
                // before is anchored to shrinkX, so both restores start together once the shrinks
                // finish; setDuration gives every child 200 ms, about 400 ms in all.
                animatorSet.play(shrinkX).with(shrinkY).before(restoreX).before(restoreY);
                animatorSet.setDuration(200L);
                animatorSet.start();
            }
        });
        ImageView againButton = findViewById(R.id.btnAgain);
        againButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(gameActivity, "complete_click_restar");
                ObjectAnimator shrinkX = ObjectAnimator.ofFloat(againButton, "scaleX", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreX = ObjectAnimator.ofFloat(againButton, "scaleX", new float[]{0.9f, 1.0f});
                ObjectAnimator shrinkY = ObjectAnimator.ofFloat(againButton, "scaleY", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreY = ObjectAnimator.ofFloat(againButton, "scaleY", new float[]{0.9f, 1.0f});
                restoreY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        SuccessDialog.this.cancel();
                        gameActivity.clearAdFlag();
                        gameActivity.loadLevel();
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(shrinkX).with(shrinkY).before(restoreX).before(restoreY);
                animatorSet.setDuration(200L);
                animatorSet.start();
            }
        });
        ImageView shareButton = findViewById(R.id.btnshare);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share text fills share_score with the level name first and the score second.
                String shareText = String.format(getContext().getString(StringIds.share_score), gameActivity.getLevel().getLevelName(), String.valueOf(getLevelResult(SuccessDialog.this).getScore()));
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText);
                // A chooser with no title lets the player pick which app receives the plain-text
                // intent.
                gameActivity.startActivity(Intent.createChooser(intent, null));
            }
        });
        ImageView nextButton = findViewById(R.id.success_button_ok);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(gameActivity, "complete_click_next");
                ObjectAnimator shrinkX = ObjectAnimator.ofFloat(nextButton, "scaleX", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreX = ObjectAnimator.ofFloat(nextButton, "scaleX", new float[]{0.9f, 1.0f});
                ObjectAnimator shrinkY = ObjectAnimator.ofFloat(nextButton, "scaleY", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreY = ObjectAnimator.ofFloat(nextButton, "scaleY", new float[]{0.9f, 1.0f});
                restoreY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // A second quick tap ends after the first has closed the dialog.
                        if (!SuccessDialog.this.isShowing()) {
                            return;
                        }
                        SuccessDialog.this.cancel();
                        gameActivity.clearAdFlag();
                        gameActivity.advanceLevel();
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(shrinkX).with(shrinkY).before(restoreX).before(restoreY);
                animatorSet.setDuration(200L);
                animatorSet.start();
            }
        });
        // The video button is made visible each time the dialog is built, whatever the layout
        // says.
        ImageView videoButton = findViewById(R.id.success_video_img);
        if (!isPopVariant) {
            videoButton.setImageResource(R.drawable.success_video_btn);
        } else {
            videoButton.setImageResource(R.drawable.success_video_btn_pop);
        }
        videoButton.setVisibility(View.VISIBLE);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator shrinkX = ObjectAnimator.ofFloat(videoButton, "scaleX", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreX = ObjectAnimator.ofFloat(videoButton, "scaleX", new float[]{0.9f, 1.0f});
                ObjectAnimator shrinkY = ObjectAnimator.ofFloat(videoButton, "scaleY", new float[]{1.0f, 0.9f});
                ObjectAnimator restoreY = ObjectAnimator.ofFloat(videoButton, "scaleY", new float[]{0.9f, 1.0f});
                restoreY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Once hidden, the button stays hidden for this dialog, so a second tap's
                        // bounce ends here and at most one reward ad is requested.
                        if (videoButton.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        videoButton.setVisibility(View.GONE);
                        gameActivity.isPaused = true;
                        gameActivity.requestRewardAd();
                    }
                });
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(shrinkX).with(shrinkY).before(restoreX).before(restoreY);
                animatorSet.setDuration(200L);
                animatorSet.start();
            }
        });
        this.rewardManager = ServiceLocator.get(gameActivity, RewardManager.class);
        titleView = findViewById(R.id.dialog_title);
        scoreLabel = findViewById(R.id.lb_score);
        scoreView = findViewById(R.id.success_score);
        starLabel = findViewById(R.id.lb_star);
        rewardView = findViewById(R.id.level_reward);
        bonusLabel = findViewById(R.id.lb_bous);
        bonusView = findViewById(R.id.success_bonus);
        totalScoreView = findViewById(R.id.success_total_score);
        coinRewardView = findViewById(R.id.success_coin_reward);
        // Loaded once from the comicbd.ttf asset and applied to each of the nine text views.
        typeface = Typeface.createFromAsset(gameActivity.getAssets(), "comicbd.ttf");
        titleView.setTypeface(typeface);
        scoreLabel.setTypeface(typeface);
        scoreView.setTypeface(typeface);
        starLabel.setTypeface(typeface);
        rewardView.setTypeface(typeface);
        bonusLabel.setTypeface(typeface);
        bonusView.setTypeface(typeface);
        totalScoreView.setTypeface(typeface);
        coinRewardView.setTypeface(typeface);
    }

    /**
     * Static accessor that the share listener uses to read levelResult.
     */
    public static LevelResult getLevelResult(SuccessDialog dialog) {
        return dialog.levelResult;
    }

    public final void updateChampion(boolean champion) {
        ImageView championView = this.findViewById(R.id.level_champion);
    }

    public final void showScores(int score, int bonus) {
        ((TextView) this.findViewById(R.id.success_score)).setText(String.valueOf(score));
        // The total is score plus bonus, and the coin label shows score / 10 by integer division;
        // e.g. score 157 and bonus 40 show 197 and +15.
        bonusView.setText(String.valueOf(bonus));
        totalScoreView.setText(String.valueOf(bonus + score));
        ((TextView) this.findViewById(R.id.level_coin_reward)).setText("+" + String.valueOf(score / 10));
    }

    public final void showStars(int stars) {
        ImageView starView = this.findViewById(R.id.level_star);
        TextView diamondView = this.findViewById(R.id.level_diamond_reward);
        // Star counts outside 1 to 3 change nothing here: no image, coins, event or labels.
        if (stars > 0 && stars <= 3) {
            // starImageIds is indexed from 0, so one star uses entry 0 and three stars use entry
            // 2.
            starView.setImageResource(GameConfig.starImageIds[stars - 1]);
            // Coins are credited on every call, so showing a result twice credits twice. 3, 2 and
            // 1 stars add threeStarCoins, twoStarCoins and oneStarCoins respectively.
            int oldCoins = this.rewardManager.getCoins();
            int newCoins = oldCoins;
            if (stars == 3) {
                coinRewardView.setText("+" + String.valueOf(GameConfig.threeStarCoins));
                newCoins = oldCoins + GameConfig.threeStarCoins;
                this.rewardManager.setCoins(newCoins);
            } else if (stars == 2) {
                coinRewardView.setText("+" + String.valueOf(GameConfig.twoStarCoins));
                newCoins = oldCoins + GameConfig.twoStarCoins;
                this.rewardManager.setCoins(newCoins);
            } else if (stars == 1) {
                coinRewardView.setText("+" + String.valueOf(GameConfig.oneStarCoins));
                newCoins = oldCoins + GameConfig.oneStarCoins;
                this.rewardManager.setCoins(newCoins);
            }

            // The event carries the balance before and after the credit, e.g. 100 and 130 for a
            // 30-coin award.
            CoinsEvent event = new CoinsEvent();
            event.setNewCoins(newCoins);
            event.setOldCoins(oldCoins);
            EventBus.getDefault().post(event);
            // The diamond label shows the star count, e.g. +2 for two stars.
            diamondView.setText("+" + String.valueOf(stars));
            // The activity refreshes its coin display after the new balance is stored.
            this.activity.refreshCoins();
        }

    }

    public void showResult(LevelResult result) {
        // Scores and stars are written, and coins credited, before the visibility check, so a
        // finishing activity still gets the coins but no dialog.
        this.levelResult = result;
        this.showScores(result.getScore(), result.getBonus());
        this.showStars(result.getStars());
        this.updateChampion(result.isChampion());
        if (!this.activity.isFinishing()) {
            this.show();
            // The complete_show event is logged only when the dialog is actually shown.
            MobclickAgent.onEvent(this.activity, "complete_show");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clicks the home button so the same animation and navigation run,
        // and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.findViewById(R.id.success_button_cancel).performClick();
            MobclickAgent.onEvent(this.activity, "complete_click_back");
            return true;
        } else {
            // Other keys keep the default handling.
            return super.onKeyDown(keyCode, event);
        }
    }
}
