/*
 * A sprite that starts at scale 0 and, over a one-second animator, grows to full scale while its
 * alpha runs from 255 to 0 between keyframes 0 and 1.
 */
package unnamed;

import android.animation.ValueAnimator;

public class FadeInAnimation extends Sprite {

    public FadeInAnimation() {
        setScale(0.0f);
    }

    @Override
    public ValueAnimator createAnimator() {
        float[] framePosition = {0.0f, 1.0f};
        KeyframeBuilder builder = new KeyframeBuilder(this);
        builder.scale(framePosition, 0.0f, 1.0f);
        builder.alpha(framePosition, 255, 0);
        builder.duration(1000L);
        builder.easing(framePosition);
        return builder.build();
    }
}
