/*
 * Stand-in for the RatingStarView library's RatingStarView, a plain one written from its callers (not
 * the library's code): three stars side by side, gold for the rating, grey outlines for the rest.
 */
package com.idlestar.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RatingStarView extends View {
    private static final int STARS = 3;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float rating = 0;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(0xFFFFC107);
        outlinePaint.setColor(0xFF9E9E9E);
        outlinePaint.setStyle(Paint.Style.STROKE);
    }

    public void setRating(float rating) {
        this.rating = rating;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a size from the layout a star is 20dp high.
        int star = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(STARS * star, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth() / (float) STARS, getHeight());
        float outer = size / 2 * 0.9f;
        float inner = outer * 0.4f;
        float left = (getWidth() - STARS * size) / 2;
        outlinePaint.setStrokeWidth(size * 0.05f);
        for (int i = 0; i < STARS; i++) {
            float cx = left + size * i + size / 2;
            float cy = getHeight() / 2f;
            starPath.reset();
            // Ten points, outer and inner in turn, the first straight up.
            for (int p = 0; p < 10; p++) {
                double a = Math.PI * p / 5 - Math.PI / 2;
                float r = p % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(a));
                float y = cy + (float) (r * Math.sin(a));
                if (p == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            canvas.drawPath(starPath, i < rating ? fillPaint : outlinePaint);
        }
    }
}
