/*
 * Bridges wrapped content values to the View receive-content API. It reads the MIME types a view
 * accepts and passes a payload to the view, wrapping whatever the view leaves unconsumed.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentCompat {

    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static WrappedValue performReceiveContent(View view, WrappedValue wrappedValue) {
        WrappedValue wrappedResultContentInfo;
        ContentInfo platContentInfoAfter;
        ContentInfo contentInfoBefore = wrappedValue.delegate.getContentInfo();
        Objects.requireNonNull(contentInfoBefore);
        platContentInfoAfter = view.performReceiveContent(contentInfoBefore);
        // Null means the view consumed everything. If the view returns the same ContentInfo, the
        // caller's wrapper comes back as it was; a different remainder gets a new wrapper.
        if (platContentInfoAfter == null) {
            return null;
        } else if (platContentInfoAfter == contentInfoBefore) {
            wrappedResultContentInfo = wrappedValue;
        } else {
            wrappedResultContentInfo = new WrappedValue(
                    new ContentInfoWrapper(platContentInfoAfter));
        }
        return wrappedResultContentInfo;
    }

}
