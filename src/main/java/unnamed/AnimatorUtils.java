/*
 * Creates an EasingEvaluator for a target end value from the given provider, optionally attaches
 * listeners to it, and installs it on the ValueAnimator, returning the same animator so calls can
 * be chained.
 */
package unnamed;

import android.animation.ValueAnimator;

public class AnimatorUtils {
    public static ValueAnimator applyEvaluator(EvaluatorProvider evaluatorProvider, float endPos, ValueAnimator valueAnimator) {
        // The null array makes listeners null, so the addListener step is skipped.
        applyEvaluatorWithListeners(evaluatorProvider, endPos, valueAnimator, (EasingEvaluator.Listener[]) null);
        return valueAnimator;
    }

    public static ValueAnimator applyEvaluatorWithListeners(EvaluatorProvider evaluatorProvider, float endPos, ValueAnimator valueAnimator, EasingEvaluator.Listener... listeners) {
        EasingEvaluator floatEvaluator = evaluatorProvider.createEvaluator(endPos);
        if (listeners != null) {
            floatEvaluator.addListener(listeners);
        }
        valueAnimator.setEvaluator(floatEvaluator);
        return valueAnimator;
    }
}
