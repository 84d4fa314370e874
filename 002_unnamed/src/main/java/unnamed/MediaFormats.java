/*
 * Builds a fixed series of key formats once, when the class loads, and publishes three of them as
 * constants. Each build has its own try block inside a labelled block. The first exception is
 * logged through KeyFormatFactory.logError and breaks out of the block, so no later build runs and
 * every constant not yet assigned stays null. Four builds are made only to see whether they
 * succeed; their results are dropped.
 */
package unnamed;

public abstract class MediaFormats {
    public static final MediaFormat DEFAULT_FORMAT;
    public static final MediaFormat LARGE_FORMAT;
    public static final KeyPolicy POLICY;
    static {
        final DigestAlgorithm2 sha5122 = DigestAlgorithm2.SHA512;
        final Integer integer64 = 64;
        final DigestAlgorithm2 sha256 = DigestAlgorithm2.SHA256;
        final Logger5 logger5 = Logger5.LEVEL_A;
        final Integer integer16 = 16;
        final Integer integer32 = 32;
        MediaFormat defaultFormat = null;
        MediaFormat largeFormat = null;
        KeyPolicy policy = null;
        // The formats are built in turn; the first failure skips the rest.
        build: {
            try {
                // DEFAULT_FORMAT: primary 32, secondary 16, Logger5.LEVEL_A, SHA256.
                final ActionModeWrapper builder = MediaFormat.newBuilder();
                builder.primary = integer32;
                builder.secondary = integer16;
                builder.tertiary = logger5;
                builder.quaternary = sha256;
                defaultFormat = builder.build();
            } catch (final Exception ex) {
                KeyFormatFactory.logError(ex);
                break build;
            }
            try {
                // Same as the default but with LEVEL_B, and discarded. Only a failure here has an
                // effect: DEFAULT_FORMAT is kept while LARGE_FORMAT and POLICY stay null.
                final ActionModeWrapper builder0 = MediaFormat.newBuilder();
                builder0.primary = integer32;
                builder0.secondary = integer16;
                builder0.tertiary = Logger5.LEVEL_B;
                builder0.quaternary = sha256;
                builder0.build();
            } catch (final Exception ex) {
                KeyFormatFactory.logError(ex);
                break build;
            }

            try {
                // Discarded build with 32 and 32, LEVEL_A and SHA256.
                final ActionModeWrapper builder1 = MediaFormat.newBuilder();
                builder1.primary = integer32;
                builder1.secondary = integer32;
                builder1.tertiary = logger5;
                builder1.quaternary = sha256;
                builder1.build();
            } catch (final Exception ex) {
                KeyFormatFactory.logError(ex);
                break build;
            }

            try {
                // Discarded build with 64 and 32, LEVEL_A and SHA512.
                final ActionModeWrapper builder2 = MediaFormat.newBuilder();
                builder2.primary = integer64;
                builder2.secondary = integer32;
                builder2.tertiary = logger5;
                builder2.quaternary = sha5122;
                builder2.build();
            } catch (final Exception ex) {
                KeyFormatFactory.logError(ex);
                break build;
            }

            try {
                final ActionModeWrapper builder3 = MediaFormat.newBuilder();
                builder3.primary = integer64;
                builder3.secondary = integer64;
                builder3.tertiary = logger5;
                builder3.quaternary = sha5122;
                // LARGE_FORMAT: 64 and 64 with LEVEL_A and SHA512; it stays null if any earlier
                // build fails.
                largeFormat = builder3.build();
            } catch (final Exception ex) {
                KeyFormatFactory.logError(ex);
                break build;
            }

            try {
                final Table tableBuilder = KeyPolicy.newBuilder();
                tableBuilder.setKeySize(32);
                tableBuilder.setTagSize(16);
                tableBuilder.variant = OutputVariant.VARIANT_B;
                // POLICY uses key size 32, tag size 16 and VARIANT_B.
                policy = tableBuilder.build();
            } catch (final Exception ex) {
                KeyFormatFactory.logError(ex);
                break build;
            }

            try {
                final Table tableBuilder0 = KeyPolicy.newBuilder();
                tableBuilder0.setKeySize(32);
                tableBuilder0.setTagSize(16);
                tableBuilder0.variant = OutputVariant.VARIANT_A;
                // The last build, with VARIANT_A, is discarded; nothing follows it, so a failure
                // here is only logged and no constant is lost.
                tableBuilder0.build();
            } catch (final Exception ex) {
                KeyFormatFactory.logError(ex);
            }
        }
        // Assigned after the block so each final field is written exactly once on every path;
        // readers must expect null.
        DEFAULT_FORMAT = defaultFormat;
        LARGE_FORMAT = largeFormat;
        POLICY = policy;
    }
}
