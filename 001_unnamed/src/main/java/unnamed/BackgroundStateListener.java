/*
 * Reacts to the Firebase app's background-state changes: when b is false it calls 驐 on the result
 * of the app's 鱮.get(); when b is true it only reads a static field.
 */
package unnamed;

import com.google.firebase.FirebaseApp;

public final class BackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp firebase;

    public BackgroundStateListener(FirebaseApp firebase) {
        this.firebase = firebase;
    }

    @Override
    public final void onBackgroundStateChanged(final boolean b) {
        if (!b) {
            this.firebase.鱮.get().驐();
        }
        else {
            final Object ignored = FirebaseApp.ఔ;
        }
    }
}
