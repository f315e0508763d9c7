/*
 * When the video button's press animation ends, this hides the button, marks the activity paused
 * and requests a rewarded ad.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VideoAnimEndListener extends AnimatorListenerAdapter {
	
	public final VideoButtonListener listener;
	public VideoAnimEndListener(VideoButtonListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// Once the first end has hidden the view, later ends from repeat taps return here, so only
		// one ad is requested.
		if (listener.view.getVisibility() != View.VISIBLE) {
			return;
		}
		listener.view.setVisibility(View.GONE);
		listener.activity.isPaused = true;
		listener.activity.requestRewardAd();
	}
}
