/*
 * A dialog over GameActivity with three text views and two buttons, shared with FailDialog, which
 * fills the same views its own way. Both buttons close the dialog first. Then one restarts the
 * level and the other hands over to the activity's back handling.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.cytatec.game.GameActivity;

/**
 * Shown when the clock of a Level-mode level runs out: the score, then play again or home.
 */
public class GameOverDialog extends Dialog {
    public final GameActivity activity;
    public TextView titleView;
    public TextView scoreView;
    public TextView tipView;

    public GameOverDialog(final GameActivity activity) {
        super(activity, StyleIds.CustomDialogStyle);
        this.activity = activity;
        setContentView(LayoutRes.game_over_dialog);
        // Neither the back key nor a tap outside closes it, so the player must pick one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(ViewIds.fail_score_title);
        scoreView = findViewById(ViewIds.fail_score);
        tipView = findViewById(ViewIds.fail_score_tip);
        // The font is read from assets each time a dialog is built, then set on all three texts.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "comicbd.ttf");
        titleView.setTypeface(typeface);
        scoreView.setTypeface(typeface);
        tipView.setTypeface(typeface);
        findViewById(ViewIds.fail_button_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so any cancel listener also runs. The ad flag is
                // cleared before loadLevel restarts the level.
                cancel();
                activity.clearAdFlag();
                activity.loadLevel();
            }
        });
        findViewById(ViewIds.fail_button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                activity.onBackPressed();
            }
        });
    }

    public void showScore(int score) {
        titleView.setText(StringIds.game_level_lost);
        scoreView.setText(String.valueOf(score));
        // Only FailDialog uses the tip, so it is hidden here.
        tipView.setVisibility(View.GONE);
        // Skipped while the activity is finishing, so no dialog opens over a window that is going
        // away.
        if (!activity.isFinishing()) {
            show();
        }
    }
}
