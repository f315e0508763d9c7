/*
 * Gives an ImageView a press pulse on every click: it shrinks to 90% on both axes and then grows
 * back. When the last animator ends, ButtonPulseEndListener calls AnimUtils.onPulseEnd with the
 * stored context.
 */
package com.cytatec.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class ButtonPulseListener implements View.OnClickListener {

    public final ImageView view;
    public final Context context;

    public ButtonPulseListener(GameActivity gameActivity, ImageView view, Context applicationContext) {
        this.view = view;
        this.context = applicationContext;
    }

    @Override
    public void onClick(View clicked) {

        ObjectAnimator scaleXAn1 = ObjectAnimator.ofFloat(this.view, "scaleX", 1f, .9f);
        ObjectAnimator scaleXAn2 = ObjectAnimator.ofFloat(this.view, "scaleX", .9f, 1f);

        ObjectAnimator scaleYAn1 = ObjectAnimator.ofFloat(this.view, "scaleY", 1f, .9f);
        ObjectAnimator scaleYAn2 = ObjectAnimator.ofFloat(this.view, "scaleY", .9f, 1f);

        scaleYAn2.addListener(new ButtonPulseEndListener(this));

        AnimatorSet scaleDown = new AnimatorSet();

        // Every before() call is relative to scaleXAn1, so both grow-back animators start together
        // once the shrink ends.
        scaleDown.play(scaleXAn1).with(scaleYAn1).before(scaleXAn2).before(scaleYAn2);

        // The 200 ms applies to each child animator, so one pulse takes about 400 ms.
        scaleDown.setDuration(200);

        scaleDown.start();

    }
}
