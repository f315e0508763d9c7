/*
 * Quadratic ease-out in which endValue acts as the change: at fraction == duration it returns
 * startValue + endValue.
 */
package unnamed;

public class QuadraticEaseOut extends EasingFunction {

    @Override
    public Float interpolate(float fraction, float startValue, float endValue, float duration) {
        fraction = fraction/duration;
        return -endValue*fraction*(fraction-2)+startValue;
    }
}
