/*
 * Reports an outcome to a ConfigHolder's listener on the thread that runs it. The constructor
 * chosen sets kind, and run calls onComplete for kind 0 or onError for kind 1.
 */
package unnamed;

public final class ActionRunnable3 implements Runnable {
    public final byte kind;
    public final ConfigHolder target;

    public ActionRunnable3(ConfigHolder target) {
        byte b = 0;
        kind = b;
        this.target = target;
    }

    /**
     * The Throwable only selects this constructor and sets kind 1. It is not stored, and onError
     * receives no argument.
     */
    public ActionRunnable3(ConfigHolder target, Throwable throwable) {
        byte b = 1;
        kind = b;
        this.target = target;
    }

    @Override
    public final void run() {
        byte selector = kind;
        ConfigHolder target = this.target;

        switch (selector) {
            case 0:
                target.listener.onComplete();
                return;
            default:
                target.listener.onError();
                return;
        }
    }
}
