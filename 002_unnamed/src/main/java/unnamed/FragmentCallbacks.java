/*
 * Contract for an object that attaches to a blg fragment, reports whether it is attached or
 * detached, and shows a message with an ErrorListener4.
 */
package unnamed;

import android.content.Context;

public interface FragmentCallbacks {
    void attachTo(androidx.fragment.app.blg fragment);

    boolean isAttached();

    boolean isAttachedTo(androidx.fragment.app.blg fragment);

    boolean isDetached();

    void showMessage(Context context, String str, ErrorListener4 errorListener4);
}
