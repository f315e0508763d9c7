/*
 * Draws the dashed line that links matched tiles and fades it away. showPath stores the centres of
 * at least two cells, shows the view, redraws it and starts a 600 ms fade from full alpha to zero,
 * whose listener receives this view. onDraw joins the stored centres in order with straight
 * segments.
 */
package com.cytatec.game.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorIds;
import unnamed.GridCell;
import unnamed.PathFadeListener;

public class PathView extends View {
    private int strokeWidth = 5;

    public PathView(Context context) {
        super(context);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setColor(getResources().getColor(ColorIds.path_color));
        // Dash on-length equals the stroke width and the gap is two thirds of it: width 5 gives 5
        // on and about 3.33 off.
        this.paint.setPathEffect(new DashPathEffect(new float[]{this.strokeWidth, 2.0f * this.strokeWidth / 3}, 0));

        this.fadeAnimation.setDuration(600);
        this.fadeAnimation.setAnimationListener(new PathFadeListener(this));
        // Hidden until showPath is called.
        this.setVisibility(View.GONE);
    }

    public PathView(Activity activity) {
        this((Context) activity);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Stroke width scales with the display width: 1080 pixels gives 13, so dashes are 13 on
        // and about 8.67 off.
        this.strokeWidth = size.x / 80;
        this.paint.setStrokeWidth(this.strokeWidth);
        this.paint.setPathEffect(new DashPathEffect(new float[]{this.strokeWidth, 2.0f * this.strokeWidth / 3}, 0));
    }

    private List<Point> points = null;

    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0);

    /**
     * 显示多个方块连线连接路径
     *
     * @param path 连接路径位置列表
     */
    public void showPath(final List<GridCell> path) {
        // A path with fewer than two cells is ignored and the previously stored points stay.
        if (null != path && path.size() >= 2) {
            this.points = new ArrayList<Point>();
            for (GridCell piece : path) {
                this.points.add(piece.getCenter());
            }
            this.setVisibility(View.VISIBLE);
            this.invalidate();
            this.startAnimation(this.fadeAnimation);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (null != this.points && this.points.size() >= 2) {
            // Reset first, or segments from earlier draws would pile up in the reused path.
            path.reset();
            Point p = this.points.get(0);
            this.path.moveTo(p.x, p.y);

            for (int i = 1; i < this.points.size(); i++) {
                path.lineTo(this.points.get(i).x, this.points.get(i).y);
            }

            canvas.drawPath(this.path, this.paint);

            super.onDraw(canvas);
        }
    }

}
