/*
 * Cubic ease-in-out: moves from b by c over duration d, speeding up until d/2 and slowing after.
 */
package unnamed;

public class EaseInOutCubic extends EasingFunction{

	public EaseInOutCubic(){
		
	}
	
	@Override
	public Float interpolate(float t, float b, float c, float d) {
		if ((t /= d / 2) < 1) {
            return c / 2 * t * t * t + b;
        }
        // At t = d/2, t becomes 1 and then -1 here, giving b + c/2, the midpoint.
        return c / 2 * ((t -= 2) * t * t + 2) + b;
	}

}
