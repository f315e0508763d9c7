/*
 * Animated drawable of nine nodes in a 3x3 grid inside the inner bounds. Every node runs the same
 * 1.3-second keyframe animation, and their start delays differ so the motion spreads diagonally
 * across the grid.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public class DotGridDrawable extends AnimatedDrawable {

    public class DotAnimation extends AnimationNode {
        public DotAnimation() {
        }

        @Override // unnamed.AnimationNode
        public ValueAnimator createAnimator() {
            // The value is 1 at 0%, 0 at 35%, back to 1 at 70%, then holds at 1. At 1300 ms this
            // means a 910 ms dip followed by a 390 ms hold.
            float[] fractions = {0.0f, 0.35f, 0.7f, 1.0f};
            KeyframeBuilder keyframes = new KeyframeBuilder(this);
            Float[] values = {1.0f, 0.0f, 1.0f, 1.0f};
            keyframes.setKeyframes(fractions, values);
            keyframes.setDuration(1300L);
            keyframes.setKeyframeTimes(fractions);
            return keyframes.build();
        }
    }

    @Override // unnamed.AnimatedDrawable
    public BaseDrawable[] createNodes() {
        // Delay is 100 ms × (column − row + 2). The bottom-left dot starts at 0 ms and the
        // top-right dot starts last at 400 ms.
        int[] delays = {200, 300, 400, 100, 200, 300, 0, 100, 200};
        DotAnimation[] dots = new DotAnimation[9];
        for (int i = 0; i < 9; i++) {
            dots[i] = new DotAnimation();
            dots[i].setDelay(delays[i]);
        }
        return dots;
    }

    @Override // android.graphics.drawable.Drawable
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        Rect innerBounds = getInnerBounds(rect);
        // Each cell is 33% of the inner size, truncated to int, so the grid can fall short of the
        // edge. For example, width 100 gives 33 px cells covering 99 px.
        int width = (int) (innerBounds.width() * 0.33f);
        int height = (int) (innerBounds.height() * 0.33f);
        // Index i is laid out row by row, with column i % 3 and row i / 3, so index 4 is the
        // centre cell.
        for (int i = 0; i < getNodeCount(); i++) {
            int column = i % 3;
            int row = i / 3;
            int left = innerBounds.left + (column * width);
            int top = innerBounds.top + (row * height);
            getNode(i).setBounds(left, top, left + width, top + height);
        }
    }
}
