/*
 * Exponential ease-in: start + range·2^(10·(t/len − 1)), so t = len gives start + range and t = 0
 * returns start exactly.
 */
package unnamed;

/**
 * 指数缓动
 */
public class ExponentialEasing extends FloatEvaluator {
    @Override
    public Float interpolate(float time, float start, float range, float len) {
        return time == 0 ? start : range * ((float)Math.pow(2, 10 * ((time / len) - 1))) + start;
    }
}
