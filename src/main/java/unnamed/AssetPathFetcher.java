package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

/**
 * A {@link r70} for fetching assets from the
 * {@link Context#getAssets() asset manager}.
 */
public class AssetPathFetcher extends r70 {
    /** Length of the "file:///android_asset/" prefix. */
    public static final int ASSET_PREFIX_LENGTH = 22;
    public final Object lock = new Object();
    public final Context context;
    public AssetManager assets;

    public AssetPathFetcher(Context context) {
        this.context = context;
    }

    public static String getAssetPath(p70 request) {
        return request.d.toString().substring(ASSET_PREFIX_LENGTH);
    }

    @Override public boolean c(p70 data) {
        Uri uri = data.d;
        return "file".equals(uri.getScheme())
            && !uri.getPathSegments().isEmpty()
            && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override public r70.a f(p70 request, int networkPolicy)
        throws IOException {
        // The AssetManager is fetched under the lock on first use, then reused.
        if (assets == null) {
            synchronized (lock) {
                if (assets == null) {
                    assets = context.getAssets();
                }
            }
        }
        jc0 source =
            cc0.k(assets.open(getAssetPath(request)));
        return new r70.a(source, m70.e.DISK);
    }
}
