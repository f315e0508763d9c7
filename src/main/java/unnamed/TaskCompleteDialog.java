/*
 * Dialog shown at the end of a level. The constructor wires the back, share and video buttons;
 * bindLevel fills in the scores for a result, credits coins, sets the replay or next button and
 * shows the dialog. bindLevel must run before the share button is used, because sharing reads
 * result, which is null until then. Coin changes are saved to the settings store, posted on the
 * default event bus and pushed to the activity through refreshCoins.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatec.game.GameActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class TaskCompleteDialog extends Dialog {

    public GameActivity activity = null;
    public LevelResult result = null;
    public TreasureSettings userData;


    public TaskCompleteDialog(final GameActivity activity) {
        super(activity, StyleIds.CustomDialogStyle);
        this.activity = activity;
        this.setContentView(LayoutRes.task_dialog);
        // Neither back nor an outside touch cancels the dialog; the back key is handled in
        // onKeyDown instead.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        new ShareToaster(getContext());
        userData = ServiceLocator.get(activity,TreasureSettings.class);


        ImageView success_coins_img = this.findViewById(ViewIds.success_coins_img);
        // The one flag picks the pop-variant art for both the coins image and the video button.
        boolean pop = GameUtils.isPopVariant();
        if(!pop){
            success_coins_img.setImageResource(ResourceIds.success_coins);
        } else {
            success_coins_img.setImageResource(ResourceIds.success_coins_pop);
        }

        ImageView btnBack = this.findViewById(ViewIds.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first, then logs an analytics event and passes control back to
                // the activity's own back handling.
                TaskCompleteDialog.this.cancel();
                MobclickAgent.onEvent(activity, "complete_click_home");
                activity.onBackPressed();
            }
        });

        ImageView btnshare = this.findViewById(ViewIds.btnshare);
        btnshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The default text fills in the level name and score; time-task levels replace it
                // with the formatted finish time.
                String shareText = String.format(TaskCompleteDialog.this.getContext().getString(StringIds.share_task), activity.getLevel().getLevelName(), String.valueOf(result.getScore()));
                if (activity.getLevel().getMode() == LevelMode.TimeTask) {
                    shareText = String.format(TaskCompleteDialog.this.getContext().getString(StringIds.share_time), activity.getLevel().getLevelName(), GameUtils.formatTime(result.getTime()));
                }
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareText);
                // The null chooser title leaves the system chooser with its default heading.
                activity.startActivity(Intent.createChooser(intent, null));
            }
        });

        ImageView success_video_img = this.findViewById(ViewIds.success_video_img);
        if(!pop){
            success_video_img.setImageResource(ResourceIds.success_video_btn);
        } else {
            success_video_img.setImageResource(ResourceIds.success_video_btn_pop);
        }
        success_video_img.setVisibility(View.VISIBLE);
        success_video_img.setOnClickListener(new VideoButtonListener(this, success_video_img, activity));
    }

    /**
     * Each call rebinds result and credits coins again, so binding twice for one level credits
     * coins twice.
     */
    public void bindLevel(LevelResult result) {
        this.result = result;

        TextView dialog_title = this.findViewById(ViewIds.dialog_title);

        TextView lb_score = this.findViewById(ViewIds.lb_score);
        TextView lb_task = this.findViewById(ViewIds.lb_task);

        TextView success_score = this.findViewById(ViewIds.success_score);
        TextView task_score = this.findViewById(ViewIds.task_score);
        TextView level_reward = this.findViewById(ViewIds.level_reward);
        TextView success_coin_reward = this.findViewById(ViewIds.success_coin_reward);


        // The font asset is loaded again on every bindLevel call.
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "comicbd.ttf");
        dialog_title.setTypeface(tf);
        lb_score.setTypeface(tf);
        lb_task.setTypeface(tf);
        success_score.setTypeface(tf);
        task_score.setTypeface(tf);
        level_reward.setTypeface(tf);
        success_coin_reward.setTypeface(tf);

        // Modes other than ScoreTask and TimeTask leave the layout's score labels as they are.
        if (activity.getLevel().getMode() == LevelMode.ScoreTask) {
            lb_score.setText(StringIds.game_score);
            success_score.setText(String.valueOf(result.getScore()));
            task_score.setText(String.valueOf(activity.getLevel().getTargetScore()));
        } else if (activity.getLevel().getMode() == LevelMode.TimeTask) {
            lb_score.setText(StringIds.game_time);
            success_score.setText(GameUtils.formatTime(result.getTime()));
            task_score.setText(GameUtils.formatTime(activity.getLevel().getTimeLimit()));
        }


        TextView level_diamond_reward = this.findViewById(ViewIds.level_diamond_reward);
        // The diamond reward label is the star count, e.g. 3 stars shows +3.
        level_diamond_reward.setText("+" + String.valueOf(result.getStars()));
        TextView level_coin_reward = this.findViewById(ViewIds.level_coin_reward);
        // The coin label is the score over ten by integer division: 1234 shows +123.
        level_coin_reward.setText("+" + String.valueOf(result.getScore()/10));


        // The failure title, the hidden pass icon and the replay button are the defaults; a won
        // result overrides all three below.
        dialog_title.setText(StringIds.game_task_fail);

        ImageView task_pass = this.findViewById(ViewIds.task_pass);
        task_pass.setVisibility(View.INVISIBLE);


        // rewardCoins is credited here whatever the outcome, and again in the won branch, so a win
        // adds it twice: 100 coins with a reward of 50 become 150, then 200.
        int oldCoins = userData.getCoins();
        int newCoins = oldCoins +  GameConfig.rewardCoins;
        userData.setCoins(newCoins);
        CoinsEvent event = new CoinsEvent();
        event.setNewCoins(newCoins);
        event.setOldCoins(oldCoins);
        // Subscribers get the old and new totals. On a win the same event object is updated and
        // posted again.
        EventBus.getDefault().post(event);
        activity.refreshCoins();
        final ImageView button = this.findViewById(ViewIds.btnAgainOrNext);
        Drawable drawable= getContext().getResources().getDrawable(ResourceIds.again);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        button.setImageResource(ResourceIds.again);
        // Replay handler; it is replaced below when the level is won.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(activity, "complete_click_next");
                ObjectAnimator shrinkX = ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 0.9f);
                ObjectAnimator restoreX = ObjectAnimator.ofFloat(button, "scaleX", 0.9f, 1.0f);
                ObjectAnimator shrinkY = ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 0.9f);
                ObjectAnimator restoreY = ObjectAnimator.ofFloat(button, "scaleY", 0.9f, 1.0f);

                restoreY.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // Waits for restoreY, which finishes together with restoreX.
                        TaskCompleteDialog.this.cancel();
                        activity.clearAdFlag();
                        activity.loadLevel();
                    }
                });

                AnimatorSet animSet = new AnimatorSet();
                // shrinkX and shrinkY run together, then restoreX and restoreY run together.
                // setDuration gives each animator 200 ms, so the press takes about 400 ms before
                // the end listener fires.
                animSet.play(shrinkX).with(shrinkY).before(restoreX).before(restoreY);
                animSet.setDuration(200);
                animSet.start();

            }
        });

        // The won branch reuses the button and the event from above instead of creating new ones.
        if (result.isWon()) {
            dialog_title.setText(StringIds.game_task_success);
            task_pass.setVisibility(View.VISIBLE);
            success_coin_reward.setText("+ " + String.valueOf(200));
			int passOldCoins = userData.getCoins();
			int passNewCoins = passOldCoins +  GameConfig.rewardCoins;
			userData.setCoins(passNewCoins);
			event.setNewCoins(passNewCoins);
			event.setOldCoins(passOldCoins);
			EventBus.getDefault().post(event);
			activity.refreshCoins();
            drawable = getContext().getResources().getDrawable(ResourceIds.next);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setImageResource(ResourceIds.next);
            // Replacing the listener drops the replay handler, so a won level offers only moving
            // on.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(activity, "complete_click_next");
                    ObjectAnimator shrinkX = ObjectAnimator.ofFloat(button, "scaleX", 1.0f, 0.9f);
                    ObjectAnimator restoreX = ObjectAnimator.ofFloat(button, "scaleX", 0.9f, 1.0f);
                    ObjectAnimator shrinkY = ObjectAnimator.ofFloat(button, "scaleY", 1.0f, 0.9f);
                    ObjectAnimator restoreY = ObjectAnimator.ofFloat(button, "scaleY", 0.9f, 1.0f);

                    restoreY.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // A second quick tap ends after the first has closed the dialog.
                            if (!TaskCompleteDialog.this.isShowing()) {
                                return;
                            }
                            TaskCompleteDialog.this.cancel();
                            activity.clearAdFlag();
                            activity.advanceLevel();
                        }
                    });

                    AnimatorSet animSet = new AnimatorSet();
                    animSet.play(shrinkX).with(shrinkY).before(restoreX).before(restoreY);
                    animSet.setDuration(200);
                    animSet.start();
                }
            });
        }

        // The dialog is not shown while the activity is finishing, so no window is attached to an
        // activity on its way out. The show event is logged only when the dialog is shown.
        if(!activity.isFinishing()){
            this.show();
            MobclickAgent.onEvent(this.activity, "complete_show");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through btnBack's click so it runs the same cancel, log and onBackPressed
        // path. It also logs a back event of its own, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ImageView btnBack = this.findViewById(ViewIds.btnBack);
            btnBack.performClick();
            MobclickAgent.onEvent(activity, "complete_click_back");
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
