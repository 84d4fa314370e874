/*
 * Groups unrelated helpers for components, text field counters, list views and releasing
 * resources. The release helper picks close, shutdown, recycle or release by the object's runtime
 * type and rethrows any failure unwrapped, checked exceptions included.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.Editable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.List;
import java.util.concurrent.ExecutorService;

public final class ResourceUtils implements ComponentRegistrarProcessor, TextInputLayout.LengthCounter {
    @Override
    public List processRegistrar(ComponentRegistrar registry) {
        return registry.getComponents();
    }

    @Override
    public int countLength(Editable text) {
        // A null text counts as zero characters, so the counter never throws on missing input.
        return text == null ? 0 : text.length();
    }

    public static String appendViewText(RecyclerView view, StringBuilder sb) {
        // The label is appended to sb itself, and the returned string holds whatever sb already
        // held followed by the label.
        sb.append(view.exceptionLabel());
        return sb.toString();
    }

    public static void closeQuietly(Cursor closeable) {
        try {
            // Branches are tried in order and the first matching type wins; an object of none of
            // these types gets an IllegalArgumentException, which the catch rethrows.
            if (closeable instanceof AutoCloseable) {
                closeable.close();
            } else if (closeable instanceof ExecutorService) {
                ExecutorUtil.shutdownAndAwait((ExecutorService) closeable);
            } else if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
            } else if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
            } else if ((Object) closeable instanceof MediaDrm) {
                ((MediaDrm) (Object) closeable).release();
            } else if (closeable instanceof DrmManagerClient) {
                ((DrmManagerClient) closeable).release();
            } else {
                if (!(closeable instanceof ContentProviderClient))
                    throw new IllegalArgumentException();
                ((ContentProviderClient) closeable).release();
            }
        } catch (Throwable err) {
            // Nothing is wrapped, so the original exception type reaches the caller even when it
            // is checked.
            throw rethrow(err);
        }
    }

    // Rethrows the throwable as is, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java infers T as an unchecked type at the call, so this cast lets a checked Throwable
        // leave a method that declares none.
        throw (T) thrown;
    }
}
