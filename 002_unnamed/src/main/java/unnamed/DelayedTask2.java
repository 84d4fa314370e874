/*
 * Runnable that calls finish on its owner's config when run.
 */
package unnamed;

public final class DelayedTask2 implements Runnable {

    public final byte mode;
    public final DeepLinkListener owner;

    public DelayedTask2(DeepLinkListener owner, byte mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        DeepLinkListener owner = this.owner;
        // All three branches, default included, make the same call, so the mode byte has no effect
        // on what runs.
        switch (mode) {
            case 0:
                owner.config.finish();
                return;
            case 1:
                owner.config.finish();
                return;
            default:
                owner.config.finish();
        }
    }
}
