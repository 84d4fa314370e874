/*
 * Takes a snapshot of two AppFlags values, ADS_ENABLED and DARK_THEME, as booleans at
 * construction, next to the given view model; the final fields never see later changes.
 */
package unnamed;

public final class SettingsFlags {
    public final ActiveGroupViewModel settings;
    public final boolean flagOne;
    public final boolean flagTwo;

    public SettingsFlags(ActiveGroupViewModel settings) {
        this.settings = settings;
        Object obj = AppFlags.ADS_ENABLED.get();
        // The boolean casts unbox, so a null from either get would throw NullPointerException
        // here.
        Object value = Boolean.valueOf((boolean) obj);

        this.flagOne = (boolean)value;
        value = AppFlags.DARK_THEME.get();
        Object obj2 = value;
        this.flagTwo = (boolean) obj2;
    }
}
