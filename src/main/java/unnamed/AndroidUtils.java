package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class AndroidUtils {

  public static int dpToPx(float dp, DisplayMetrics displayMetrics) {
    // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px.
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
  }

  /**
   * Starts the Activity that resolves the provided {@link android.content.Intent},
   * falling back to {@link android.content.Intent#createChooser(Intent, CharSequence)}
   * if it cannot be resolved or started.
   */
  public static boolean startActivityWithChooser(@NonNull Context context,
                                                 @NonNull Intent intent) {
    boolean launched = false;
    // Resolving first launches the default handler directly. The chooser is used only when nothing
    // resolves or the start throws.
    ComponentName componentName = intent.resolveActivity(context.getPackageManager());
    if (null != componentName) {
      // This modifies the caller's intent, and the component stays set when the intent is wrapped
      // in the chooser.
      intent.setComponent(componentName);
      try {
        context.startActivity(intent);
        launched = true;
      } catch (Exception e) {
        // fall back to the chooser below
      }
    }

    if (!launched) {
      // Uses an empty chooser title.
      Intent chooserIntent = Intent.createChooser(intent, "");
      try {
        context.startActivity(chooserIntent);
        launched = true;
      } catch (Exception e) {
        launched = false;
      }
    }
    // False only when the chooser also fails to start.
    return launched;
  }


  /** The Constant SUPPORTS_JELLY_BEAN_MR1. */
  public static final boolean SUPPORTS_JELLY_BEAN_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;


  private static final Pattern TRIM_PATTERN = Pattern.compile("^[\\s|\\p{javaSpaceChar}]*(.*)[\\s|\\p{javaSpaceChar}]*$");


  /** The Constant CPU_COUNT. */
  public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

  /** The Constant CORE_POOL_SIZE. */
  public static final int CORE_POOL_SIZE = CPU_COUNT + 1;

  /** The Constant MAX_POOL_SIZE. */
  public static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;


  /** The Constant EXECUTOR_DEFAULT. */
  private static final Executor EXECUTOR_DEFAULT = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1,
          TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());


  /** The Constant RECT_TMP1. */
  private static final Rect RECT_TMP1 = new Rect();

  /** The Constant PAINT_DST_OVER. */
  private static final Paint PAINT_DST_OVER = new Paint();

  /** The Constant PAINT_DST_IN. */
  private static final Paint PAINT_DST_IN = new Paint();

  /** The Constant PAINT_BORDER. */
  private static final Paint PAINT_BORDER = new Paint();

  /** The Constant PAINT_SHADOW. */
  private static final Paint PAINT_SHADOW = new Paint();

  /** The Constant SCRATCH_CANVAS. */
  public static final Canvas SCRATCH_CANVAS = new Canvas();


  /** The scratch canvas. */
  static {

    // The constructor takes bits to clear, then bits to set. Every draw on this shared canvas
    // loses dithering and gains bitmap filtering. Because the canvas is a static shared by all
    // callers, concurrent drawing on it needs outside coordination.
    SCRATCH_CANVAS.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
  }

  /** The Constant MATRIX_TMP1. */
  private static final Matrix MATRIX_TMP1 = new Matrix();

  /** The Constant MATRIX_TMP2. */
  private static final Matrix MATRIX_TMP2 = new Matrix();

  /** The Constant RECT_TMP5. */
  private static final Rect RECT_TMP5 = new Rect();
}
