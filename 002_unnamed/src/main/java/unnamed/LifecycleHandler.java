/*
 * Adds eight no-argument lifecycle callbacks to LifecycleComponent, from onAttach and onCreate
 * through onDestroy and onDetach.
 */
package unnamed;

public interface LifecycleHandler extends LifecycleComponent {
    void onPause();
    void onResume();
    void onStop();
    void onStart();
    void onDestroy();
    void onCreate();
    void onDetach();
    void onAttach();
}
