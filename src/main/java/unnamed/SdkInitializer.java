package unnamed;

import android.content.Context;

/**
 * Stand-in for the start-up of the ad SDKs that are not in this build.
 */
public class SdkInitializer {

    /**
     * Nothing to set up: AdMob is initialised by AdManager.loadConfig, and no other ad SDK is in
     * this build.
     */
    public static void init(Context context) {
    }
}
