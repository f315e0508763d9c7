/*
 * Picks an implementation by API level: LollipopSystemBarHelper from level 21 up,
 * LegacySystemBarHelper below that. Each new instance starts with an empty callback list.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public abstract class SystemBarHelper {

    public static SystemBarHelper create() {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            return new LollipopSystemBarHelper();
        } else {
            return new LegacySystemBarHelper();
        }
    }

    public abstract boolean isAvailable();

    public abstract void attach(Context context);

    public final List<SystemBarCallback> items = new ArrayList<>();
}
