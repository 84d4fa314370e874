/*
 * Builds, once at class load, a fixed set of shared SlotHolder and PairHolder instances. Each
 * pairs two objects from byte-tagged classes (ByteFactory, ByteFactoryTwo, DispatchFunction7,
 * ParamConverter), and the byte passed to each constructor picks its behavior. Every SlotHolder
 * also receives the third argument 17, while PairHolders take only two parts. All fields are
 * static final and assigned in the static block, so they are set in that block's order and never
 * change afterwards. An exception there would leave the class unusable through
 * ExceptionInInitializerError. invokeOrFalse is a separate helper that applies a Transformer2 and
 * falls back to false.
 */
package unnamed;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and is used
 * through its fields and helper.
 */
public abstract class BillingConstants {

    /**
     * Each SlotHolder field below is fixed at class load; the static block alone decides which
     * tagged parts back it.
     */
    public final static SlotHolder flowParamsBuilder;
    public final static SlotHolder productParamsBuilder;
    public final static SlotHolder subscriptionBuilder;
    public final static SlotHolder consumeBuilder;
    public final static SlotHolder acknowledgeBuilder;
    public final static SlotHolder purchaseHistoryBuilder;
    public final static SlotHolder inAppBuilder;
    public final static SlotHolder skuDetailsBuilder;
    public final static SlotHolder priceChangeBuilder;
    public final static SlotHolder productListBuilder;
    public final static SlotHolder offerBuilder;
    public final static SlotHolder launchBuilder;
    public final static SlotHolder updateBuilder;
    public final static SlotHolder alternativeBuilder;
    public final static SlotHolder installmentBuilder;
    public final static SlotHolder responseBuilder;
    /**
     * PairHolder fields take two parts and no third argument.
     */
    public final static PairHolder statusPair;
    public final static PairHolder resultPair;
    public final static PairHolder errorPair;
    public final static PairHolder debugPair;
    public final static SlotHolder trackingBuilder;
    public final static SlotHolder reportBuilder;
    public final static PairHolder receiptPair;
    public final static PairHolder tokenPair;
    public final static PairHolder signaturePair;
    public final static SlotHolder versionBuilder;
    public final static SlotHolder regionBuilder;
    public final static SlotHolder localeBuilder;
    public final static PairHolder timeoutPair;
    public final static PairHolder retryPair;
    public final static PairHolder delayPair;

