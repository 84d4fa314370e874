/*
 * Lifecycle callback interface that also receives pointer events through handleEvent.
 */
package unnamed;

public interface PointerHandler2 extends LifecycleCallbacks2 {
    void handleEvent(StatefulValues pointerEvent);
}
