/*
 * Static helpers built on Bitmap.createBitmap and Canvas. They scale a bitmap, cut a sheet into an
 * even grid of tiles, or clip a bitmap to a circle. Each returns new bitmaps and leaves the source
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

/**
 * Scaling, cutting and rounding of bitmaps.
 */
public final class BitmapUtil {
    public static Bitmap scale(Bitmap source, int width, int height) {
        // true turns on filtering, which smooths the result.
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    /**
     * Cuts a sheet into rows x cols equal pieces, row by row.
     */
    public static List<Bitmap> split(Bitmap source, int rows, int cols) {
        List<Bitmap> pieces = new ArrayList<>();
        // Integer division drops any pixels left over on the right and bottom edges. Example: 1000
        // px across 12 columns gives tiles 83 px wide, and 4 px go unused.
        int width = source.getWidth() / cols;
        int height = source.getHeight() / rows;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // Tiles are added row by row, so tile (row, col) is at index row × cols + col.
                pieces.add(Bitmap.createBitmap(source, col * width, row * height, width, height));
            }
        }
        return pieces;
    }

    /**
     * The largest circle in the middle of the bitmap, transparent round it.
     */
    public static Bitmap toCircle(Bitmap source) {
        // Uses the shorter side. Example: 120 × 80 gives an 80 × 80 result.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader has no offset, so the circle takes its pixels from the source's top-left size
        // × size square.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
