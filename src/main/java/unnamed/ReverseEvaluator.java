package unnamed;

public class ReverseEvaluator extends EasingFunction {

	public BounceOutEasing easing;

	// mirrors the wrapped easing in both time and value
	@Override
	public Float interpolate(float time, float begin, float change, float duration) {
		// At time = duration the wrapped easing is asked for time 0 with a begin of 0.
		float reversed = easing.interpolate(duration - time, 0, change, duration);
		return change - reversed + begin;
	}
}
