package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public final class IndefiniteSnackbarHelper {
    public boolean indefinite = false;
    final public Snackbar snackbar;

    public IndefiniteSnackbarHelper(final FragmentActivity aty,
            final Snackbar sb) {
        snackbar = sb;
        // Only indefinite snackbars get the dismiss hook; for any other snackbar, indefinite stays
        // false.
        if (sb.getDuration() != Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        indefinite = true;
        var callback = ArrayUtils2.create(aty, false, new DismissCallback(this));
        var evt = new SnackbarCallback(this, callback, aty);
        // The callback list may still be null before the first registration.
        if (sb.callbacks == null) {
            sb.callbacks = new ArrayList<>();
        }
        sb.callbacks.add(evt);
    }
}
