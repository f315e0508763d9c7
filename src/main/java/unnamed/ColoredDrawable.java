/*
 * Keeps a base color and a derived finalColor whose alpha is the base alpha scaled by the
 * drawable's alpha. render paints with finalColor and leaves the shape to drawContent.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;

public abstract class ColoredDrawable extends BaseDrawable {
	public int baseColor;
	public Paint paint;
	public int finalColor;

	public ColoredDrawable() {
		setBaseColor(Color.WHITE);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(finalColor);
	}

	/**
	 * Draw the content based on the base color
	 */
	public abstract void drawContent(Canvas canvas, Paint paint);

	public final void applyAlpha() {
		// converts base alpha 0..255 to 0..256
		int alpha = getAlpha();
		alpha += (alpha >> 7); // make it 0..256

		// so we can quickly multiply without div-by-256
		int baseAlpha = baseColor >>> 24;
		// Example: base alpha 255 and drawable alpha 128 give 128 + 1 = 129, then 255 * 129 >> 8 =
		// 128.
		int scaledAlpha = (baseAlpha * alpha) >> 8;

		// Shifting left and then unsigned right drops the alpha byte and keeps only the RGB bits.
		int rgb = (baseColor << 8) >>> 8;
		finalColor = (scaledAlpha << 24) | rgb;
	}

	@Override
	public int getBaseColor() {
		return baseColor;
	}

	@Override
	public final void render(Canvas canvas) {
		paint.setColor(finalColor);
		drawContent(canvas, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		super.setAlpha(alpha);
		applyAlpha();
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}

	@Override
	public void setBaseColor(int color) {
		baseColor = color;
		applyAlpha();
	}

}
