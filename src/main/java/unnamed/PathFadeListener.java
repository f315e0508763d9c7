/*
 * Listens to the path view's fade and, when it ends, sets the view GONE so it neither draws nor
 * takes layout space; start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.cytatec.game.view.PathView;

/**
 * Hides the drawn path when its fade ends.
 */
public class PathFadeListener implements Animation.AnimationListener {
    public final PathView pathView;

    public PathFadeListener(PathView pathView) {
        this.pathView = pathView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        pathView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
