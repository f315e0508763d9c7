/*
 * Stand-in for androidx.annotation.RecentlyNonNull, a marker that the Android SDK's stubs carry and
 * no served androidx.annotation jar holds.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
