/*
 * Plays an animated GIF, decoded into an android.graphics.Movie, by redrawing itself frame after
 * frame. The GIF comes from a raw resource named in XML or set in code, or from a file. onMeasure
 * fits it into the offered space while keeping its aspect ratio, onLayout centres it, and onDraw
 * picks the frame from the elapsed uptime and draws it scaled. While the view is visible and not
 * paused, each draw schedules the next one, so the animation loops without a timer. Measuring must
 * happen before layout, because the centring uses the scaled size.
 */
package com.garnolia.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

import unnamed.StyleIds;
import unnamed.AttrIds;
import unnamed.StreamUtils;

public class GifView extends View {

    /** The resource id of the GIF. */
    public int resourceId = 0;

    /** The decoded GIF to be displayed. */
    public Movie movie = null;

    /** Time at which the movie started playing. */
    public long movieStartTime = 0;

    /** Current play position of movie */
    public int currentFrameTime = 0;

    /** Horizontal offset from top left */
    public float offsetX = 0;

    /** Vertical offset from top left */
    public float offsetY = 0;
    /** Ratio to scale gif by */
    public float scale = 0;
    /** Scaled width */
    public int scaledWidth = 0;
    /** Scaled height */
    public int scaledHeight = 0;
    /**
     * The view is visible to user
     */
    public boolean visible = true;

    /**
     * Pause animation or not
     */
    public boolean paused = false;

    public boolean autoStart = true;

    public GifView(final Context context) {
        this(context, /*attrs*/ null);
    }

    public GifView(final Context context, final AttributeSet attrs) {
        this(context, attrs, /*defStyle*/ 0);
    }

    public GifView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }


    @SuppressLint("NewApi")
    public final void initAttributes(final Context context, final AttributeSet attrSet, final int defStyle) {
        // Movie frames are drawn on a software layer rather than a hardware-accelerated one.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Reading resourceId from xml

        final TypedArray array = context.obtainStyledAttributes(attrSet,
                AttrIds.GifView, defStyle, StyleIds.Widget_GifView);
        // -1 means no gif attribute was given; movie then stays null and onMeasure falls back to
        // the suggested minimum size.
        resourceId = array.getResourceId(AttrIds.GifView_gif, -1);
        paused = array.getBoolean(AttrIds.GifView_paused, false);
        // The TypedArray is recycled once both attribute values have been copied out, before the
        // resource stream is opened.
        array.recycle();

        if (resourceId != -1) {
            InputStream stream = getResources().openRawResource(resourceId);
            movie = Movie.decodeStream(stream);
            StreamUtils.closeQuietly(stream);
        }
    }

    /** Updates the current play position of the GIF. */
    public final void updateFrameTime() {
        // Get current time
        long now = SystemClock.uptimeMillis();

        // If the movie hasn't started yet, start now
        if (movieStartTime == 0) {
            // 0 doubles as "not started", so the first drawn frame fixes the time base. Later
            // resource or file changes keep this start time.
            movieStartTime = now;
        }

        long dur = movie.duration();

        // avoid a zero duration
        if (dur == 0) {
            // Guards the modulo below against a zero duration, which would throw
            // ArithmeticException; such a GIF is treated as a one-second loop.
            dur = 1000;
        }

        // Elapsed time modulo the duration makes playback loop: with a 2,000 ms GIF, 4,500 ms
        // after the start gives frame time 500.
        currentFrameTime = (int) ((now - movieStartTime) % dur);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (movie != null) {
            if (!paused) {
                // Advancing, drawing and then requesting another draw keeps the animation running.
                // When paused, the last computed frame is drawn again and no new draw is
                // requested.
                updateFrameTime();
                drawFrame(canvas);
                invalidateIfVisible();
            } else {
                drawFrame(canvas);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Calculate frame position within parent
        offsetX = ( getWidth()  - scaledWidth  ) / 2f;
        // Centres the frame using the scaled size from onMeasure; a 400 x 200 frame in a 400 x 400
        // view gets offsetX 0 and offsetY 100.
        offsetY = ( getHeight() - scaledHeight ) / 2f;

        visible = getVisibility() == VISIBLE;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (movie != null) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();

            /*
             * Calculate horizontal scaling
             */
            float scaleH = 1f;
            int measureModeWidth = MeasureSpec.getMode(widthMeasureSpec);

            if (measureModeWidth != MeasureSpec.UNSPECIFIED) {
                int maximumWidth = MeasureSpec.getSize(widthMeasureSpec);
                // Each ratio compares the movie size with the offered size. AT_MOST and EXACTLY
                // are treated alike, while an UNSPECIFIED axis keeps 1.
                scaleH = (float) movieWidth / (float) maximumWidth;
            }

            /*
             * calculate vertical scaling
             */
            float scaleW = 1f;
            int measureModeHeight = MeasureSpec.getMode(heightMeasureSpec);

            if (measureModeHeight != MeasureSpec.UNSPECIFIED) {
                int maximumHeight = MeasureSpec.getSize(heightMeasureSpec);
                scaleW = (float) movieHeight / (float) maximumHeight;
            }

            /*
             * Calculate overall scale
             */
            scale = 1f / Math.max(scaleH, scaleW);

            // The larger ratio decides, so the frame fits both limits and small GIFs are enlarged.
            // A 200 x 100 movie in 400 x 400 gives ratios 0.5 and 0.25, scale 2, and a measured
            // size of 400 x 200.
            scaledWidth = (int)(movieWidth * scale);
            scaledHeight = (int)(movieHeight * scale);

            setMeasuredDimension(scaledWidth, scaledHeight);
        } else {
            // Without a movie the view takes its suggested minimum size.
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    /**
     * Invalidate the view if visible
     */
    @SuppressLint("NewApi")
    public final void invalidateIfVisible() {
        // On API 16 and up, postInvalidateOnAnimation ties the next frame to the display's frame
        // timing; older versions invalidate immediately.
        if (visible) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);

        // A screen that is off counts as not visible, which stops the redraw loop; turning the
        // screen on restarts the loop through the call below.
        visible = screenState == View.SCREEN_STATE_ON;

        invalidateIfVisible();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        visible = visibility == VISIBLE;

        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /** Draws the current frame of the GIF on the canvas. */
    public final void drawFrame(final Canvas canvas) {
        // The frame time comes from updateFrameTime, or stays where it was while paused.
        movie.setTime(currentFrameTime);

        canvas.save();
        canvas.scale(scale, scale);

        // Offsets are divided by scale because the canvas is already scaled: with scale 2 and
        // offsetY 100, drawing at 50 lands 100 pixels down.
        movie.draw(canvas, offsetX / scale, offsetY / scale);

        // Pairs with the save above so the scale does not carry over into later drawing.
        canvas.restore();
    }


    /** Sets the resource id of the raw GIF image. */
    public void setMovieMovieResourceId(final int resourceId) {
        this.resourceId = resourceId;
        InputStream stream = getResources().openRawResource(this.resourceId);
        movie = Movie.decodeStream(stream);
        StreamUtils.closeQuietly(stream);
        // Makes onMeasure and onLayout recompute the scale and offsets for the new movie's size.
        requestLayout();
    }

    public void setMovieFile(File file) {
        movie = Movie.decodeFile(file.getAbsolutePath());
        requestLayout();
    }
}
