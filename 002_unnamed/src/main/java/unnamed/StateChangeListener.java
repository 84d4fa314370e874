/*
 * Callback receiving each lifecycle event together with the owner that raised it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface StateChangeListener extends LifecycleObserver {
    void onEvent(LifecycleOwner owner, Lifecycle.Event event);
}
