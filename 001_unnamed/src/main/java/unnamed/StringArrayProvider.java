/*
 * Supplier that reads a string array resource from the application instance's resources on each
 * call.
 */
package unnamed;

public final class StringArrayProvider implements Supplier {
    @Override
    public final Object invoke() {
        BaseApplication baseApp = BaseApplication.instance;
        return BaseApplication.AppHolder.getInstance().getResources().getStringArray(2130903041);
    }
}
