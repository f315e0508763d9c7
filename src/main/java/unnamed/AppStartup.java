package unnamed;

import android.app.Application;

public class AppStartup {

    /**
     * Called 5 s after AdManager is made. No start-up work is left in this build.
     */
    public static void start(Application application) {
    }
}
