/*
 * Draws a spinner of two children that run the same 1800 ms keyframe cycle of a rotation and three
 * other value tracks. One child starts part-way through the cycle so the pair stay apart. Each
 * child is laid out as a quarter-width, quarter-height box at the top-left of the inner bounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

public class SpinnerDrawable extends AnimatedDrawable {

    @Override
    public void setAnimators(DrawableAnimator... animators) {
        super.setAnimators(animators);
        // Without a start index, the second child is shifted by half a cycle instead.
        if (Build.VERSION.SDK_INT < 24) {
            // Index 1 is the child that createAnimators builds with index 3, so that order must
            // hold.
            animators[1].setDelay(-900);
        }
    }

    @Override
    public DrawableAnimator[] createAnimators() {
        return new DrawableAnimator[]{new RotationAnimator(0), new RotationAnimator(3)};
    }

    @Override
    public void onBoundsChange(Rect rect) {
        Rect innerBounds = getInnerBounds(rect);
        super.onBoundsChange(innerBounds);
        for (int i = 0; i < getAnimatorCount(); i++) {
            DrawableAnimator animator = getAnimator(i);
            int left = innerBounds.left;
            // E.g. inner bounds of 200 by 200 at (10, 10) give each child (10, 10, 60, 60); both
            // children share the same box.
            animator.setBounds(left, innerBounds.top, (innerBounds.width() / 4) + left, innerBounds.top + (innerBounds.height() / 4));
        }
    }

    public class RotationAnimator extends RotationAnimatorBase {
        public int index;

        public RotationAnimator(int i) {
            this.index = i;
        }

        @Override
        public ValueAnimator createAnimator() {
            // Each track pairs its values with these fractions by position; the step from 0.5 to
            // 0.51 turns the rotation by just one degree.
            float[] fractions = {0.0f, 0.25f, 0.5f, 0.51f, 0.75f, 1.0f};
            KeyframeAnimatorBuilder keyframeAnimatorBuilder = new KeyframeAnimatorBuilder(this);
            keyframeAnimatorBuilder.setRotationKeys(fractions, 0, -90, -179, -180, -270, -360);
            keyframeAnimatorBuilder.setFirstValues(fractions, new Float[]{Float.valueOf(0.0f), Float.valueOf(0.75f), Float.valueOf(0.75f), Float.valueOf(0.75f), Float.valueOf(0.0f), Float.valueOf(0.0f)});
            keyframeAnimatorBuilder.setSecondValues(fractions, Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.75f), Float.valueOf(0.75f), Float.valueOf(0.75f), Float.valueOf(0.0f));
            keyframeAnimatorBuilder.setThirdValues(fractions, new Float[]{Float.valueOf(1.0f), Float.valueOf(0.5f), Float.valueOf(1.0f), Float.valueOf(1.0f), Float.valueOf(0.5f), Float.valueOf(1.0f)});
            keyframeAnimatorBuilder.setDuration(1800L);
            keyframeAnimatorBuilder.setFractions(fractions);
            if (Build.VERSION.SDK_INT >= 24) {
                // Index 3 starts at fraction 0.51, about half the cycle, which matches the 900 ms
                // delay used below API 24.
                keyframeAnimatorBuilder.setStartIndex(this.index);
            }
            return keyframeAnimatorBuilder.build();
        }
    }
}
