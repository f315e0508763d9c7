/*
 * Returns f2 plus f3 scaled by f/f4; f=1, f2=0, f3=10, f4=4 gives 2.5.
 */
package unnamed;

public class ProportionalEvaluator extends EasingFunction {
    @Override
    public Float interpolate(float f, float f2, float f3, float f4) {
        return Float.valueOf((f3 * f) / f4 + f2);
    }
}
