/*
 * Maps v divided by d onto b plus c times a curve of four parabolic arcs, so it returns b at zero
 * and b plus c when v equals d.
 */
package unnamed;

public class BounceOutEasing extends EasingFunction {
    @Override
    public Float interpolate(float v, float b, float c, float d) {
        // Each branch subtracts its arc's peak position, e.g. at v equal to d the last gives
        // 7.5625 times (0.125/2.75) squared plus 0.984375, which is 1.
        if ((v /= d) < (1F / 2.75F)) {
            return c * (7.5625F * v * v) + b;
        } else if (v < (2F / 2.75F)) {
            return c * (7.5625F * (v -= (1.5F / 2.75F)) * v + .75F) + b;
        } else if (v < (2.5 / 2.75)) {
            return c * (7.5625F * (v -= (2.25F / 2.75F)) * v + .9375F) + b;
        } else {
            return c * (7.5625F * (v -= (2.625F / 2.75F)) * v + .984375F) + b;
        }
    }
}
