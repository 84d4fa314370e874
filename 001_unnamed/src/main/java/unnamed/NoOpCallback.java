/*
 * Ignores every AppOpenAdManager result; onResult does nothing whatever the loaded value.
 */
package unnamed;

public final class NoOpCallback implements AppOpenAdManager.Callback {
    @Override
    public final void onResult(boolean loaded) {
    }
}
