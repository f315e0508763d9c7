/*
 * Paints every ScoreMove in the public scoreMoves list on each draw pass. It never invalidates
 * itself, so other code must add entries and request redraws to animate them.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ScoreMove;
import unnamed.RandomUtil;

public class ScoreMoveField extends View {

    public List<ScoreMove> scoreMoves = new ArrayList<>();
    /**
     * These two values are set once per instance by whichever constructor runs.
     */
    public int[] randomValues = new int[2];

    public ScoreMoveField(Context context) {
        super(context);

        initRandomValues();
    }

    public ScoreMoveField(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRandomValues();
    }

    public ScoreMoveField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRandomValues();
    }

    public final void initRandomValues() {
        // Arrays.fill writes one nextInt(32) result into both slots, so the two entries always
        // match.
        Arrays.fill(randomValues, RandomUtil.nextInt(32));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Entries are drawn in list order, so later ones overlap earlier ones.
        for (ScoreMove scoreMove : scoreMoves) {
            scoreMove.draw(canvas);
        }
    }


}
