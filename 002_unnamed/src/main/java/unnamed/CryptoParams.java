/*
 * Builds a fixed set of key templates and parameter objects once, in the static initializer, and
 * exposes them as constants. Seven KeyTemplates combine a params set, a NIST curve, an output
 * prefix and a logger prefix. Three EcdsaParams combine a digest, a size, an order and a config.
 * Two StreamParams combine a KDF mode, a key size, a size, a salt and a hash kind. If any builder
 * throws, the exception is caught and passed to KeyFormatFactory.handleError.
 */
package unnamed;

import java.math.BigInteger;

public abstract class CryptoParams {
    /**
     * RAW_PARAMS, curve P256, prefix EMPTY_V1, logger PREFIX_B.
     */
    public static final KeyTemplate primaryTemplate;
    /**
     * TINK_PARAMS, curve P384, prefix EMPTY_V1, logger PREFIX_B.
     */
    public static final KeyTemplate secondaryTemplate;
    /**
     * TINK_PARAMS, curve P521, prefix EMPTY_V1, logger PREFIX_B.
     */
    public static final KeyTemplate tertiaryTemplate;
    /**
     * RAW_PARAMS, curve P256, prefix IEEE_P1363_V1, logger PREFIX_B.
     */
    public static final KeyTemplate quaternaryTemplate;
    /**
     * TINK_PARAMS, curve P384, prefix IEEE_P1363_V1, logger PREFIX_B.
     */
    public static final KeyTemplate quinaryTemplate;
    /**
     * RAW_PARAMS, curve P256, prefix IEEE_P1363_V1, logger PREFIX_A; the only stored template that
     * uses PREFIX_A.
     */
    public static final KeyTemplate senaryTemplate;
    /**
     * TINK_PARAMS, curve P521, prefix IEEE_P1363_V1, logger PREFIX_B.
     */
    public static final KeyTemplate septenaryTemplate;
    /**
     * SHA256 digest, size 3072, order P256_ORDER, config sessionTotal.
     */
    public static final EcdsaParams primaryParams;
    /**
     * Same as primaryParams except that the config is ALT_CONFIG.
     */
    public static final EcdsaParams secondaryParams;
    /**
     * SHA512 digest, size 4096, order P256_ORDER, config sessionTotal.
     */
    public static final EcdsaParams tertiaryParams;
    /**
     * HMAC_SHA256 as both KDF and hash mode, key size 32, size 3072, salt DEFAULT_EXPONENT, hash
     * kind DEFAULT_KIND.
     */
    public static final StreamParams primaryStreamParams;
    /**
     * HMAC_SHA512 as both modes, key size 64, size 4096, with the same salt and hash kind as
     * primaryStreamParams.
     */
    public static final StreamParams secondaryStreamParams;

