/*
 * Builds ten shared cipher and hashing spec constants once, when the class initialises. All
 * builders run in one try block, and its exception goes to SpecErrors.report instead of out of the
 * initialiser, so class loading still succeeds and callers must allow for null fields. Locals are
 * filled first and copied to the final fields afterwards, because each final static field must be
 * assigned exactly once on every path.
 */
package unnamed;

public abstract class CodecSpecs {
    public static final GcmSpec shortSpecA;
    public static final GcmSpec longSpecA;
    public static final EaxSpec shortSpecB;
    public static final EaxSpec longSpecB;
    public static final CtrHmacSpec shortWindowSpec;
    public static final CtrHmacSpec longWindowSpec;
    public static final HashedSpec mediumPlain;
    public static final HashedSpec mediumAlt;
    public static final HashedSpec compactAlt;
    public static final HashedSpec defaultAlt;

    static {
        HashKind mediumType = HashKind.EXTENDED;
        OutputVariant defaultType = OutputVariant.TAGGED;
        HashKind encType = HashKind.STANDARD;
        // A spec that fails to build stays null, and so do all specs after it.
        GcmSpec shortA = null;
        GcmSpec longA = null;
        EaxSpec shortB = null;
        EaxSpec longB = null;
        CtrHmacSpec shortWindow = null;
        CtrHmacSpec longWindow = null;
        HashedSpec plain = null;
        HashedSpec alt = null;
        HashedSpec compact = null;
        try {
            // The GCM pair differs only in key size, 16 versus 32, with default IV and tag sizes
            // and the TAGGED variant.
            CipherSpecBuilder specA = GcmSpec.builder();
            specA.setDefaultIvSize();
            specA.setKeySize(16);
            specA.setDefaultTagSize();
            specA.variant = GcmVariant.TAGGED;
            shortA = specA.buildGcm();

            specA = GcmSpec.builder();
            specA.setDefaultIvSize();
            specA.setKeySize(32);
            specA.setDefaultTagSize();
            specA.variant = GcmVariant.TAGGED;
            longA = specA.buildGcm();

            // The EAX pair likewise differs only in key size, 16 versus 32, and sets an IV size of
            // 16 explicitly.
            CipherSpecBuilder spec2 = EaxSpec.builder();
            spec2.setIvSize(16);
            spec2.setKeySize(16);
            spec2.setDefaultTagSize();
            spec2.variant = EaxVariant.TAGGED;
            shortB = spec2.buildEax();

            spec2 = EaxSpec.builder();
            spec2.setIvSize(16);
            spec2.setKeySize(32);
            spec2.setDefaultTagSize();
            spec2.variant = EaxVariant.TAGGED;
            longB = spec2.buildEax();

            // Both CTR-HMAC specs use MAC key size 32, IV size 16, hash kind STANDARD and variant
            // TAGGED; the long one raises cipher key size and tag size from 16 to 32.
            CtrHmacSpecBuilder win = CtrHmacSpec.builder();
            win.setCipherKeySize(16);
            win.setMacKeySize(32);
            win.setTagSize(16);
            win.setIvSize(16);
            win.hashKind = encType;
            win.variant = defaultType;
            shortWindow = win.build();

            win = CtrHmacSpec.builder();
            win.setCipherKeySize(32);
            win.setMacKeySize(32);
            win.setTagSize(32);
            win.setIvSize(16);
            win.hashKind = encType;
            win.variant = defaultType;
            longWindow = win.build();

            // Three hashed specs are built from these values: 12 with BASIC, 12 with EXTENDED and
            // 8 with EXTENDED.
            HashedSpec techSpec2 = HashedSpec.of(12, HashKind.BASIC);
            plain = techSpec2;
            HashedSpec techSpec = HashedSpec.of(12, mediumType);
            alt = techSpec;
            techSpec = HashedSpec.of(8, mediumType);
            compact = techSpec;
        } catch (Exception e) {
            SpecErrors.report(e);
        }
        shortSpecA = shortA;
        longSpecA = longA;
        shortSpecB = shortB;
        longSpecB = longB;
        shortWindowSpec = shortWindow;
        longWindowSpec = longWindow;
        mediumPlain = plain;
        mediumAlt = alt;
        compactAlt = compact;
        // defaultAlt is the same instance as compactAlt, not a separate build.
        defaultAlt = compact;
    }
}
