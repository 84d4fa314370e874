package unnamed;

import android.content.Context;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

/**
 * Static utilities for checking the validity state of windows and contexts.
 */
public final class WindowValidity {

    /**
     * Determines whether a context's window is invalid.
     *
     * @param context the context to check
     * @return {@code true} if the context is invalid or {@code null}
     */
    public static boolean isContextInvalid(Context context) {
        if (context == null) {
            return true;
        }
        // A direct blBaseGgFrgWnd is asked first, then the unwrapped context. If neither matches,
        // IsWndInvalid receives the original context, not the unwrapped one.
        if (context instanceof blBaseGgFrgWnd) {
            return ((blBaseGgFrgWnd) context)._IsWndInvalid();
        }
        Context unwrappedContext = BaseFragmentWnd.getActivity(context);
        if (unwrappedContext instanceof blBaseGgFrgWnd) {
            return ((blBaseGgFrgWnd) unwrappedContext)._IsWndInvalid();
        }
        return BaseFragmentWnd.IsWndInvalid(context);
    }
}
