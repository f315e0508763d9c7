/*
 * Eases in along a quarter cosine, with endValue as the change: fraction 0 returns startValue, and
 * fraction equal to duration returns startValue plus endValue.
 */
package unnamed;

public class CosineEaseEvaluator extends EasingEvaluator {
    @Override
    public Float interpolate(float fraction, float startValue, float endValue, float duration) {
        return -endValue * (float) Math.cos(fraction / duration * 1.5707963267948966) + endValue + startValue;
    }
}
