/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds: initialize reports initialised, posted to the
 * main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdMobSdk {

    public static void initialize(Context context, AdMobInitListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new AdMobInitStatus()));
    }
}
