/*
 * Routes messages to a GameActivity held only through a weak reference, so queued messages do not
 * keep it alive. Each what code from 1 to 6 calls one activity update, passing arg1, or arg1 and
 * arg2 for code 4; other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytatec.game.GameActivity;

import java.lang.ref.WeakReference;

public class GameHandler extends Handler {
    public WeakReference<GameActivity> activityRef;

    public GameHandler(GameActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        GameActivity activity = activityRef.get();
        // The activity has been collected, so the message is dropped.
        if (activity == null) {
            return;
        }
        switch (msg.what) {
            case 1:
                activity.updateTimeDisplay(msg.arg1);
                break;
            case 2:
                activity.updateScore(msg.arg1);
                break;
            case 3:
                activity.showGameOverDelayed();
                break;
            case 4:
                activity.reportLevelResult(msg.arg1,msg.arg2);
                break;
            case 5:
                activity.updatePromptButton();
                break;
            case 6:
                activity.updateRefreshButton();
                break;
            default:
                break;
        }
    }
}
