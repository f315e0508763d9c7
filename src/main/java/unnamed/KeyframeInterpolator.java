/*
 * Interpolator that splits the 0..1 input into segments at the given keyframes and runs the base
 * curve across each segment, rescaled to fit it. The factories pair the keyframes with a standard
 * curve or with a cubic Bezier.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public class KeyframeInterpolator implements Interpolator {
    public TimeInterpolator baseInterpolator;
    public float[] keyframes;

    public KeyframeInterpolator(TimeInterpolator interpolator, float... keyframes) {
        this.baseInterpolator = interpolator;
        this.keyframes = keyframes;
    }

    public static KeyframeInterpolator ofKeyframes(float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(Interpolators.createStandardInterpolator());
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    public static KeyframeInterpolator ofBezierKeyframes(float x1, float y1, float x2, float y2, float... keyframes) {
        KeyframeInterpolator interpolator = new KeyframeInterpolator(BezierFactory.createBezier(x1, y1, x2, y2));
        interpolator.setKeyframes(keyframes);
        return interpolator;
    }

    public void setKeyframes(float... keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public synchronized float getInterpolation(float v) {
        // Segments are searched in order and the first one that holds v wins, so keyframes should
        // ascend. With fewer than two keyframes, or with v outside them, the base curve covers the
        // whole range. For {0, 0.5, 1} and v = 0.75, factor = 0.5 and the result is 0.5 +
        // base(0.5) * 0.5.
        if (keyframes.length > 1) {
            for (int i = 0; i < keyframes.length - 1; i++) {
                float keyframe1 = keyframes[i];
                float keyframe2 = keyframes[i + 1];
                float distance = keyframe2 - keyframe1;
                if (v >= keyframe1 && v <= keyframe2) {
                    float factor = (v - keyframe1) / distance;
                    return keyframe1 + baseInterpolator.getInterpolation(factor) * distance;
                }
            }
        }

        return baseInterpolator.getInterpolation(v);
    }
}
