/*
 * Callback pair that reports either a loaded object or an ApiErrorResponse failure.
 */
package unnamed;

public interface AdLoadListener {
        void onAdLoaded(Object ad);

        void onAdFailedToLoad(ApiErrorResponse error);
    }
