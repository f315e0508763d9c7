package unnamed;

import android.content.Context;

/**
 * Starts the ad SDKs other than AdMob; none of them is in this build.
 */
public class SdkInitializer {

    /**
     * Nothing to set up: AdMob is initialised by AdManager.loadConfig, and no other ad SDK is in
     * this build.
     */
    public static void init(Context context) {
    }
}
