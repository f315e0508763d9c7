/*
 * Every call builds a new TreasurePrefs on the application context and casts it to type, so a type
 * that TreasurePrefs doesn't implement throws ClassCastException.
 */
package unnamed;

import android.content.Context;

/**
 * Hands out the app's shared services by type. The treasure store (TreasurePrefs) serves both
 * TreasureSettings and RewardManager.
 */
public final class ServiceLocator {
    public static <T> T get(Context context, Class<T> type) {
        return type.cast(new TreasurePrefs(context.getApplicationContext(), new NoOpCallback()));
    }
}
