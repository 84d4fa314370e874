/*
 * Callback contract for an error report with a code and message, plus lifecycle notifications that
 * take no arguments.
 */
package unnamed;

public interface ErrorListener4 {
    void onError(int errorCode, String message);

    void onStart2();

    void onDestroy2();

    void onInit();

    void onPause();

    void onReset();

    void onResume();

    void onStop2();
}
