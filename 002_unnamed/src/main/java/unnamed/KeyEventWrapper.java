package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;

/**
 * Wraps an Android KeyEvent so that equality and hashing follow the wrapped event. equals is
 * null-safe, but hashCode dereferences the event, so a null event fails there.
 */
public final class KeyEventWrapper {

    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent event) {
        this.nativeKeyEvent = event;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof KeyEventWrapper) && Intrinsics.areEqual(this.nativeKeyEvent, ((KeyEventWrapper) obj).nativeKeyEvent);
    }

    @Override
    public final int hashCode() {
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
