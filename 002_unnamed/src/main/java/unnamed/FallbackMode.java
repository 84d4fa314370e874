/*
 * Names two modes, GENERAL and FALLBACK, with no extra state.
 */
package unnamed;

public enum FallbackMode {
    GENERAL,
    FALLBACK;
}
