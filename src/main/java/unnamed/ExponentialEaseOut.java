/*
 * Eases from start toward start + duration with an exponential slowdown as time runs from 0 to
 * end, landing exactly on the target when time equals end.
 */
package unnamed;

/** 指数缓出 */
public class ExponentialEaseOut extends FloatEvaluator {

  @Override
  public Float interpolate(float time, float start, float duration, float end) {
    return (time == end) ? start + duration :
        duration * (-(float) Math.pow(2, -10 * time / end) + 1) + start;
  }
}
