/*
 * Lists four ad formats: native, custom native, banner and app open.
 */
package unnamed;

public enum AdType {
    NATIVE,
    CUSTOM_NATIVE,
    BANNER,
    APP_OPEN
}
