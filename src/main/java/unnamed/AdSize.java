package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * This is a deprecated class. It wraps an {@link r8} size.
 */
@Deprecated
public final class AdSize {

    /**
     * Size: 320 x 50.
     */
    @RecentlyNonNull
    public static final AdSize LARGE_BANNER = new AdSize(320, 50, "mb");

    /**
     * Size: 300 x 250.
     */
    @RecentlyNonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");

    /**
     * Size: 468 x 60.
     */
    @RecentlyNonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");

    /**
     * Size: 728 x 90.
     */
    @RecentlyNonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");

    /**
     * Size: 160 x 600.
     */
    @RecentlyNonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");

    /**
     * Size with width -1 and height -2.
     */
    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(-1, -2, "mb");

    /**
     * Width, height, equality, hashing and toString all come from this, so two AdSize objects are
     * equal exactly when their r8 sizes are equal.
     */
    public final r8 delegate;

    public AdSize(
        final int width, final int height, final String version) {
        // The version string is ignored; only width and height reach r8.
        this(new r8(width, height));
    }

    public AdSize(@RecentlyNonNull final r8 r8) {
        this.delegate = r8;
    }

    /**
     * The width of the AdSize, as given by the wrapped size.
     */
    public int getWidth() {
        return this.delegate.a();
    }

    /**
     * The height of the AdSize, as given by the wrapped size.
     */
    public int getHeight() {
        return this.delegate.c();
    }

    @Override
    public boolean equals(@RecentlyNonNull final Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof AdSize)) {
            return false;
        }
        final AdSize adSize = (AdSize) o;
        return this.delegate.equals(adSize.delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.delegate.toString();
    }
}
