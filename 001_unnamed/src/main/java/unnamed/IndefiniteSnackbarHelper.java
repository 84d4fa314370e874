/*
 * Lets Back dismiss a Snackbar that has LENGTH_INDEFINITE; any other duration is only stored, and
 * indefinite stays false. The back callback is turned on when the snackbar appears and removed
 * when it is dismissed.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

public final class IndefiniteSnackbarHelper {
    public boolean indefinite = false;
    final public Snackbar snackbar;

    public IndefiniteSnackbarHelper(final FragmentActivity aty,
            final Snackbar sb) {
        snackbar = sb;
        if (sb.getDuration() != Snackbar.LENGTH_INDEFINITE) {
            return;
        }
        indefinite = true;
        // Back dismisses the shown snackbar; the callback starts disabled and lives while the
        // snackbar is on screen.
        final OnBackPressedCallback callback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                snackbar.dismiss();
            }
        };
        // Registering with the activity as LifecycleOwner also lets the dispatcher drop the
        // callback when the activity is destroyed.
        aty.getOnBackPressedDispatcher().addCallback(aty, callback);
        sb.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar shown) {
                callback.setEnabled(true);
            }

            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                callback.remove();
            }
        });
    }
}
