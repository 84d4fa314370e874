/*
 * Forwards loader callbacks to the main thread: each callback wraps this relay, and for results
 * and completion the executor too, in a runnable posted through InterstitialController.postToMain,
 * while failure posts a PostCallback with code 9.
 */
package unnamed;

import dramerex.or1;

public final class CallbackRelay implements Listener, Handler2 {
    public final or1 executor;
    public final InterstitialLoader owner;

    public CallbackRelay(InterstitialLoader owner, or1 executor) {
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public final void deliver(ResultData event) {
        InterstitialController.postToMain(new TaskRunnable(this, event, this.executor));
    }

    @Override
    public final void onFailed() {
        InterstitialController.postToMain(new PostCallback(this, (byte) 9));
    }

    @Override
    public final void onFinished() {
        InterstitialController.postToMain(new TaskRunnable(this, this.executor));
    }
}
