/*
 * Display listener that acts only on display changes, passing a DispatchTask of kind 4 to
 * yh2.a.submit; added and removed events do nothing.
 */
package unnamed;

import dramerex.yh2;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    @Override
    public void onDisplayAdded(int displayId) {

    }

    @Override
    public void onDisplayChanged(int displayId) {
        DispatchTask task = new DispatchTask((byte)4);
        yh2.a.submit(task);
    }

    @Override
    public void onDisplayRemoved(int displayId) {

    }
}
