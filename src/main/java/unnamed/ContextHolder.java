/*
 * Returns App.instance as a Context, so helpers such as DensityUtil and GameUtils work only once
 * the application has set it.
 */
package unnamed;

import android.content.Context;

/**
 * The application context, for helpers that are called without one: App.instance, which the
 * application sets when it starts.
 */
public final class ContextHolder {
    public static Context getContext() {
        return App.instance;
    }
}
