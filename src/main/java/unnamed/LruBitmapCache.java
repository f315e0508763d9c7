/*
 * String-keyed bitmap cache built on LruCache. Each entry is weighed by its byte size from
 * BitmapUtils, so the limit is a byte budget rather than an entry count. Entries store their size
 * at insertion, which keeps the weight of each entry fixed while it is cached. The Context
 * constructor takes its budget from BitmapUtils.calculateCacheSize.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LruBitmapCache implements ImageCache {
    public final LruCache<String, CacheEntry> cache;

    public static final class CacheEntry {
        public final Bitmap bitmap;
        public final int size;

        public CacheEntry(Bitmap bitmap, int size) {
            this.bitmap = bitmap;
            this.size = size;
        }
    }

    public LruBitmapCache(@NonNull Context context) {
        this(BitmapUtils.calculateCacheSize(context));
    }

    @Override // unnamed.ImageCache
    public int getMaxSize() {
        return this.cache.maxSize();
    }

    @Override // unnamed.ImageCache
    public void put(@NonNull String key, @NonNull Bitmap bitmap) {
        if (key == null || bitmap == null) {
            throw new NullPointerException("key == null || bitmap == null");
        }
        int bitmapSize = BitmapUtils.getBitmapSize(bitmap);
        // A bitmap larger than the whole budget is not stored. Any older entry under the same key
        // is removed, so get stops returning the stale image.
        if (bitmapSize > getMaxSize()) {
            this.cache.remove(key);
        } else {
            this.cache.put(key, new CacheEntry(bitmap, bitmapSize));
        }
    }

    @Override // unnamed.ImageCache
    @Nullable
    public Bitmap get(@NonNull String key) {
        CacheEntry cacheEntry = this.cache.get(key);
        if (cacheEntry != null) {
            return cacheEntry.bitmap;
        }
        return null;
    }

    @Override // unnamed.ImageCache
    public int size() {
        // Returns the sum of entry sizes in bytes, not the number of entries, because sizeOf is
        // overridden.
        return this.cache.size();
    }

    public LruBitmapCache(int maxSize) {
        this.cache = new LruCache<String, CacheEntry>(maxSize) {
            @Override // android.util.LruCache
            public int sizeOf(String key, CacheEntry cacheEntry) {
                // Uses the size stored at insertion, since LruCache needs an entry's weight to
                // stay constant while it is cached.
                return cacheEntry.size;
            }
        };
    }
}
