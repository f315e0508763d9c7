/*
 * Fades alpha from 1.0 to 0.2 over 400 ms and back again, forever, so one full blink lasts 800 ms.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The hint's outline blinks until the hint is taken away.
 */
public class PromptAnimation extends AlphaAnimation {
    public PromptAnimation() {
        super(1.0f, 0.2f);
        setDuration(400);
        setRepeatCount(Animation.INFINITE);
        setRepeatMode(Animation.REVERSE);
    }
}
