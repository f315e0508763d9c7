/*
 * Reuses the task-complete layout for time results: it fills the shared parts, then relabels the
 * score and task rows.
 */
package unnamed;

import android.widget.TextView;

import com.cytatec.game.GameActivity;

/**
 * The result of a Time or Star level: the time taken and the best time, with the task dialog's
 * coins and its next, again and home buttons.
 */
public class TimeModeDialog extends TaskCompleteDialog {

    public TimeModeDialog(GameActivity activity) {
        super(activity);
    }

    /**
     * bindLevel runs first so the lines below set their text after it; the title depends on isWon,
     * and both times go through GameUtils.formatTime.
     */
    public void showResult(LevelResult result) {
        bindLevel(result);
        ((TextView) findViewById(ViewIds.dialog_title)).setText(result.isWon() ? StringIds.game_time_success : StringIds.game_success);
        ((TextView) findViewById(ViewIds.lb_score)).setText(StringIds.game_time);
        ((TextView) findViewById(ViewIds.success_score)).setText(GameUtils.formatTime(result.getTime()));
        ((TextView) findViewById(ViewIds.lb_task)).setText(StringIds.game_level_record);
        ((TextView) findViewById(ViewIds.task_score)).setText(GameUtils.formatTime(result.getBestTime()));
    }
}
