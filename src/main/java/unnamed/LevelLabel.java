/*
 * Holds a text label drawn beside a badge image whose corners are clipped round. configure must
 * run first: it sets the shared paint, stores the position, size and both strings, builds the
 * rounded badge and computes the name's anchor point. update then recycles that badge bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class LevelLabel extends TextDrawableBase {
    /**
     * Rounded copy that configure makes from the passed bitmap; null until configure runs.
     */
    public Bitmap badgeBitmap = null;
    public String name;
    public float nameX;
    public float nameY;
    public int textColor = Color.rgb(235, 161, 1);
    public String value;

    public LevelLabel(Resources resources) {
        super(resources);
    }

    @Override
    public void update() {
        Bitmap bitmap = this.badgeBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Returns a new width-by-height ARGB bitmap holding the source scaled into those bounds and
     * cut to a rounded rectangle of the given corner radius.
     */
    public Bitmap createRoundedBitmap(int width, int height, Bitmap bitmap, float radius) {
        Drawable bitmapDrawable = new BitmapDrawable(bitmap);
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        RectF rectF = new RectF(0.0f, 0.0f, (float) width, (float) height);
        Paint paint = new Paint(1);
        paint.setColor(-65536);
        // The rounded rectangle is drawn first as the mask; only its alpha matters, so any opaque
        // color works.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        bitmapDrawable.setBounds(0, 0, width, height);
        // Drawing the source into a layer that composites with SRC_IN keeps source pixels only
        // where the mask is opaque; restore merges the layer back.
        canvas.saveLayer(rectF, paint, 31);
        bitmapDrawable.draw(canvas);
        canvas.restore();
        return createBitmap;
    }

    public String getName() {
        return this.name;
    }

    public void configure(String str, String str2, float f, float f2, float f3, float f4, Bitmap bitmap, int i) {
        this.paint.setTextSize((float) i);
        this.paint.setColor(this.textColor);
        this.paint.setTypeface(Typeface.create("\ufffd\ufffd\ufffd\ufffd", 1));
        this.name = str;
        this.posX = f;
        this.posY = f2;
        this.width = f3;
        this.height = f4;
        this.value = str2;
        this.badgeBitmap = createRoundedBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap, 50.0f);
        String str3 = this.value;
        // Null or empty strings become a space, so the getTextBounds calls below, which read the
        // first character, always have one.
        if (str3 == null || str3.isEmpty()) {
            this.value = " ";
        }
        String str4 = this.name;
        if (str4 == null || str4.isEmpty()) {
            this.name = " ";
        }
        Rect rect = new Rect();
        this.paint.getTextBounds(this.value, 0, 1, rect);
        Rect rect2 = new Rect();
        this.paint.getTextBounds(this.name, 0, 1, rect2);
        // nameX is the badge's left edge plus half the name's measured width, e.g. posX 100, a
        // badge 80 wide and a name 40 wide give 100 - 40 + 20 = 80; the badge halves use integer
        // division.
        this.nameX = (this.posX - (this.badgeBitmap.getWidth() / 2)) + (this.paint.measureText(this.name) / 2.0f);
        this.nameY = this.posY + (this.badgeBitmap.getHeight() / 2);
        this.paint.measureText(getName());
        int height = rect2.height() / 7;
        this.paint.measureText(this.value);
        rect.height();
    }
}
