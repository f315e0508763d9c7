/*
 * Shows five title glyph images in a row and loops an animation over them without end. The
 * animation is built on the first play from children 0 to 4 and then reused. It holds the glyphs
 * steady for 3 seconds with a slight alpha dip, fades all of them out together over 2 seconds,
 * then brings each one in turn back in over 1 second. The view listens to its own set and starts
 * it again when it ends.
 */
package com.cytatec.game.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResourceIds;

public class GameTitle extends LinearLayout implements Animator.AnimatorListener{
    /**
     * Static and shared, so every instance gets the same 20-pixel top and bottom margins.
     */
    private static LayoutParams childParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    static {
        childParams.setMargins(0, 20, 0, 20);
    }

    public GameTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTitleImages(context);
    }

    private void addTitleImages(Context context) {
        // Order matters: buildAnimation addresses the glyphs by child index 0 to 4.
        ImageView xiu = new ImageView(context);
        xiu.setLayoutParams(childParams);
        xiu.setBackgroundResource(ResourceIds.xiu);
        addView(xiu);

        ImageView xian = new ImageView(context);
        xian.setLayoutParams(childParams);
        xian.setBackgroundResource(ResourceIds.xian);
        addView(xian);

        ImageView lian0 = new ImageView(context);
        lian0.setLayoutParams(childParams);
        lian0.setBackgroundResource(ResourceIds.lian);
        addView(lian0);

        ImageView lian1 = new ImageView(context);
        lian1.setLayoutParams(childParams);
        lian1.setBackgroundResource(ResourceIds.lian);
        addView(lian1);

        ImageView kan = new ImageView(context);
        kan.setLayoutParams(childParams);
        kan.setBackgroundResource(ResourceIds.kan);
        addView(kan);
    }

    private AnimatorSet animatorSet = null;

    private void buildAnimation() {
        // Built once; later plays reuse the same set.
        if (null == animatorSet) {
            List<Animator> animatorList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // Glyph i starts i * 120 pixels to the left: glyph 0 does not move, and glyph 3
                // starts at -360.
                ObjectAnimator translateX = ObjectAnimator.ofFloat(this.getChildAt(i), "translationX", new float[]{i * (-120), 0});
                translateX.setDuration(1000);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(this.getChildAt(i), "alpha", new float[]{0f, 1f});
                alpha.setDuration(1000);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(translateX, alpha);

                animatorList.add(animatorSet);
            }

            AnimatorSet appearSequential = new AnimatorSet();
            // Five one-second steps, so the glyphs appear one after another over 5 seconds.
            appearSequential.playSequentially(animatorList);

            animatorList = new ArrayList<>();

            for (int i = 0; i < 5; i++) {
                // Each glyph dims to 0.4 over 1.8 s, then drops to 0 over 0.2 s. All five run
                // together, 2 s in all.
                ObjectAnimator alpha1 = ObjectAnimator.ofFloat(this.getChildAt(i), "alpha", new float[]{1f, 0.4f});
                alpha1.setDuration(1800);

                ObjectAnimator alpha2 = ObjectAnimator.ofFloat(this.getChildAt(i), "alpha", new float[]{0.4f, 0f});
                alpha2.setDuration(200);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(alpha1, alpha2);

                animatorList.add(animatorSet);
            }

            AnimatorSet flicker = new AnimatorSet();
            flicker.playTogether(animatorList);

            animatorList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                // A 0-to-0 translation moves nothing; it makes this step a 3-second hold with a
                // brief alpha dip to 0.9.
                ObjectAnimator translateX = ObjectAnimator.ofFloat(this.getChildAt(i), "translationX", new float[]{0, 0});
                translateX.setDuration(3000);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(this.getChildAt(i), "alpha", new float[]{1f, 0.9f, 1f});
                alpha.setDuration(3000);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(translateX, alpha);

                animatorList.add(animatorSet);
            }

            AnimatorSet refresh = new AnimatorSet();
            refresh.playTogether(animatorList);

            this.animatorSet = new AnimatorSet();
            // Runs hold, fade-out, then staggered entrance: 3 + 2 + 5 = 10 seconds per cycle.
            animatorSet.playSequentially(refresh, flicker, appearSequential);
            animatorSet.addListener(this);
        }
    }

    public void play() {
        buildAnimation();
        animatorSet.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Only the outer set has this listener, so each end restarts the cycle. That includes a
        // cancel, since a cancel also reports an end.
        if (animation instanceof AnimatorSet) {
            play();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
