/*
 * Eases from start toward start plus distance, ending flat.
 */
package unnamed;

/**
 * 
 * Evaluates with a quintic ease out interpolation.
 *
 */
public class QuinticEaseOutEvaluator extends FloatEvaluator {
    @Override
    public Float interpolate(float currentPlayTime, float startedValue, float distanceValue, float totalPlayTime) {
        // Maps progress into -1..0; halfway gives n = -0.5, so start + distance * 0.96875.
        float normalized = (currentPlayTime / totalPlayTime) - 1.0F;
        return (distanceValue * (normalized * normalized * normalized * normalized * normalized + 1.0F)) + startedValue;
    }
}
