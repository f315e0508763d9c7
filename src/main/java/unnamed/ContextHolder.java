package unnamed;

import android.content.Context;

/**
 * The application context, for helpers that are called without one. The application sets it
 * when it starts.
 */
public final class ContextHolder {
    public static Context context;

    public static void setContext(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
