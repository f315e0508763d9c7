/*
 * Draws each Firework in the list, then a fixed text label at the stored touch point, with one
 * Paint prepared by both constructors.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedList;

import unnamed.Firework;

/**
 * 烟花效果
 */

public class FireworkView extends View {
    public LinkedList<Firework> fireworks = new LinkedList<>();
    public float touchX;
    public float touchY;
    public Paint paint;

    public FireworkView(Context context) {
        super(context);
        initPaint();
    }

    public FireworkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every touch unconsumed, and touchX and touchY are not updated
        // here.
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        String kitty = "onDraw fireworks.size() = " + fireworks.size();
        // The size is re-read on every pass, and each draw call gets the same canvas in list
        // order.
        for (int i = 0; i < fireworks.size(); i++) {
            fireworks.get(i).draw(canvas);
        }

        // keep redrawing while fireworks remain
        if (fireworks.size() > 0) {
            invalidate();
        }
        // The label is drawn last, so it sits on top of the fireworks.
        drawLabel(canvas);
    }

    public final void drawLabel(Canvas canvas) {
        // drawText treats touchY as the text baseline, so at the default (0, 0) the glyphs sit
        // above the view's top edge.
        canvas.drawText("45", touchX, touchY, paint);
        String kitty = "drawText: touchY," + touchY;
    }

    public final void initPaint() {
        // Both constructors call this before any draw, so drawLabel always has a non-null paint.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setDither(true);
        paint.setStrokeWidth(10);
    }



}
