/*
 * Draws its drawable as a circle of fixed size. Each onDraw scales the bitmap to a circleImageSize
 * square, crops it to a circle and draws it. The unscaled bitmap is also handed to the listener.
 */
package com.cytatec.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.BitmapUtil;
import unnamed.GameConfig;

public class CircleImageView extends ImageView {
    static Paint paint = new Paint();
    /**
     * 图片加载完成监听
     */
    private LoadImageListener loadImageListener = null;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (null != drawable) {
            // Only a BitmapDrawable works here; any other drawable type makes this cast throw.
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();


            //要先缩放再剪切圆角
            Bitmap bitmap = BitmapUtil.scale(bmp, GameConfig.circleImageSize, GameConfig.circleImageSize);
            bitmap = BitmapUtil.toCircle(bitmap);
            // Runs on every redraw, not once, so the listener may be called many times for the
            // same image.
            if (null != loadImageListener) {
                loadImageListener.onImageLoaded(bmp);
            }
            // The output is always a circleImageSize square at the top-left corner, whatever the
            // view's size.
            canvas.drawBitmap(bitmap, srcRect, srcRect, paint);

        } else {
            super.onDraw(canvas);
        }

    }

    /**
     * Static, so the rectangle and the paint are shared by all instances.
     */
    static Rect srcRect = new Rect(0, 0, GameConfig.circleImageSize, GameConfig.circleImageSize);

    public interface LoadImageListener {
        void onImageLoaded(Bitmap bitmap);
    }

    public void setLoadImageListener(LoadImageListener l) {
        loadImageListener = l;
    }
}