    static {
        final ByteFactory factory3 = new ByteFactory((byte) 3);
        final ByteFactoryTwo factoryTwo8 = new ByteFactoryTwo((byte) 8);
        new SlotHolder(factory3, factoryTwo8, (byte) 17);
        final ByteFactory factory10 = new ByteFactory((byte) 10);
        final ByteFactoryTwo factoryTwo20 = new ByteFactoryTwo((byte) 20);
        flowParamsBuilder = new SlotHolder(factory10, factoryTwo20, (byte) 17);
        final ByteFactory factory22 = new ByteFactory((byte) 22);
        final ParamConverter converter2 = new ParamConverter((byte) 2);
        productParamsBuilder = new SlotHolder(factory22, converter2, (byte) 17);
        // From here the first part is not always a ByteFactory. Several builders start with
        // DispatchFunction7, and some second parts are ParamConverter instead of ByteFactoryTwo.
        final DispatchFunction7 function1 = new DispatchFunction7((byte) 1);
        final ParamConverter converter5 = new ParamConverter((byte) 5);
        subscriptionBuilder = new SlotHolder(function1, converter5, (byte) 17);
        final DispatchFunction7 function2 = new DispatchFunction7((byte) 2);
        final ParamConverter converter6 = new ParamConverter((byte) 6);
        consumeBuilder = new SlotHolder(function2, converter6, (byte) 17);
        final ByteFactory factory8 = new ByteFactory((byte) 8);
        final ByteFactoryTwo factoryTwo17 = new ByteFactoryTwo((byte) 17);
        acknowledgeBuilder = new SlotHolder(factory8, factoryTwo17, (byte) 17);
        final ByteFactory factory19 = new ByteFactory((byte) 19);
        final ByteFactoryTwo factoryTwo28 = new ByteFactoryTwo((byte) 28);
        purchaseHistoryBuilder = new SlotHolder(factory19, factoryTwo28, (byte) 17);
        final DispatchFunction7 function0 = new DispatchFunction7((byte) 0);
        final ParamConverter converter7 = new ParamConverter((byte) 7);
        inAppBuilder = new SlotHolder(function0, converter7, (byte) 17);
        final DispatchFunction7 function3 = new DispatchFunction7((byte) 3);
        final ParamConverter converter8 = new ParamConverter((byte) 8);
        skuDetailsBuilder = new SlotHolder(function3, converter8, (byte) 17);
        final DispatchFunction7 function4 = new DispatchFunction7((byte) 4);
        final ByteFactoryTwo factoryTwo7 = new ByteFactoryTwo((byte) 7);
        // Mixes kinds: a DispatchFunction7 first part with a ByteFactoryTwo second part.
        priceChangeBuilder = new SlotHolder(function4, factoryTwo7, (byte) 17);
        final ByteFactory factory4 = new ByteFactory((byte) 4);
        final ByteFactoryTwo factoryTwo9 = new ByteFactoryTwo((byte) 9);
        productListBuilder = new SlotHolder(factory4, factoryTwo9, (byte) 17);
        final ByteFactory factory5 = new ByteFactory((byte) 5);
        final ByteFactoryTwo factoryTwo10 = new ByteFactoryTwo((byte) 10);
        offerBuilder = new SlotHolder(factory5, factoryTwo10, (byte) 17);
        final ByteFactory factory6 = new ByteFactory((byte) 6);
        final ByteFactoryTwo factoryTwo11 = new ByteFactoryTwo((byte) 11);
        launchBuilder = new SlotHolder(factory6, factoryTwo11, (byte) 17);
        final ByteFactory factory7 = new ByteFactory((byte) 7);
        final ByteFactoryTwo factoryTwo12 = new ByteFactoryTwo((byte) 12);
        updateBuilder = new SlotHolder(factory7, factoryTwo12, (byte) 17);
        final ByteFactory factory9 = new ByteFactory((byte) 9);
        final ByteFactoryTwo factoryTwo13 = new ByteFactoryTwo((byte) 13);
        alternativeBuilder = new SlotHolder(factory9, factoryTwo13, (byte) 17);
        final ByteFactory factory11 = new ByteFactory((byte) 11);
        final ByteFactoryTwo factoryTwo14 = new ByteFactoryTwo((byte) 14);
        installmentBuilder = new SlotHolder(factory11, factoryTwo14, (byte) 17);
        final ByteFactory factory12 = new ByteFactory((byte) 12);
        final ByteFactoryTwo factoryTwo15 = new ByteFactoryTwo((byte) 15);
        new SlotHolder(factory12, factoryTwo15, (byte) 17);
        final ByteFactory factory13 = new ByteFactory((byte) 13);
        final ByteFactoryTwo factoryTwo16 = new ByteFactoryTwo((byte) 16);
        responseBuilder = new SlotHolder(factory13, factoryTwo16, (byte) 17);
        // statusPair alone is built from existing shared values, TypeFilterOp.durationFilter and
        // ResultEnum.FALLBACK, rather than from new tagged parts.
        statusPair = new PairHolder(TypeFilterOp.durationFilter, ResultEnum.FALLBACK);
        final ByteFactory factory14 = new ByteFactory((byte) 14);
        final ByteFactoryTwo factoryTwo18 = new ByteFactoryTwo((byte) 18);
        resultPair = new PairHolder(factory14, factoryTwo18);
        final ByteFactory factory15 = new ByteFactory((byte) 15);
        final ByteFactoryTwo factoryTwo19 = new ByteFactoryTwo((byte) 19);
        errorPair = new PairHolder(factory15, factoryTwo19);
        final ByteFactory factory16 = new ByteFactory((byte) 16);
        final ByteFactoryTwo factoryTwo21 = new ByteFactoryTwo((byte) 21);
        debugPair = new PairHolder(factory16, factoryTwo21);
        final ByteFactory factory17 = new ByteFactory((byte) 17);
        final ByteFactoryTwo factoryTwo22 = new ByteFactoryTwo((byte) 22);
        trackingBuilder = new SlotHolder(factory17, factoryTwo22, (byte) 17);
        final ByteFactory factory18 = new ByteFactory((byte) 18);
        final ByteFactoryTwo factoryTwo23 = new ByteFactoryTwo((byte) 23);
        reportBuilder = new SlotHolder(factory18, factoryTwo23, (byte) 17);
        final ByteFactory factory20 = new ByteFactory((byte) 20);
        final ByteFactoryTwo factoryTwo24 = new ByteFactoryTwo((byte) 24);
        receiptPair = new PairHolder(factory20, factoryTwo24);
        final ByteFactory factory21 = new ByteFactory((byte) 21);
        final ByteFactoryTwo factoryTwo25 = new ByteFactoryTwo((byte) 25);
        tokenPair = new PairHolder(factory21, factoryTwo25);
        final ByteFactory factory23 = new ByteFactory((byte) 23);
        final ByteFactoryTwo factoryTwo26 = new ByteFactoryTwo((byte) 26);
        signaturePair = new PairHolder(factory23, factoryTwo26);
        final ByteFactory factory24 = new ByteFactory((byte) 24);
        final ByteFactoryTwo factoryTwo27 = new ByteFactoryTwo((byte) 27);
        versionBuilder = new SlotHolder(factory24, factoryTwo27, (byte) 17);
        final ByteFactory factory25 = new ByteFactory((byte) 25);
        final ByteFactoryTwo factoryTwo29 = new ByteFactoryTwo((byte) 29);
        regionBuilder = new SlotHolder(factory25, factoryTwo29, (byte) 17);
        final ByteFactory factory26 = new ByteFactory((byte) 26);
        final ParamConverter converter0 = new ParamConverter((byte) 0);
        localeBuilder = new SlotHolder(factory26, converter0, (byte) 17);
        // The parts of the last three pairs are all created first and then paired in order:
        // ByteFactory 27 with ParamConverter 1, 28 with 3, and 29 with 4.
        final ByteFactory factory27 = new ByteFactory((byte) 27);
        final ParamConverter converter1 = new ParamConverter((byte) 1);
        final ByteFactory factory28 = new ByteFactory((byte) 28);
        final ParamConverter converter3 = new ParamConverter((byte) 3);
        final ByteFactory factory29 = new ByteFactory((byte) 29);
        final ParamConverter converter4 = new ParamConverter((byte) 4);
        timeoutPair = new PairHolder(factory27, converter1);
        retryPair = new PairHolder(factory28, converter3);
        delayPair = new PairHolder(factory29, converter4);
    }

    /**
     * Calls function only for a non-null interceptor, passing context and then the interceptor,
     * and returns a non-null result as is. A null interceptor and a null result both yield
     * Boolean.FALSE, so a caller cannot tell them apart from a function that itself returned
     * false. For example, a null interceptor returns false without calling function at all.
     */
    public static final Object invokeOrFalse(Object interceptor, Transformer2 function, EvalContext context) {
        if (null != interceptor) {
            final Object value = interceptor;
            final Object result = function.transform(context, value);
            if (null != result) {
                return result;
            }
        }
        return false;
    }

}
