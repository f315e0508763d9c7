/*
 * Holds the same surface-lifecycle pattern as BaseStarView: it registers itself as the holder's
 * callback, records the view size and sets running when the surface is created, and clears running
 * when the surface is destroyed. The run body is empty, so subclasses supply the loop.
 */
package com.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.game.PopStars.MainActivity;

import unnamed.StarListener;

public class BaseView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public SurfaceHolder holder;
    public Paint paint;
    public Canvas canvas;
    public Thread thread;

    public float viewWidth;
    public float viewHeight;

    public boolean running;


    public BaseView(Context context, StarListener listener) {
        super(context);

        // The cast means construction throws ClassCastException unless the context passed in is a
        // MainActivity.
        MainActivity mainActivity = (MainActivity) context;

        holder = getHolder();
        // Without this registration, the surface callbacks below would never fire and running
        // would stay false.
        holder.addCallback(this);

        paint = new Paint();

    }

    @Override
    public void run() {

    }

    public void setThreadFlag(boolean flag) {
        running = flag;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Measured once per surface creation, so later size changes are not picked up, because
        // surfaceChanged is empty.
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
        String kitty = "surfaceDestroyed: " + running;
    }
}
