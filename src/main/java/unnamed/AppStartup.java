package unnamed;

import android.app.Application;

/**
 * Runs the delayed start-up work of the ad and cross-promotion code, which is not in this build.
 */
public class AppStartup {

    /**
     * Called 5 s after AdManager is made. No start-up work is left in this build.
     */
    public static void start(Application application) {
    }
}
