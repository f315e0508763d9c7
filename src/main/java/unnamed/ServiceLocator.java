package unnamed;

import android.content.Context;

/**
 * Hands out the app's shared services by type. The treasure store (TreasurePrefs) serves both
 * TreasureSettings and RewardManager.
 */
public final class ServiceLocator {
    public static TreasurePrefs treasure;
    public static Context owner;

    public static synchronized <T> T get(Context context, Class<T> type) {
        Context app = context.getApplicationContext();
        // One store per application; a new application (as in a new test) gets a new one.
        if (treasure == null || owner != app) {
            treasure = new TreasurePrefs(app, new NoOpCallback());
            owner = app;
        }
        return type.cast(treasure);
    }
}
