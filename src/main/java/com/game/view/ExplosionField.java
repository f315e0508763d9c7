/*
 * Paints every Particle in the public particles list on each draw pass. It never invalidates
 * itself, so other code must fill the list and request redraws.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.Particle;
import unnamed.RandomUtil;

public class ExplosionField extends View {

    public List<Particle> particles = new ArrayList<>();
    /**
     * These two values are set once per instance by whichever constructor runs.
     */
    public int[] randomValues = new int[2];

    public ExplosionField(Context context) {
        super(context);

        initRandomValues();
    }

    public ExplosionField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRandomValues();
    }

    public ExplosionField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRandomValues();
    }

    public final void initRandomValues() {
        // Arrays.fill writes one nextInt(32) result into both slots, so the two entries are always
        // equal.
        Arrays.fill(randomValues, RandomUtil.nextInt(32));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Particles are drawn in list order, so later entries paint over earlier ones.
        for (Particle particle : particles) {
            particle.draw(canvas);
        }
    }


}
