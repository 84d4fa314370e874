/*
 * Builds two constants at class load: a Spec2 with code 7, and a default scope on the IO
 * dispatcher that is cancelled at once with no cause.
 */
package unnamed;

public abstract class SettingsHolder3 {

    public static final Settings2 SETTINGS;
    public static final Spec2 DEFAULT_CONFIG;

    static {
        Spec2 codecSize = new Spec2((byte) 7);

        Settings2 settings = AppUtils4.createDefaultScope(AppDispatchers.IO);
        AppUtils4.cancelScope(settings, null);

        Settings2 settings2 = settings;

        DEFAULT_CONFIG = codecSize;
        SETTINGS = settings2;
    }

}
