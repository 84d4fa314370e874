/*
 * Runs one retry step for a consent request: it first hands the pending query to an executor, then
 * checks connectivity to choose the next step. With a connection it retries at once with the same
 * attempt number; without one it queues a callback task. A NetworkException reschedules the work
 * with the next attempt number.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public final class NetworkRetryTask implements Runnable {
    public final ConsentExecutor consentExecutor;
    public final Selector selector;
    public final int attempt;
    public final Runnable onFinished;

    public NetworkRetryTask(ConsentExecutor consentExecutor, Selector selector, int attempt, Runnable onFinished) {
        this.consentExecutor = consentExecutor;
        this.selector = selector;
        this.attempt = attempt;
        this.onFinished = onFinished;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Selector selector = this.selector;
        int attempt = this.attempt;
        Runnable runnable = this.onFinished;
        ConsentExecutor consentExecutor = this.consentExecutor;
        Query query = (Query) consentExecutor.query;
        try {
            Query pendingQuery = (Query) consentExecutor.queryRef;
            // A null pending query throws NullPointerException before anything is queued. The
            // catch does not handle it, so it propagates after the finally block.
            Objects.requireNonNull(pendingQuery);
            query.execute(new QueryTask(pendingQuery, (byte) 1));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((Context) consentExecutor.context).getSystemService("connectivity")).getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and that case takes the
            // queued path.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                consentExecutor.retry(selector, attempt);
            } else {
                query.execute(new CallbackTask(consentExecutor, selector, attempt));
            }
        } catch (NetworkException e) {
            ((AdRequestTask) consentExecutor.scheduler).scheduleRetry(selector, attempt + 1, false);
        } finally {
            // onFinished runs on every exit, whether the step succeeds, is rescheduled, or throws.
            runnable.run();
        }
    }
}
