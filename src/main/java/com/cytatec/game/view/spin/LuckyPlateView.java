/*
 * LuckyPlateView draws six sectors turned by angle, then a fixed pointer above them and the button
 * drawable in the centre. startRotate animates angle with a ValueAnimator; each frame invalidates,
 * so onDraw redraws the plate at the new angle, and the stop listener receives the requested index
 * at the end. Touches are tested against the button circle, and a lift inside that circle fires
 * the click listener. Labels and images are matched to sectors by list position, so shorter lists
 * leave sectors blank and entries past the sixth are never drawn.
 */
package com.cytatec.game.view.spin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky-spin plate: six sectors, each with a label and an image, a pointer at the top and a
 * button in the centre. startRotate turns the plate until the given sector is under the pointer.
 */
public class LuckyPlateView extends View {
    private static final int SECTORS = 6;
    /**
     * 60 degrees per sector.
     */
    private static final float SWEEP = 360f / SECTORS;
    /**
     * Sectors take these two colours in turn, by whether their index is even or odd.
     */
    private static final int[] SECTOR_COLORS = {0xFFFFD54F, 0xFFFF8A65};

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every frame, so onDraw allocates nothing.
     */
    private final RectF plateRect = new RectF();
    private final RectF imageRect = new RectF();
    private final Path pointerPath = new Path();

    private List<String> itemTextStrList = new ArrayList<>();
    private List<Bitmap> itemBitmapList = new ArrayList<>();
    private Drawable btnBg;
    private OnBtnClickListener onBtnClickListener;
    private OnRotatingStopListener onRotatingStopListener;

    /**
     * The plate's turn in degrees, clockwise. At 0 sector 0 is under the pointer, and sector i is
     * under it at (360 - 60 * i) % 360.
     */
    private float angle = 0;

    public LuckyPlateView(Context context) {
        this(context, null);
    }

    public LuckyPlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0xFFB71C1C);
        textPaint.setColor(0xFF5D2E0C);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        pointerPaint.setColor(0xFFD32F2F);
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }

    public interface OnRotatingStopListener {
        void onRotatingStop(int index);
    }

    public void setBtnBg(int drawableResId) {
        btnBg = getContext().getDrawable(drawableResId);
        invalidate();
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        onBtnClickListener = listener;
    }

    public void setOnRotatingStopListener(OnRotatingStopListener listener) {
        onRotatingStopListener = listener;
    }

    public void setItemTextStrList(List<String> list) {
        // The list is stored as given, so later changes to it appear at the next redraw.
        itemTextStrList = list;
        invalidate();
    }

    public void setItemBitmapList(List<Bitmap> list) {
        itemBitmapList = list;
        invalidate();
    }

    /**
     * Turns the plate five whole turns and on until sector index is under the pointer, slowing
     * down over four seconds, then reports index.
     */
    public void startRotate(final int index) {
        // Only the part of the earlier turn within one revolution is kept, so leftover turns from
        // an earlier spin do not lengthen this one, and end always lies ahead of start.
        float start = angle % 360;
        // Example: for index 2, (360 − 120) % 360 = 240, so end = 1800 + 240 = 2040, which leaves
        // angle 240 after the spin. For index 0, (360 − 0) % 360 = 0, so end = 1800.
        float end = 5 * 360 + (360 - index * SWEEP) % 360;
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(4000);
        // Quick at first, then slowing as it reaches end.
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new angle and asks for a redraw.
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Brings the angle back into 0–360. The listener receives the index that was asked
                // for, not one worked out from the angle.
                angle = angle % 360;
                if (onRotatingStopListener != null) {
                    onRotatingStopListener.onRotatingStop(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The pointer takes the top tenth of the room, the plate the rest.
        float radius = Math.min(getWidth(), getHeight()) / 2f * 0.9f;
        plateRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Label size is 13% of the radius, so 23.4 px at radius 180.
        textPaint.setTextSize(radius * 0.13f);
        rimPaint.setStrokeWidth(radius * 0.04f);

        for (int i = 0; i < SECTORS; i++) {
            // Each sector is drawn at the top, then the canvas turns it to its place.
            canvas.save();
            // Rotating about the centre by angle + 60·i places sector i. At a total of 0 (mod
            // 360), it sits under the pointer.
            canvas.rotate(angle + i * SWEEP, cx, cy);
            sectorPaint.setColor(SECTOR_COLORS[i % 2]);
            // The arc starts at −120° and sweeps 60°, so it is centred on −90°, which is straight
            // up in the canvas's clockwise angles.
            canvas.drawArc(plateRect, -90 - SWEEP / 2, SWEEP, true, sectorPaint);
            if (i < itemTextStrList.size()) {
                // In the sector's own frame, the label sits at 75% of the radius above the centre
                // and the image at 50%.
                canvas.drawText(itemTextStrList.get(i), cx, cy - radius * 0.75f, textPaint);
            }
            if (i < itemBitmapList.size()) {
                float half = radius * 0.13f;
                float imageY = cy - radius * 0.5f;
                // The image fills a square 0.26 × radius wide.
                imageRect.set(cx - half, imageY - half, cx + half, imageY + half);
                canvas.drawBitmap(itemBitmapList.get(i), null, imageRect, null);
            }
            canvas.restore();
        }
        // The rim is drawn after the sectors, so it covers their outer edges.
        canvas.drawCircle(cx, cy, radius, rimPaint);

        pointerPath.reset();
        // The base of the pointer triangle is 1.1 × radius above the centre, in the margin above
        // the plate, and its tip points down to 0.85 × radius. It is drawn outside the rotation,
        // so it stays still.
        pointerPath.moveTo(cx - radius * 0.08f, cy - radius * 1.1f);
        pointerPath.lineTo(cx + radius * 0.08f, cy - radius * 1.1f);
        pointerPath.lineTo(cx, cy - radius * 0.85f);
        pointerPath.close();
        canvas.drawPath(pointerPath, pointerPaint);

        if (btnBg != null) {
            int half = (int) btnRadius();
            // The button is drawn last, on top of the plate, as a square whose sides are twice
            // btnRadius.
            btnBg.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            btnBg.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // Comparing squared distances avoids a square root.
        boolean onBtn = dx * dx + dy * dy <= btnRadius() * btnRadius();
        // The click fires only when the finger lifts inside the circle; a press that slides off
        // before lifting does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && onBtn && onBtnClickListener != null) {
            onBtnClickListener.onBtnClick();
        }
        // Only a press that starts on the button is followed.
        return event.getAction() != MotionEvent.ACTION_DOWN || onBtn;
    }

    /**
     * Must use the same 0.9 factor as onDraw's radius; the button is 30% of the plate radius, so
     * 54 px at radius 180.
     */
    private float btnRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f * 0.3f;
    }
}
