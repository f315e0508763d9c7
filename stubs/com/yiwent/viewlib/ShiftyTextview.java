/*
 * Stand-in for the ShiftyTextview library's ShiftyTextview, a plain one written from its callers (not
 * the library's code): a TextView whose f(from, to) counts the number shown from one value to another
 * over the set duration.
 */
package com.yiwent.viewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShiftyTextview extends TextView {
    private long duration = 1000;

    public ShiftyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Counts the text from the number from to the number to (decimal integers); it ends as to. */
    public void f(String from, final String to) {
        ValueAnimator animator = ValueAnimator.ofInt(Integer.parseInt(from), Integer.parseInt(to));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setText(to);
            }
        });
        animator.start();
    }
}
