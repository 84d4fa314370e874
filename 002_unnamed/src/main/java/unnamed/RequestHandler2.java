/*
 * Serves as the base for thumbnail loaders: subclasses implement load, and by default they get no
 * retries, no network support and a content-URI check for contacts. The static helpers prepare a
 * two-pass BitmapFactory decode. createBoundsOptions sets up a bounds-only pass when the request
 * has bounds, and calculateInSampleSize then fixes the subsampling and turns the bounds-only flag
 * off for the real decode.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;

public abstract class RequestHandler2 {
    /**
     * Computes the floor of the source-to-target ratio on each side and keeps the smaller one.
     * Example: target 100x50 with source 400x300 gives min(floor(300/50)=6, floor(400/100)=4), so
     * the sample size is 4. A zero target on one side uses only the other side, and a source that
     * already fits gives 1.
     */
    public static void calculateInSampleSize(int i, int i2, int i3, int i4, BitmapFactory.Options options, ThumbnailRequest thumbnailRequest) {
        int min;
        int floor;
        if (i4 > i2 || i3 > i) {
            if (i2 == 0) {
                floor = (int) Math.floor((float) i3 / i);
            } else if (i != 0) {
                floor = Math.min((int) Math.floor((float) i4 / i2), (int) Math.floor((float) i3 / i));
            } else {
                floor = (int) Math.floor((float) i4 / i2);
            }
            min = floor;
        } else {
            min = 1;
        }
        options.inSampleSize = min;
        options.inJustDecodeBounds = false;
    }

    /**
     * Returns null when the request has no bounds, so callers must treat null as the signal to
     * decode at full size in a single pass.
     */
    public static BitmapFactory.Options createBoundsOptions(ThumbnailRequest thumbnailRequest) {
        boolean hasBounds = thumbnailRequest.hasBounds();
        if (hasBounds) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = hasBounds;
            return options;
        }
        return null;
    }

    public abstract ThumbnailResult load(ThumbnailRequest thumbnailRequest);

    public int getRetryCount() {
        return 0;
    }

    public boolean supportsNetwork(NetworkInfo networkInfo) {
        return false;
    }

    public boolean isContactUri(ThumbnailRequest thumbnailRequest) {
        Uri uri = thumbnailRequest.uri;
        // A URI counts as a contact only if it has the content scheme, the same host as the
        // Contacts content URI, and any match in contactsMatcher; -1 is UriMatcher.NO_MATCH.
        return "content".equals(uri.getScheme()) && ContactsContract.Contacts.CONTENT_URI.getHost().equals(uri.getHost()) && UriMatchers.contactsMatcher.match(uri) != -1;
    }
}
