package unnamed;

/**
 * Remembers when the last crash was seen, so a burst of crashes is reported only once.
 */
public final class CrashGuard {
    private static final CrashGuard INSTANCE = new CrashGuard();

    public volatile long lastCrashTime;

    /**
     * Device facts cached by DeviceChecks: 'y' or 'n' once known, 0 before; strings and version
     * codes stay null or Integer.MIN_VALUE until first read.
     */
    public char vivoCache, oppoCache, androidOneCache, samsungCache, onePlusCache, goExperienceCache, lowRamFlag;
    public String miuiVersionName, emuiVersion, oneUiVersion;
    public int miuiVersionCode = Integer.MIN_VALUE;
    /** "ro.mi.os.version.code", read once by the accessibility service. */
    public int miuiOsVersionCode = Integer.MIN_VALUE;

    public static CrashGuard getInstance() {
        return INSTANCE;
    }
}
