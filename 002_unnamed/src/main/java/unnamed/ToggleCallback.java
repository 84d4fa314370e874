/*
 * Observer that calls its host's updater on every change; both mode branches do the same thing.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class ToggleCallback implements Observer {
    public final byte mode;
    public final ActiveGroupViewModel host;

    public ToggleCallback(ActiveGroupViewModel host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onChanged(Object result) {
        byte currentMode = this.mode;
        ActiveGroupViewModel target = this.host;
        // The value must be a Boolean or null, or this cast throws ClassCastException, even though
        // the flag itself goes unused.
        Boolean flag = (Boolean)result;
        switch (currentMode) {
            case 0:
                target.updater.update();
                break;
            default:
                target.updater.update();
                break;
        }
    }
}
