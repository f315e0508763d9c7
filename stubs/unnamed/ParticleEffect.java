/*
 * Stand-in for the ParticleSmasher library's effect (ParticleEffect here), a plain one written from
 * its callers (not the library's code): start() waits delay ms, reports onSmash, fades the view out
 * while it grows a little over duration ms, then reports onFinish. No particles are drawn.
 */
package unnamed;

import android.view.View;

public class ParticleEffect {
    private final View view;
    private long duration = 1000;
    private long delay = 0;
    private float size = 1;
    private Listener listener = new Listener();

    public ParticleEffect(View view) {
        this.view = view;
    }

    /** A plain fade has no particles: count changes nothing. */
    public void setCount(int count) {
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    /** A plain fade has no particles: speed changes nothing. */
    public void setSpeed(float speed) {
    }

    /** The view grows by a tenth of size while it fades. */
    public void setSize(float size) {
        this.size = size;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        float scale = 1 + size / 10;
        view.animate().alpha(0).scaleX(scale).scaleY(scale)
                .setStartDelay(delay).setDuration(duration)
                .withStartAction(listener::onSmash)
                .withEndAction(listener::onFinish)
                .start();
    }

    public static class Listener {
        public void onFinish() {
        }

        public void onSmash() {
        }
    }
}
