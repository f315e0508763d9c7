package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import com.cytatec.game.GameActivity;

/**
 * Plays the press animation on the video button. VideoAnimEndListener then hides the button and
 * requests a reward ad.
 */
public class VideoButtonListener implements View.OnClickListener {
	
	public final ImageView view;
	public final GameActivity activity;
	
	public VideoButtonListener(final TaskCompleteDialog dialog, ImageView view, final GameActivity activity) {
		this.view = view;
		this.activity = activity;
	}
	
    @Override
    public void onClick(View view1) {
		ObjectAnimator xMove = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.9f);
		ObjectAnimator lastxMove = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
		ObjectAnimator yMove = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.9f);
		ObjectAnimator lastyMove = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
		
		// Attached to lastyMove, which ends with lastxMove, so the ad request follows the whole
		// press animation.
		lastyMove.addListener(new VideoAnimEndListener(this));
		
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(xMove).with(yMove).before(lastxMove).before(lastyMove);
		animSet.setDuration(200);
		animSet.start();
    }
}
