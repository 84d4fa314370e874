package unnamed;

/**
 * Loads the app's signature into the SignatureCache on the main thread after start.
 */
public final class SignatureLoader extends MainThreadDispatcher.Job {
    public final SignatureCache cache;
    public final BaseApplication app;

    public SignatureLoader(SignatureCache cache, BaseApplication app) {
        this.cache = cache;
        this.app = app;
    }

    @Override
    public void onHide() {
        cache.loadBytes(app);
    }
}
