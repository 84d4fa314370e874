/*
 * Defines one Flag under its measurement setting name, created at class load against
 * ServerTokenHolder's shared LazyValueHolder with the long 203600.
 */
package unnamed;

public final class StorageConsentFlags {
    public static final Flag STORAGE_CONSENT_SUPPORT_VERSION;

    static {
        LazyValueHolder lazyValueHolder = (LazyValueHolder) ServerTokenHolder.flagSettings.target;
        STORAGE_CONSENT_SUPPORT_VERSION = new Flag("measurement.service.storage_consent_support_version", lazyValueHolder, 203600L);
    }
}
