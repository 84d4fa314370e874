/*
 * Forwards a frame content velocity to View.setFrameContentVelocity; when the call cannot be
 * linked, the LinkageError is caught and the velocity is dropped.
 */
package unnamed;

import android.view.View;

public abstract class FrameVelocityCompat {
    public static void setFrameVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
            // Method missing on this platform version; ignore.
        }
    }
}
