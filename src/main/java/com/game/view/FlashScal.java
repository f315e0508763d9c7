/*
 * A View that draws nothing and turns down every touch.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FlashScal extends View {
    public FlashScal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public FlashScal(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false passes each touch on to the parent instead of keeping it here.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {

    }
}
