/*
 * Deprecated read-only view of ad-request targeting data. It mixes non-null date, location and
 * keyword values with integer codes and boolean flags, and several accessors are deprecated on
 * their own.
 */
package unnamed;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface AdTargetingOptions {
    @Deprecated
    @RecentlyNonNull
    Date getBirthday();

    int getGender();

    @RecentlyNonNull
    Location getLocation();

    @RecentlyNonNull
    Set<String> getKeywords();

    @Deprecated
    boolean isDesignedForFamilies();

    boolean isTestDevice();

    @Deprecated
    int getTagForUnderAge();
}
