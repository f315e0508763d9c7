/*
 * Looks up resources by name. getResourcePackageName reports the package that owns a known string
 * resource, or the app's own package when that resource is missing. getStringByName returns null
 * when the name has no string resource or the string cannot be read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;

public final class ResourceUtils {
    public static String getResourcePackageName(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(PlayServicesStrings.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    @Nullable
    public static final String getStringByName(String name, Resources resources, String defPackage) {
        // getIdentifier returns 0 when nothing matches, so the read is skipped.
        int identifier = resources.getIdentifier(name, "string", defPackage);
        String value = null;
        if (identifier != 0) {
            try {
                value = resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
                value = null;
            }
        }

        return value;
    }
}
