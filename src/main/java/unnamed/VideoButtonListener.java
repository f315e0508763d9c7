/*
 * Click handler for the result dialog's video button. It plays a shrink-and-restore press
 * animation on the view, and its end listener then uses the public view and activity fields to
 * request the rewarded ad.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.cytatec.game.GameActivity;

public class VideoButtonListener implements View.OnClickListener {
	
	public final ImageView view;
	public final GameActivity activity;
	
	public VideoButtonListener(final TaskCompleteDialog dialog, ImageView view, final GameActivity activity) {
		this.view = view;
		this.activity = activity;
	}
	
    @Override
    public void onClick(View v) {
		ObjectAnimator shrinkX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f);
		ObjectAnimator restoreX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
		ObjectAnimator shrinkY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.9f);
		ObjectAnimator restoreY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
		
		// Attached to restoreY, which ends with restoreX, so the ad request follows the whole
		// press animation.
		restoreY.addListener(new VideoAnimEndListener(this));
		
		AnimatorSet animSet = new AnimatorSet();
		// Both axes shrink to 0.9 together for 200 ms, then return to 1.0 together for another 200
		// ms.
		animSet.play(shrinkX).with(shrinkY).before(restoreX).before(restoreY);
		animSet.setDuration(200);
		animSet.start();
    }
}
