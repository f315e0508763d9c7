/*
 * Called when a secondary button's pulse finishes; it passes the pulse listener's stored
 * application context to AnimUtils.onSecondaryPulseEnd and keeps no other state.
 */
package com.cytatec.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import unnamed.AnimUtils;

public class SecondaryPulseEndListener extends AnimatorListenerAdapter {

    public final SecondaryPulseListener outer;

    public SecondaryPulseEndListener(SecondaryPulseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimUtils.onSecondaryPulseEnd(outer.context);
    }
}
