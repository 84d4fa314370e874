/*
 * Defines one feature flag from the shared flagSettings holder, using its key and the value false.
 */
package unnamed;

public final class SessionFlags {
    public static final FeatureFlag sessionStitchingTokenEnabled;

    static {
        sessionStitchingTokenEnabled = ServerTokenHolder.flagSettings.createStream("measurement.session_stitching_token_enabled", false);
    }
}
