/*
 * Plays a press pulse to 0.9 scale on a secondary ImageView when it is clicked. Once the pulse's
 * final animator ends, SecondaryPulseEndListener takes over for the follow-up action.
 */
package com.cytatec.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class SecondaryPulseListener implements View.OnClickListener {

    public final ImageView view;
    public final Context context;

    public SecondaryPulseListener(GameActivity game, ImageView view, Context applicationContext) {
        this.view = view;
        this.context = applicationContext;
    }

    @Override
    public void onClick(View clicked) {

        ObjectAnimator scaleXAn1 = ObjectAnimator.ofFloat(this.view, "scaleX", 1f, .9f);
        ObjectAnimator scaleXAn2 = ObjectAnimator.ofFloat(this.view, "scaleX", .9f, 1f);

        ObjectAnimator scaleYAn1 = ObjectAnimator.ofFloat(this.view, "scaleY", 1f, .9f);
        ObjectAnimator scaleYAn2 = ObjectAnimator.ofFloat(this.view, "scaleY", .9f, 1f);

        // The end hook sits on scaleYAn2 because it starts with scaleXAn2 after the shrink and has
        // the same length, so it ends last.
        scaleYAn2.addListener(new SecondaryPulseEndListener(this));

        AnimatorSet scaleDown = new AnimatorSet();

        scaleDown.play(scaleXAn1).with(scaleYAn1).before(scaleXAn2).before(scaleYAn2);

        scaleDown.setDuration(200);
        scaleDown.start();

    }
}
