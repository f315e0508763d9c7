/*
 * Reuses GameOverDialog's views and buttons, changing only the texts it fills before showing.
 */
package unnamed;

import android.view.View;

import com.cytatec.game.GameActivity;

/**
 * Shown when a ScoreTask level ends below its target: the score against the task, then play again
 * or home.
 */
public class FailDialog extends GameOverDialog {

    public FailDialog(GameActivity activity) {
        super(activity);
    }

    public void bindLevel(LevelResult result) {
        titleView.setText(StringIds.game_task_fail);
        scoreView.setText(String.valueOf(result.getScore()));
        // The target score follows the game_level_task text directly, with no separator. It comes
        // from the activity's current level, not from result.
        tipView.setText(activity.getString(StringIds.game_level_task) + activity.getLevel().getTargetScore());
        tipView.setVisibility(View.VISIBLE);
        if (!activity.isFinishing()) {
            show();
        }
    }
}
