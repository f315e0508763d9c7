/*
 * One tile on the board. It is a frame that holds the tile image, an optional star, and two
 * rounded outline overlays painted with a sweep gradient: one marks selection and the other a
 * hint. bind must run after the card is added to a RelativeLayout, because it positions the card
 * through that layout's margins. It must also run before showPrompt, hidePrompt or setChecked,
 * which use the overlays it creates.
 */
package com.cytatec.game.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

import unnamed.AnimationUtil;
import unnamed.ColorIds;
import unnamed.DensityUtil;
import unnamed.GridCell;
import unnamed.PromptAnimation;
import unnamed.ResourceIds;

/**
 * 游戏桌面上的牌说明
 */
public class GameCard extends FrameLayout {
    /**
     * 卡牌内容
     */
    private GridCell piece = null;


    /**
     * 卡片圆角半径
     */
    float cornerRadius;
    /**
     * 边缘厚度
     */
    private int strokeWidth = 1;

    /**
     * 图片区域
     */
    private ImageView pieceView = null;
    /**
     * 标识区域
     */
    private ImageView starView = null;

    /**
     * 选中区域
     */
    private View checkView = null;

    /**
     * 提示区域
     */
    private View promptView = null;

    /**
     * 视图边界
     */
    private RectF bounds = null;

    /**
     * Seeded from the clock; used only to add jitter to the drop delay.
     */
    private Random random = new Random(System.currentTimeMillis());

    private final PromptAnimation promptAnimation = new PromptAnimation();

    public GameCard(Context context, int level) {
        super(context);
        // Both branches give the same 4 dp radius.
        if (level > 4) {
            cornerRadius = DensityUtil.dp(4);
        } else {
            cornerRadius = DensityUtil.dp(4);
        }

        pieceView = new ImageView(getContext());
        // The image fills the whole card.
        addView(pieceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * 创建选中区域叠加视图
     */
    private View createCheckView(final int color) {
        //渐变叠加的颜色
        int[] colors = new int[]{0xFFFF0000, 0xFFFFA500, 0xFFFFFF00, 0xFF00FF00, 0xFF007FFF, 0xFF0000FF, 0xFF8B00FF};

        // Reads bounds, so this may only run after bind has set them.
        final SweepGradient colorGradient = new SweepGradient(bounds.centerX(), bounds.centerY(), colors, null);
        final Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setShader(colorGradient);

        return new View(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                // Stroke width is read at draw time, so it follows the value bind computed.
                paint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                super.onDraw(canvas);
            }
        };
    }

    /**
     * 创建提示区域叠加视图
     */
    private View createPromptView(final int color) {

        // Same colours as the selection outline in reverse order, so the gradient sweeps the other
        // way.
        int[] colors = new int[]{0xFF8B00FF, 0xFF0000FF, 0xFF007FFF, 0xFF00FF00, 0xFFFFFF00, 0xFFFFA500, 0xFFFF0000};
        final SweepGradient colorGradient = new SweepGradient(bounds.centerX(), bounds.centerY(), colors, null);

        final Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setShader(colorGradient);
        return new View(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                paint.setStrokeWidth(strokeWidth);
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
                super.onDraw(canvas);
            }
        };
    }

    /**
     * 显示连接提示
     */
    public void showPrompt() {
        this.promptView.setVisibility(View.VISIBLE);
        // Needs bind to have created promptView.
        this.promptView.startAnimation(this.promptAnimation);
    }

    /**
     * 帮定游题牌
     *
     * @param piece   牌内容
     * @param sprite  牌正面视图
     * @param dropped 掉落动画
     */
    public void bind(final GridCell piece, Bitmap sprite, boolean dropped) {
        this.piece = piece;

        this.pieceView.setImageBitmap(sprite);

        // The star is added at 48 by 48 pixels over the image.
        if (this.piece.isSelected()) {//显示星标
            starView = new ImageView(this.getContext());

            starView.setImageResource(ResourceIds.star_48);

            this.addView(this.starView, 48, 48);

        }

        if (dropped) {//模拟下落
            // The card is placed one cell height above the top, then translated down by top plus
            // height. With top 200 and height 60 the margin is -60 and the translation runs 0 to
            // 260, so the card ends at 200. Each delay is (gridRows - row) * 50 ms minus 0 to 49
            // ms, so higher row numbers start first.
            this.setPosition(this.piece.getLeft(), -this.piece.getHeight());
            ObjectAnimator dropDown = ObjectAnimator.ofFloat(this,"translationY", 0, this.piece.getTop() + this.piece.getHeight());
            dropDown.setDuration(500);
            dropDown.setStartDelay((GridCell.gridRows - piece.getRow()) * 50 - this.random.nextInt(50));
            dropDown.start();
        } else {//直接定位
            this.setPosition(this.piece.getLeft(), this.piece.getTop());
        }

        // Derived from width: a 64-pixel-wide cell gives stroke 64/16 + 1 = 5. The outline is
        // inset 2 at left and top, with right edge 64 - 5 + 1 = 60.
        this.strokeWidth = this.piece.getWidth() / 16 + 1;
        this.bounds = new RectF(
                this.piece.getWidth() / 32.0f,
                this.piece.getWidth() / 32.0f,
                this.piece.getWidth() -this. strokeWidth + 1,
                this.piece.getHeight() -this. strokeWidth + 1);

        /**
         * 选中效果
         */
        this.checkView = createCheckView(getResources().getColor(ColorIds.check_color));
        this.addView(checkView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Also starts a scale animation back to 1 from the card's current scale.
        setChecked(false);

        /**
         * 提示效果
         */
        this.promptView = createPromptView(getResources().getColor(ColorIds.prompt_color));
        this.addView(promptView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Stays hidden until showPrompt.
        this.promptView.setVisibility(View.INVISIBLE);

    }

    /**
     * 获得游题牌内容
     */
    public GridCell getPiece() {
        return this.piece;
    }

    /**
     * 设置卡片定位
     */
    private void setPosition(float left, float top) {
        // Holds only while the card's parent is a RelativeLayout that has already assigned params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) super.getLayoutParams();
        params.topMargin = (int) top;
        params.leftMargin = (int) left;
        setLayoutParams(params);
    }

    /**
     * 取消提示动画
     */
    public void hidePrompt() {
        if (this.promptView.getVisibility() == View.VISIBLE) {
            // Clears the running hint animation before hiding, so the pulse stops.
            this.promptView.setAnimation(null);
            this.promptView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置选中
     */
    public void setChecked(boolean checked) {
        if (checked) {
            checkView.setVisibility(View.VISIBLE);
            // Selecting hides any hint, brings the card in front of its neighbours so the enlarged
            // card draws over them, then scales it to 1.2.
            hidePrompt();
            this.bringToFront();
            this.requestLayout();
            AnimationUtil.scale(this, 1.0f, 1.2f, 1.0f, 1.2f);
        } else {
            checkView.setVisibility(View.INVISIBLE);
            // Shrinks from whatever scale the card has now, so an unchecked card returns to 1 even
            // mid-animation.
            AnimationUtil.scale(this, this.getScaleX(), 1f, this.getScaleY(), 1f);
        }
    }
}
