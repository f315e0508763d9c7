/*
 * Draws one combo banner on a Canvas. The constructor picks a bitmap by combo level and shifts the
 * given position so the image is centred on it. Each draw call counts a frame lifetime down and
 * fades the alpha near the end. From then on every later draw notifies the listener.
 * startAnimation configures a ValueAnimator whose end also notifies the listener. Both paths call
 * the listener without a null check, so setListener must come first. recycleBitmap frees the
 * image.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateInterpolator;

import com.pop.star.popstar.funny.R;

public class ComboEffect {
    public ValueAnimator animator;
    public Bitmap bitmap;
    public int comboLevel;
    public Context context;
    /**
     * Animator length in milliseconds, used only by startAnimation.
     */
    public int duration = 500;
    public EffectListener listener;
    /**
     * Draw calls left. With the defaults, fading starts on the draw that brings lifetime to 34.
     * Alpha then drops 7 per draw across the 37 draws down to lifetime -2, ending at 255 − 259 =
     * −4, drawn as 0, on the draw that first notifies the listener.
     */
    public int lifetime = 100;
    public Paint paint;
    public Position position;
    public int alpha = 255;
    public int fadeThreshold = 35;
    public int fadeStep = 7;

    public interface EffectListener {
        void onEffectFinished(ComboEffect comboEffect);
    }

    public static class Position {
        public float posX;
        public float posY;

        public Position(float posX, float posY) {
            this.posX = posX;
            this.posY = posY;
        }
    }

    /**
     * comboEvent, x and y are not stored, and placement comes only from position.
     */
    public ComboEffect(Position position, int comboLevel, Context context, ComboEvent comboEvent, float x, float y) {
        this.position = position;
        this.comboLevel = comboLevel;
        this.paint = new Paint();
        this.context = context;
        loadBitmap();
    }

    public void loadBitmap() {
        int level = this.comboLevel;
        // Levels 1 and 2 each have their own image, and any other level, including 0 or negative
        // values, uses the third.
        if (level == 1) {
            this.bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.combo_cool);
        } else if (level == 2) {
            this.bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.combo_awesome);
        } else {
            this.bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.combo_fantastic);
        }
        Position position = this.position;
        // Moves posX left by half the bitmap width so the image is centred on the original x. The
        // caller's Position object is changed in place.
        position.posX -= this.bitmap.getWidth() / 2;
    }

    public void draw(Canvas canvas) {
        int previousLifetime = this.lifetime;
        this.lifetime = previousLifetime - 1;
        // This tests the value before the decrement, so the listener first fires when lifetime was
        // −1. It fires again on every later draw, and the bitmap is still drawn after it.
        if (previousLifetime < 0) {
            this.listener.onEffectFinished(this);
        }
        if (this.lifetime < this.fadeThreshold) {
            this.alpha -= this.fadeStep;
        }
        String message = "draw: " + this.alpha;
        // Alpha keeps dropping below zero, so it is clamped before Paint, which takes 0–255, uses
        // it.
        this.paint.setAlpha(Math.max(this.alpha, 0));
        Bitmap bitmap = this.bitmap;
        Position position = this.position;
        canvas.drawBitmap(bitmap, position.posX, position.posY, this.paint);
    }

    public void recycleBitmap() {
        // The isRecycled check prevents a second recycle, and any exception is swallowed.
        try {
            Bitmap bitmap = this.bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                this.bitmap.recycle();
            }
        } catch (Exception unused) {
        }
    }

    public void setListener(EffectListener effectListener) {
        this.listener = effectListener;
    }

    public void startAnimation() {
        // Runs from 1 to 0 with acceleration. The update listener does nothing, so only the end
        // callback has an effect. This method does not call start.
        this.animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        this.animator.setDuration(this.duration);
        this.animator.setRepeatMode(1);
        this.animator.setInterpolator(new AccelerateInterpolator());
        this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        this.animator.addListener(new AnimatorListenerAdapter() {
            @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // No null check, so a listener must already be set when the animation ends.
                ComboEffect.this.listener.onEffectFinished(ComboEffect.this);
            }
        });
    }
}
