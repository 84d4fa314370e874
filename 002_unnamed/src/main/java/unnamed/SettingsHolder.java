/*
 * Holds one process-wide SettingsState together with a revision counter.
 */
package unnamed;

public final class SettingsHolder {

    public static final SettingsHolder INSTANCE = new SettingsHolder();
    public final SettingsState state = new SettingsState();
    public int revision;
}
