package unnamed;

import android.view.animation.Interpolator;

/**
 * Creates {@link v6} interpolators from four control values.
 *
 */
public class InterpolatorFactory {
    /**
     * The four values are passed to v6 in the same order: x1, x2, y1, y2.
     */
    public static Interpolator createInterpolator(float x1,float x2, float y1,float y2){
        return new v6(x1,x2,y1,y2);
    }
}
