/*
 * Sets a view's frame content velocity and ignores a LinkageError from the call.
 */
package unnamed;

import android.view.View;

public abstract class ViewVelocityHelper {
    public static void setContentVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
        }
    }
}
