/*
 * Fires-and-forgets property animations on a view: a timed flight between two positions that can
 * hide the view on arrival, and a short scale change. Nothing is stored, and neither method
 * cancels an animation already running on the same view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The moves the game screen gives its views.
 */
public final class AnimationUtil {
    /**
     * Shows the view at (fromX, fromY) and moves it to (toX, toY) over duration ms after delay ms;
     * with hideAtEnd it is hidden again when it arrives.
     */
    public static void flyTo(final View view, int fromX, int toX, int fromY, int toY, int duration, int delay,
                             final boolean hideAtEnd) {
        AnimatorSet set = new AnimatorSet();
        // The "x" and "y" properties set the view's position in its parent's coordinates, and both
        // run in parallel.
        set.playTogether(ObjectAnimator.ofFloat(view, "x", fromX, toX), ObjectAnimator.ofFloat(view, "y", fromY, toY));
        set.setDuration(duration);
        set.setStartDelay(delay);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shown only when the delay is over, so a hidden view stays hidden while it waits.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd) {
                    // INVISIBLE, unlike GONE, keeps the view's space in the layout.
                    view.setVisibility(View.INVISIBLE);
                }
            }
        });
        set.start();
    }

    public static void scale(View view, float fromX, float toX, float fromY, float toY) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", fromX, toX), ObjectAnimator.ofFloat(view, "scaleY", fromY, toY));
        // Fixed at 150 ms with no delay; the view keeps its final scale afterwards.
        set.setDuration(150);
        set.start();
    }
}
