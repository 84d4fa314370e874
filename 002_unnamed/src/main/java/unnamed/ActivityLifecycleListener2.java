/*
 * Declares one callback per activity lifecycle stage, from create through destroy, adding them to
 * the RetryPolicy2 contract it extends.
 */
package unnamed;

public interface ActivityLifecycleListener2 extends RetryPolicy2 {
    void onCreate();

    void onDestroy();

    void onPause();

    void onPostCreate();

    void onRestart();

    void onResume();

    void onStart();

    void onStop();
}
