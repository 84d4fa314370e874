/*
 * Callback interface for touch updates that carry pointer state and a stage, plus a readiness
 * signal.
 */
package unnamed;

public interface GestureListener extends gvr {

    void onTouch(PointerState state, StartupStage event);

    void onReady();
}
