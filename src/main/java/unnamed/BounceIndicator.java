/*
 * Loading indicator of five dots that pulse in scale. createAnimators gives each dot a
 * BounceScaleAnimator with a staggered delay, and onBoundsChange lays the dots out in equal
 * columns across the inner bounds.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

public class BounceIndicator extends AnimatedDrawable {

	@Override
	public BaseDrawable[] createAnimators() {
		BounceScaleAnimator[] dots = new BounceScaleAnimator[5];
		for (int i = 0; i < dots.length; i++) {
			dots[i] = new BounceScaleAnimator();
			int delay;
			// Delays step by 100 ms per dot: 600 to 1000 from API 24 on, -1200 to -800 below it.
			if (Build.VERSION.SDK_INT >= 24)
				delay = 600 + i * 100;
			else delay = -1200 + i * 100;
			dots[i].setDelay(delay);
		}
		return dots;
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		bounds = getInnerBounds(bounds);
		int ox = bounds.width() / getChildCount(),
		    size = bounds.width() / 5 * 3 / 5;
		for (int i = 0; i < getChildCount(); i++) {
			BaseDrawable child = getChild(i);
			int left = bounds.left + i * ox + ox / 5;
			child.setDrawBounds(left, bounds.top, left + size, bounds.bottom);
		}
	}

	public class BounceScaleAnimator extends AnimationNode {

		public BounceScaleAnimator() {
			setScale(0.4f);
		}

		@Override
		public ValueAnimator createAnimator() {
            // Scale rises from 0.4 to 1 by 20% of the 1200 ms cycle, is back to 0.4 by 40%, then
            // holds.
            float[] fractions = new float[] { 0f, 0.2f, 0.4f, 1.0f };
            KeyframeBuilder builder = new KeyframeBuilder(this);
			builder.setKeyframes(fractions, 0.4f, 1f, 0.4f, 0.4f);
			builder.setDuration(1200);
			builder.setFractions(fractions);
			return builder.build();
            }
    }
}
