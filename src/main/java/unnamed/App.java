/*
 * Holds the application context in a static field and passes daily-count increments on to
 * AdManager.
 */
package unnamed;

import android.content.Context;

public class App {

    /**
     * The application, set by MyApplication.onCreate.
     */
    public static Context instance;

    public static void incrementDailyCount(Context context, String key) {
        AdManager.incrementDailyCount(context, key);
    }
}
