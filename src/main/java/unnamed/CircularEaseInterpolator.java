/*
 * Circular ease-out that returns start + change·sqrt(1 − (t/d − 1)²). Time 0 gives start, time d
 * gives start + change, and the steepest change comes at the beginning.
 */
package unnamed;

public class CircularEaseInterpolator extends FloatEvaluator {
    @Override // unnamed.FloatEvaluator
    public Float interpolate(float time, float start, float change, float duration) {
        float progress = time / duration;
        float shifted = progress - 1.0f;
        return Float.valueOf((change * ((float) Math.sqrt(1.0f - (shifted * shifted)))) + start);
    }
}
