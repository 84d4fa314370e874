/*
 * Base activity that registers a BaseObserver for itself with the application, but only when one
 * exists at construction.
 */
package unnamed;

public abstract class ObservedBase extends BaseActivity {

    public ObservedBase(int layoutId) {
        super(layoutId);
        if (AppUtils.currentApp() != null) {
            BaseApplication app = AppUtils.currentApp();
            if (app != null) {
                app.addObserver(new BaseObserver(this));
            }
        }
    }
}
