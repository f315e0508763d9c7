/*
 * Makes the view visible as its slide-in starts, so it is seen moving from the first frame; the
 * other events keep AnimatorListenerAdapter's empty handlers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a view when the animation that slides it in starts.
 */
public class ViewSlideListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewSlideListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setVisibility(View.VISIBLE);
    }
}
