/*
 * When a button's pulse animation ends, this passes the application context held by the pulse
 * listener to AnimUtils.onPulseEnd; it keeps no other state.
 */
package com.cytatec.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import unnamed.AnimUtils;

public class ButtonPulseEndListener extends AnimatorListenerAdapter {

    public final ButtonPulseListener outer;

    public ButtonPulseEndListener(ButtonPulseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        AnimUtils.onPulseEnd(outer.context);
    }
}
