/*
 * Eases from begin to begin + change, speeding up quadratically until half the duration and then
 * slowing down.
 */
package unnamed;

public class EaseInOutQuad extends EasingFunction {
    @Override
    public Float interpolate(float time, float begin, float change, float duration) {
        float progress = time / (duration / 2.0f);
        if (progress < 1.0f) {
            return Float.valueOf((change / 2.0f) * progress * progress + begin);
        }
        // At time == duration, shifted is 1, giving begin + change.
        float shifted = progress - 1.0f;
        return Float.valueOf(((-change) / 2.0f) * ((shifted * (shifted - 2.0f)) - 1.0f) + begin);
    }
}
