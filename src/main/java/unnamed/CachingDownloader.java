/*
 * Loads HTTP requests through an HttpClient backed by a DiskCache. The constructors chain from a
 * Context to its cache folder, then to a size BitmapUtils picks for that folder, then to a built
 * client, which is stored in client.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.io.IOException;

/**
 * 缓存加载器
 */
public final class CachingDownloader implements Downloader {

    @VisibleForTesting
    public final HttpCall.Factory client;

    public CachingDownloader(Context context) {
        this(BitmapUtils.getCacheDir(context));
    }

    public CachingDownloader(@NonNull File folder) {
        this(folder, BitmapUtils.getCacheSize(folder));
    }

    public CachingDownloader(@NonNull File folder, long maxSize) {
        this(buildClient(folder, maxSize));
    }

    public CachingDownloader(@NonNull HttpClient client) {
        this.client = client;
        client.cache();
    }

    private static HttpClient buildClient(File folder, long maxSize) {
        HttpClient.Builder builder = new HttpClient.Builder();
        builder.cache(new DiskCache(folder, maxSize));
        return builder.build();
    }

    // 通过客户端同步执行请求
    @NonNull
    @Override
    public HttpResponse load(@NonNull HttpRequest request) throws IOException {
        // Runs the call synchronously on the caller's thread; an IOException from execute reaches
        // the caller.
        return client.newCall(request).execute();
    }
}
