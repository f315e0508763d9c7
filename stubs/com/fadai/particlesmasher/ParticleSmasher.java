/*
 * Stand-in for the ParticleSmasher library's ParticleSmasher, a plain one written from its callers
 * (not the library's code): f(view) gives the effect that smashes that view (see ParticleEffect).
 */
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

import unnamed.ParticleEffect;

public class ParticleSmasher {

    /** The effect runs on the view itself, so the activity is not needed. */
    public ParticleSmasher(Activity activity) {
    }

    public ParticleEffect f(View view) {
        return new ParticleEffect(view);
    }
}
