/*
 * Decodes a drawable resource with BitmapFactory's default options, using the context that
 * ContextHolder.getContext returns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes the app's drawable resources without a Context of the caller's.
 */
public final class BitmapUtils {
    public static Bitmap decodeResource(int resId) {
        return BitmapFactory.decodeResource(ContextHolder.getContext().getResources(), resId);
    }
}
