/*
 * Carries a dark-theme flag and a theme callback, and writes theme properties into a builder.
 * configure puts in the theme mode, a fixed contrast mode, an accent when one resolves, and an
 * on-change action holder. The base class gets a ValueWrapper built from the same callback and
 * flag.
 */
package unnamed;

public final class PropertyBindingState
extends BindingBase {
    public boolean useDarkTheme;
    public Function1 themeState;
    public final TaskRunner themeListener;

    public PropertyBindingState(boolean bl, Listener2 listener2, boolean bl2, boolean bl3, Options options2, Function1 function1) {
        // The ValueWrapper receives the boolean by value. Later changes to useDarkTheme affect
        // configure but not the value already handed to the base class.
        super(listener2, null, bl2, bl3, null, options2, new ValueWrapper(function1, bl));
        this.useDarkTheme = bl;
        this.themeState = function1;
        this.themeListener = new TaskRunner(this, (byte) 18);
    }

    @Override
    public final void configure(PropertyBuilder builder) {
        // True gives ThemeMode.On and false gives ThemeMode.Off, read from the field at the time
        // configure is called.
        ThemeMode themeMode = this.useDarkTheme ? ThemeMode.On : ThemeMode.Off;
        AppOptionKey[] arrappOptionKey = PropertyKeys.KEYS;
        PropertyKey key = ThemeKeys.THEME_MODE_KEY;
        AppOptionKey[] appOptionKey2 = PropertyKeys.KEYS;
        AppOptionKey appOptionKey = appOptionKey2[28];
        key.getClass();
        builder.put(key, themeMode);
        ColorMode colorMode = PreferencesSerializer.MODE_2;
        PropertyKey key2 = ThemeKeys.CONTRAST_KEY;
        AppOptionKey appOptionKey3 = appOptionKey2[11];
        key2.getClass();
        builder.put(key2, colorMode);
        AccentValue accentValue = AccentResolver.resolve(this.useDarkTheme);
        // The accent is optional. A null from AccentResolver leaves the accent key unset while the
        // other keys are still written.
        if (accentValue != null) {
            PropertyKey key3 = ThemeKeys.ACCENT_KEY;
            AppOptionKey appOptionKey4 = appOptionKey2[12];
            key3.getClass();
            builder.put(key3, accentValue);
        }
        // The change handler is an ActionDispatcher of kind 4 bound to this state, wrapped in an
        // ActionHolder with no first value.
        ActionDispatcher dispatcher = new ActionDispatcher(this, (byte) 4);
        builder.put(ListenerKeys.ON_CHANGE, new ActionHolder(null, dispatcher));
    }
}
