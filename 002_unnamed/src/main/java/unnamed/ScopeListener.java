/*
 * Two callbacks: onStart takes an ApiErrorResponse, onStop a NativeAd.
 */
package unnamed;

public interface ScopeListener {
    void onStart(ApiErrorResponse scope);

    void onStop(NativeAd scope);
}
