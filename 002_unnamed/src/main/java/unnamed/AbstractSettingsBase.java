/*
 * Passes 0 to the SettingsBase constructor and exposes DEFAULT_MODE, which is also 0.
 */
package unnamed;

public abstract class AbstractSettingsBase extends SettingsBase implements SettingsCallback {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected AbstractSettingsBase() {
        super(0);
    }
}
