/*
 * Builds one interpolator from the fixed curve values 0.42, 0, 0.58, 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class Interpolators {
    public static Interpolator createStandardInterpolator() {
        return PathInterpolatorFactory.create(0.42f, 0.0f, 0.58f, 1.0f);
    }
}
