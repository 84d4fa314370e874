/*
 * Thumbnail source for two URI types, chosen by kind: 0 handles content URIs from the media
 * authority, and any other value handles file URIs. For media content it reads the stored
 * orientation. When the request has a target size, it then tries a MediaStore thumbnail of the
 * matching size class before falling back to a raw input stream. File URIs always return a stream
 * with a rotation taken from EXIF. canHandle decides which loader accepts a request, and open
 * rethrows any exception unchecked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

public final class ThumbnailContentLoader extends ThumbnailFetcherBase {
    /**
     * Projection selecting only the orientation column, read as column 0 in open.
     */
    public static final String[] ORIENTATION_PROJECTION = {"orientation"};
    public final byte kind;

    public ThumbnailContentLoader(Context context, byte kind) {
        super(context, (byte) 0);
        this.kind = kind;
    }

    @Override
    public final ThumbnailResult open(final ThumbnailRequest request) {
        try {
            switch (this.kind) {
                case 0: {
                    final Uri uri = request.uri;
                    final Context context = (Context) this.context;
                    final ContentResolver contentResolver = context.getContentResolver();
                    final Uri uri2 = request.uri;
                    int orientation = 0;
                    Cursor cursor = null;
                    try {
                        cursor = contentResolver.query(uri2, ThumbnailContentLoader.ORIENTATION_PROJECTION, (String)null, (String[])null, (String)null);
                        // Only the first row is read; a null cursor or empty result keeps
                        // orientation 0.
                        if (cursor != null && cursor.moveToFirst()) {
                            orientation = cursor.getInt(0);
                        }
                    }
                    catch (final RuntimeException ex) {
                        // a failed query leaves the orientation at 0
                    }
                    finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    final String type = contentResolver.getType(uri2);
                    // A null MIME type counts as not video.
                    final boolean isVideo = type != null && type.startsWith("video/");
                    if (request.hasSize()) {
                        final int width = request.targetWidth;
                        final int height = request.targetHeight;
                        // 1 = micro, 2 = mini, 3 = full size
                        final int sizeKind;
                        // For a 200 by 150 target, the micro test fails on width but both values
                        // fit 512 by 384, so sizeKind is 2; a 600 by 100 target exceeds width 512
                        // and becomes 3.
                        if (width <= 96 && height <= 96) {
                            sizeKind = 1;
                        }
                        else if (width <= 512 && height <= 384) {
                            sizeKind = 2;
                        }
                        else {
                            sizeKind = 3;
                        }
                        // MediaStore thumbnail kind for the size
                        final int mediaKind;
                        // These values are MediaStore's MICRO_KIND, MINI_KIND and
                        // FULL_SCREEN_KIND.
                        if (sizeKind == 1) {
                            mediaKind = 3;
                        }
                        else if (sizeKind == 2) {
                            mediaKind = 1;
                        }
                        else {
                            mediaKind = 2;
                        }
                        // Full-size images go straight to the original stream, while full-size
                        // videos still try a thumbnail below.
                        if (!isVideo && sizeKind == 3) {
                            return new ThumbnailResult((Bitmap)null, context.getContentResolver().openInputStream(uri), 2, orientation);
                        }
                        // parseId reads the last path segment as the row id; a non-numeric segment
                        // throws, and the outer catch rethrows it.
                        final long id = ContentUris.parseId(uri2);
                        final BitmapFactory.Options options = RequestHandler2.createBoundsOptions(request);
                        options.inJustDecodeBounds = true;
                        final int maxWidth;
                        final int maxHeight;
                        if (sizeKind == 1) {
                            maxWidth = 96;
                            maxHeight = 96;
                        }
                        else if (sizeKind == 2) {
                            maxWidth = 512;
                            maxHeight = 384;
                        }
                        else {
                            maxWidth = -1;
                            maxHeight = -1;
                        }
                        RequestHandler2.calculateInSampleSize(request.targetWidth, request.targetHeight, maxWidth, maxHeight, options, request);
                        final Bitmap thumbnail;
                        if (isVideo) {
                            // Videos never request kind 2: a full-size video asks for kind 1, the
                            // mini kind.
                            thumbnail = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, sizeKind == 3 ? 1 : mediaKind, options);
                        }
                        else {
                            thumbnail = MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, mediaKind, options);
                        }
                        // A null thumbnail falls through to streaming the original content.
                        if (thumbnail != null) {
                            return new ThumbnailResult(thumbnail, (InputStream)null, 2, orientation);
                        }
                    }
                    // Reached when the request has no target size or no thumbnail came back; the
                    // stream is opened through the context's resolver.
                    return new ThumbnailResult((Bitmap)null, context.getContentResolver().openInputStream(uri), 2, orientation);
                }
                default: {
                    final ContentResolver contentResolver2 = ((Context) this.context).getContentResolver();
                    final Uri uri3 = request.uri;
                    final InputStream inputStream = contentResolver2.openInputStream(uri3);
                    int rotation = 0;
                    // EXIF value 3 maps to 180, 6 to 90 and 8 to 270 degrees; 1 (the default when
                    // the tag is absent) and the mirrored values keep rotation 0.
                    switch (new ExifInterface(uri3.getPath()).getAttributeInt("Orientation", 1)) {
                        case 3: {
                            rotation = 180;
                            break;
                        }
                        case 6: {
                            rotation = 90;
                            break;
                        }
                        case 8: {
                            rotation = 270;
                            break;
                        }
                    }
                    return new ThumbnailResult((Bitmap)null, inputStream, 2, rotation);
                }
            }
        }
        catch (final Throwable e) {
            // rethrowUnchecked throws the original throwable itself, so this throw only ends the
            // method for Java's return checking.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final boolean canHandle(final ThumbnailRequest request) {
        switch (this.kind) {
            default: {
                // Any other kind accepts only file-scheme URIs.
                return "file".equals(request.uri.getScheme());
            }
            case 0: {
                final Uri uri = request.uri;
                // Requires scheme content and authority media, so content URIs from other
                // providers are rejected.
                return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
