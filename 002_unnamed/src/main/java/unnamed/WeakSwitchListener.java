/*
 * Relays change and reset callbacks to a SwitchCompat through a weak reference, so registering
 * this listener does not keep the switch from being collected.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import java.lang.ref.WeakReference;

public final class WeakSwitchListener extends OrientationUtil {
    public final WeakReference switchRef;

    @Override
    public final void onChanged() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            // Both callbacks call 驂 only while the switch is still reachable; once it has been
            // collected, events are ignored.
            switchCompat.驂();
        }
    }

    @Override
    public final void onReset() {
        SwitchCompat switchCompat = (SwitchCompat) this.switchRef.get();
        if (switchCompat != null) {
            switchCompat.驂();
        }
    }

    public WeakSwitchListener(SwitchCompat switchCompat) {
        this.switchRef = new WeakReference(switchCompat);
    }
}
