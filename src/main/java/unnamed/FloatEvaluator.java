package unnamed;

import android.animation.TypeEvaluator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * Base class for an evaluator that scales the given {@code fraction} by {@link #scale} and
 * interpolates between {@code start} and {@code end}, notifying the listeners of each value.
 *
 */
public abstract class FloatEvaluator implements TypeEvaluator<Number> {
    /**
     * Multiplies the animation fraction to get the time and is also passed as the duration, e.g.
     * scale 500 with fraction 0.4 gives time 200 of 500.
     */
    public float scale;

    /**
     * 
     * Receives a call when the evaluator calculates a value.
     *
     */
    public interface Listener {
        void onEvaluated(float time, float value, float start, float distance, float duration);
    }

    public ArrayList<Listener> listeners = new ArrayList<>();

    public abstract Float interpolate(float time, float start, float distance, float duration);

    public void addListener(Listener... newListeners) {
        for (Listener listener : newListeners) {
            listeners.add(listener);
        }
    }

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        float time = fraction * scale;
        float start = startValue.floatValue();
        // End minus start, e.g. start 10 and end 4 give -6.
        float distance = endValue.floatValue() - startValue.floatValue();
        float duration = scale;
        float value = interpolate(time, start, distance, duration);
        // Listeners are notified in insertion order after the value is computed.
        Iterator<Listener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onEvaluated(time, value, start, distance, duration);
        }
        return value;
    }
}
