/*
 * Gives subclasses a SurfaceView that is its own surface callback and keeps the running flag in
 * step with the surface: it turns true when the surface is created and false when it is destroyed.
 * Since run is empty, any draw loop lives in a subclass that shares the holder, paint and flag.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.StarListener;

public class BaseStarView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public SurfaceHolder holder;
    public Canvas canvas;
    public Paint paint;
    public float viewWidth;
    public float viewHeight;

    public boolean running;

    public StarListener listener;

    public BaseStarView(Context context, StarListener listener) {
        super(context);

        this.listener = listener;
        context = context.getApplicationContext();
        holder = getHolder();

        // Registering here is what makes surfaceCreated and surfaceDestroyed reach this view and
        // move the running flag.
        holder.addCallback(this);

        paint = new Paint();
    }

    @Override
    public void run() {

    }

    /**
     * Lets outside code stop or restart a loop without waiting for a surface event.
     */
    public void setThreadFlag(boolean isRun) {
        running = isRun;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The size is read here rather than in the constructor, where an unlaid-out view would
        // report zero width and height.
        viewWidth = getWidth();
        viewHeight = getHeight();
        running = true;

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;

    }
}
