/*
 * Loads images for content URIs under the MediaStore authority. load reads the stored orientation
 * first. When the request has a target size, it picks the smallest thumbnail kind that fits and
 * asks MediaStore for a decoded thumbnail: videos always take this path, images only for the micro
 * or mini kind. If there is no size, or no thumbnail comes back, it returns a buffered stream of
 * the full content instead. Both results carry the orientation and a disk origin.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

/**
 * A {@link RequestHandler} for fetching {@link MediaStore} thumbnails.
 */
public class MediaStoreThumbnailFetcher extends ContentUriRequestHandler {

    public enum ThumbnailKind {
        MICRO(MediaStore.Images.Thumbnails.MICRO_KIND, 96, 96),
        MINI(MediaStore.Images.Thumbnails.MINI_KIND, 512, 384),
        /**
         * -1 means no size bound; chooseThumbnailKind never compares against it, because FULL is
         * only its fallback.
         */
        FULL(MediaStore.Images.Thumbnails.FULL_SCREEN_KIND, -1 , -1);

        public final int typeId;
        public final int maxWidth;
        public final int maxHeight;

        ThumbnailKind(int typeId, int maxWidth, int maxHeight) {
            this.typeId = typeId;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }
    }

    public static final String[] ORIENTATION_PROJECTION = {
            MediaStore.Images.Media.ORIENTATION
    };

    public MediaStoreThumbnailFetcher(Context context) {
        super(context);
    }

    public static int readOrientation(ContentResolver contentResolver, Uri uri) {
        int result = 0;
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, ORIENTATION_PROJECTION, null, null, null);
            // A null cursor or an empty result also gives 0; the finally block still closes any
            // cursor that was opened.
            if (cursor == null || !cursor.moveToFirst()){
                return 0;
            }
            result = cursor.getInt(0);
        } catch (RuntimeException ignored) {
            // A failed query is treated as no rotation.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Checks the kinds from smallest up, and both sides must fit. For example, 200x100 is wider
     * than micro's 96 but fits in 512x384, so MINI is chosen; 600x300 gives FULL.
     */
    public static ThumbnailKind chooseThumbnailKind(int width, int height) {
        if (width <= ThumbnailKind.MICRO.maxWidth &&
                height <= ThumbnailKind.MICRO.maxHeight) {
            return ThumbnailKind.MICRO;
        }
        if (width <= ThumbnailKind.MINI.maxWidth &&
                height <= ThumbnailKind.MINI.maxHeight) {
            return ThumbnailKind.MINI;
        }
        return ThumbnailKind.FULL;
    }

    @Override public boolean canHandle(Request request) {
        Uri uri = request.uri;
        return ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
                && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    @Override public RequestHandler.LoadResult load(Request request, int networkPolicy) throws FileNotFoundException {
        ContentResolver contentResolver = context.getContentResolver();
        // The orientation is read before either path, so both the thumbnail result and the stream
        // result carry it.
        int exifOrientation = readOrientation(contentResolver, request.uri);

        String mimeType = contentResolver.getType(request.uri);
        // A null MIME type counts as not a video.
        boolean isVideo = mimeType != null && mimeType.startsWith("video/");

        if (request.hasSize()) {
            ThumbnailKind thumbnailKind = chooseThumbnailKind(request.targetWidth, request.targetHeight);
            // An image whose target size only fits FULL skips thumbnails and goes to the stream
            // path.
            if (isVideo || thumbnailKind != ThumbnailKind.FULL) {
                // parseId reads the URI's last path segment as a number; a non-numeric segment
                // throws NumberFormatException.
                long id = ContentUris.parseId(request.uri);
                BitmapFactory.Options options = RequestHandler.createBitmapOptions(request);
                options.inJustDecodeBounds = true;
                RequestHandler.calculateInSampleSize(request.targetWidth, request.targetHeight,
                        thumbnailKind.maxWidth, thumbnailKind.maxHeight, options, request);

                Bitmap bitmap;
                if (isVideo) {
                    // Video thumbnails use the mini kind in place of the full-screen kind.
                    bitmap = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id,
                            thumbnailKind == ThumbnailKind.FULL ? MediaStore.Video.Thumbnails.MINI_KIND : thumbnailKind.typeId, options);
                } else {
                    bitmap = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id,
                            thumbnailKind.typeId, options);
                }
                // A null thumbnail falls through to the stream path rather than failing.
                if (bitmap != null) {
                    return new RequestHandler.LoadResult(bitmap, null, DataSource.Origin.DISK, exifOrientation);
                }
            }
        }

        // Reached when there is no target size, for an image that needs FULL, or when no thumbnail
        // was returned.
        BufferedSource source = Streams.buffer(openStream(request));
        return new RequestHandler.LoadResult(null, source, DataSource.Origin.DISK, exifOrientation);
    }
}
