/*
 * Passes level on to IconCache, then, when EncoderBase.getInstance returns an application, adds a
 * ForegroundListener wrapping this object to it.
 */
package unnamed;

public abstract class LifecycleObserverBase extends IconCache {
    public LifecycleObserverBase(int level) {
        super(level);
        BaseApplication app = BaseApplication.instance;
        if (EncoderBase.getInstance() != null) {
            BaseApplication instance = EncoderBase.getInstance();
            if (instance != null) {
                instance.addListener(new ForegroundListener(this));
            }
        }
    }
}
