/*
 * Callback contract for an ad being shown, dismissed or clicked.
 */
package unnamed;

public interface AdEventListener {
    void onShown();

    void onDismissed();

    void onClicked();
}
