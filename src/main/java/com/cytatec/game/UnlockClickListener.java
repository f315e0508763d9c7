/*
 * Handles a tap on the unlock control by pulsing the game's coin frame to 90% and back.
 * UnlockAnimatorListener then uses the price given here to decide whether to unlock the level.
 */
package com.cytatec.game;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class UnlockClickListener implements View.OnClickListener {

    public final GameActivity outer;

    /**
     * UnlockAnimatorListener only compares this against 500; the amount it deducts is a fixed 500,
     * not this value.
     */
    public final int price;

    public UnlockClickListener(GameActivity outer, int price) {
        this.outer = outer;
        this.price = price;
    }

    @Override
    public void onClick(View view) {

        ObjectAnimator scaleXAn1 = ObjectAnimator.ofFloat(GameActivity.getViews(this.outer).coinsFrame, "scaleX", 1f, .9f);
        ObjectAnimator scaleXAn2 = ObjectAnimator.ofFloat(GameActivity.getViews(this.outer).coinsFrame, "scaleX", .9f, 1f);

        ObjectAnimator scaleYAn1 = ObjectAnimator.ofFloat(GameActivity.getViews(this.outer).coinsFrame, "scaleY", 1f, .9f);
        ObjectAnimator scaleYAn2 = ObjectAnimator.ofFloat(GameActivity.getViews(this.outer).coinsFrame, "scaleY", .9f, 1f);

        scaleYAn2.addListener(new UnlockAnimatorListener(this));

        AnimatorSet scaleDown = new AnimatorSet();

        scaleDown.play(scaleXAn1).with(scaleYAn1).before(scaleXAn2).before(scaleYAn2);

        scaleDown.setDuration(200);
        scaleDown.start();

    }
}