    static {
        // The shared inputs are read into locals once, so every builder below receives the same
        // instances.
        HashKind hashKind = HashKind.DEFAULT_KIND;
        Integer size4096 = 4096;
        AppConfig defaultConfig = AppConfig.sessionTotal;
        DigestAlgorithm sha256 = DigestAlgorithm.SHA256;
        Logger5 prefixA = Logger5.PREFIX_A;
        Integer size3072 = 3072;
        OutputPrefixType ieeePrefix = OutputPrefixType.IEEE_P1363_V1;
        ConsumeParams tinkEcdsaParams = ConsumeParams.TINK_PARAMS;
        OutputPrefixType prefixType = OutputPrefixType.EMPTY_V1;
        ConsumeParams rawEcdsaParams = ConsumeParams.RAW_PARAMS;
        Logger5 prefixB = Logger5.PREFIX_B;

        // values built before a failure are kept, the rest stay null
        KeyTemplate primary = null;
        KeyTemplate secondary = null;
        KeyTemplate tertiary = null;
        KeyTemplate quaternary = null;
        KeyTemplate quinary = null;
        KeyTemplate senary = null;
        KeyTemplate septenary = null;
        EcdsaParams ecdsaPrimary = null;
        EcdsaParams ecdsaSecondary = null;
        EcdsaParams ecdsaTertiary = null;
        StreamParams streamPrimary = null;
        StreamParams streamSecondary = null;
        try {
            ActionModeWrapper rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.params = rawEcdsaParams;
            NistCurve nistP256 = NistCurve.P256;
            rawEcdsaKeyTemplateRep.curve = nistP256;
            rawEcdsaKeyTemplateRep.prefix = prefixType;
            rawEcdsaKeyTemplateRep.logger = prefixB;
            primary = rawEcdsaKeyTemplateRep.build();

            // Each template gets a new builder, so settings from the previous template cannot
            // carry over through the reused variable.
            rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.params = rawEcdsaParams;
            rawEcdsaKeyTemplateRep.curve = nistP256;
            rawEcdsaKeyTemplateRep.prefix = prefixType;
            rawEcdsaKeyTemplateRep.logger = prefixA;
            rawEcdsaKeyTemplateRep.build();

            rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.params = tinkEcdsaParams;
            NistCurve nistP384 = NistCurve.P384;
            rawEcdsaKeyTemplateRep.curve = nistP384;
            rawEcdsaKeyTemplateRep.prefix = prefixType;
            rawEcdsaKeyTemplateRep.logger = prefixB;
            secondary = rawEcdsaKeyTemplateRep.build();

            rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.params = tinkEcdsaParams;
            NistCurve nistP521 = NistCurve.P521;
            rawEcdsaKeyTemplateRep.curve = nistP521;
            rawEcdsaKeyTemplateRep.prefix = prefixType;
            rawEcdsaKeyTemplateRep.logger = prefixB;
            tertiary = rawEcdsaKeyTemplateRep.build();

            rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.prefix = ieeePrefix;
            rawEcdsaKeyTemplateRep.curve = nistP256;
            rawEcdsaKeyTemplateRep.params = rawEcdsaParams;
            rawEcdsaKeyTemplateRep.logger = prefixB;
            quaternary = rawEcdsaKeyTemplateRep.build();

            rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.prefix = ieeePrefix;
            rawEcdsaKeyTemplateRep.curve = nistP384;
            rawEcdsaKeyTemplateRep.params = tinkEcdsaParams;
            rawEcdsaKeyTemplateRep.logger = prefixB;
            quinary = rawEcdsaKeyTemplateRep.build();

            rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.prefix = ieeePrefix;
            rawEcdsaKeyTemplateRep.curve = nistP256;
            rawEcdsaKeyTemplateRep.params = rawEcdsaParams;
            rawEcdsaKeyTemplateRep.logger = prefixA;
            senary = rawEcdsaKeyTemplateRep.build();

            rawEcdsaKeyTemplateRep = KeyTemplate.newBuilder();
            rawEcdsaKeyTemplateRep.params = tinkEcdsaParams;
            rawEcdsaKeyTemplateRep.curve = nistP521;
            rawEcdsaKeyTemplateRep.prefix = ieeePrefix;
            rawEcdsaKeyTemplateRep.logger = prefixB;
            septenary = rawEcdsaKeyTemplateRep.build();

            EcdsaParamsBuilder paramsBuilder = EcdsaParams.newBuilder();
            paramsBuilder.digest = sha256;
            paramsBuilder.size = size3072;
            BigInteger order = EcdsaParams.P256_ORDER;
            paramsBuilder.order = order;
            paramsBuilder.appConfig = defaultConfig;
            ecdsaPrimary = paramsBuilder.build();

            paramsBuilder = EcdsaParams.newBuilder();
            paramsBuilder.digest = sha256;
            paramsBuilder.size = size3072;
            paramsBuilder.order = order;
            paramsBuilder.appConfig = AppConfig.ALT_CONFIG;
            ecdsaSecondary = paramsBuilder.build();

            paramsBuilder = EcdsaParams.newBuilder();
            paramsBuilder.digest = DigestAlgorithm.SHA512;
            paramsBuilder.size = size4096;
            paramsBuilder.order = order;
            paramsBuilder.appConfig = defaultConfig;
            ecdsaTertiary = paramsBuilder.build();

            // The key size is set through setKeySize, while every other stream field is assigned
            // directly.
            StreamBuilder streamBuilder = StreamParams.newBuilder();
            KdfMode mode = KdfMode.HMAC_SHA256;
            streamBuilder.kdfMode = mode;
            streamBuilder.hashMode = mode;
            streamBuilder.setKeySize(32);
            streamBuilder.size = size3072;
            BigInteger exponent = StreamParams.DEFAULT_EXPONENT;
            streamBuilder.salt = exponent;
            streamBuilder.hashKind = hashKind;
            streamPrimary = streamBuilder.build();

            streamBuilder = StreamParams.newBuilder();
            KdfMode mode1 = KdfMode.HMAC_SHA512;
            streamBuilder.kdfMode = mode1;
            streamBuilder.hashMode = mode1;
            streamBuilder.setKeySize(64);
            streamBuilder.size = size4096;
            streamBuilder.salt = exponent;
            streamBuilder.hashKind = hashKind;
            streamSecondary = streamBuilder.build();

        } catch (Exception e) {
            KeyFormatFactory.handleError(e);
        }
        // A static final field must be assigned exactly once, and that cannot be guaranteed inside
        // a try whose catch path would skip the assignment. The fields are therefore set here,
        // after the try, from the locals.
        primaryTemplate = primary;
        secondaryTemplate = secondary;
        tertiaryTemplate = tertiary;
        quaternaryTemplate = quaternary;
        quinaryTemplate = quinary;
        senaryTemplate = senary;
        septenaryTemplate = septenary;
        primaryParams = ecdsaPrimary;
        secondaryParams = ecdsaSecondary;
        tertiaryParams = ecdsaTertiary;
        primaryStreamParams = streamPrimary;
        secondaryStreamParams = streamSecondary;
    }
}
