package unnamed;

import android.content.Context;

public class SdkInitializer {

    /**
     * Nothing to set up: AdMob is initialised by AdManager.loadConfig, and no other ad SDK is in
     * this build.
     */
    public static void init(Context context) {
    }
}
