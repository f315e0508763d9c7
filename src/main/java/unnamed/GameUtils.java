/*
 * Static helpers with no state of their own. isAdFree asks PurchaseChecker again on every call,
 * using the application context.
 */
package unnamed;

/**
 * Small rules the screens share.
 */
public final class GameUtils {
    /** The "pop" look of the menu and dialogs; this version does not have it. */
    public static boolean isPopVariant() {
        return false;
    }

    /** The player has bought the ad-free version. */
    public static boolean isAdFree() {
        return PurchaseChecker.isPurchased(ContextHolder.getContext());
    }

    /** Seconds as mm:ss, e.g. 75 gives "01:15". */
    public static String formatTime(int seconds) {
        // Minutes are not capped at 59, so 3700 seconds gives "61:40".
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
