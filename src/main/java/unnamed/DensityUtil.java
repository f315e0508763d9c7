/*
 * Scales by the display density of the application context; at density 2.0, dp(24) gives 48.
 */
package unnamed;

/**
 * Density-independent pixels to screen pixels.
 */
public final class DensityUtil {
    public static float dpToPx(float dp) {
        return dp * ContextHolder.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel: dp(3) at density 1.5 is 4.5, which rounds to 5.
     */
    public static int dp(int dp) {
        return Math.round(dpToPx(dp));
    }
}
