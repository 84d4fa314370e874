/*
 * Static helpers: one releases a resource by testing it against a fixed list of closeable Android
 * and Java types, the other joins two strings.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.sqlite.SQLiteStatement;

import java.util.concurrent.ExecutorService;

public final class ResourceCloser {
    /**
     * Checks run in order and the first match wins; AutoCloseable is tested first, so a type that
     * also implements it is closed rather than released. A value of none of the listed types
     * throws IllegalArgumentException.
     */
    public static void close(SQLiteStatement statement) throws Exception {
        if (statement instanceof AutoCloseable) {
            statement.close();
        } else if (statement instanceof ExecutorService) {
            ExecutorUtils.awaitShutdown((ExecutorService) statement);
        } else if (statement instanceof TypedArray) {
            ((TypedArray) statement).recycle();
        } else if (statement instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) statement).release();
        } else if ((Object) statement instanceof MediaDrm) {
            ((MediaDrm) (Object) statement).release();
        } else if (statement instanceof DrmManagerClient) {
            ((DrmManagerClient) statement).release();
        } else if (statement instanceof ContentProviderClient) {
            ((ContentProviderClient) statement).release();
        } else {
            throw new IllegalArgumentException();
        }
    }

    public static String concat(String str, String str2) {
        // A null first argument fails in the StringBuilder constructor; a null second argument
        // appends the text "null".
        return new StringBuilder(str).append(str2).toString();
    }
}
