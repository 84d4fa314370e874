/*
 * Serves as several unrelated objects at once: each method casts the same seven untyped fields to
 * the types it needs. get() reads them as providers and builds a new Registry; retrySelected reads
 * them as a menu entry list, callbacks and an activity; the register methods read them as maps and
 * keep the first registration per key; buildPrivateKey reads them as an RSA public key and six
 * private-key parts and checks how they relate before building. A caller must fill the fields with
 * the types of the method it will call, or the casts fail.
 */
package unnamed;

import android.content.Context;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

// Provides Registry instances and holds registration maps

public final class RegistryFactory implements Holder {
    /**
     * In get() a provider of the first Channel2; in retrySelected the String passed with the
     * chosen key; in buildPrivateKey the holder of prime p.
     */
    public Object channelProvider;
    /**
     * In get() a StateHolder; in retrySelected the Invoker; in registerKeySerializer the map by
     * class; in buildPrivateKey the holder of prime q.
     */
    public Object ahnProvider;
    /**
     * In get() an ObjectHolder of the Context; in retrySelected the MainActivityBase; in
     * registerKeyCreator the map by class; in buildPrivateKey the RSA public key.
     */
    public Object contextProvider;
    /**
     * In get() the Store provider; in retrySelected and cancelAll the MenuEntry list; in
     * registerPrimitiveConstructor the map by ClassKey; in buildPrivateKey exponent d.
     */
    public Object entries;
    /**
     * In get() the Executor provider; in retrySelected the fallback action; in
     * registerParametersSerializer the map by class; in buildPrivateKey exponent dP.
     */
    public Object executorProvider;
    /**
     * In get() the second Channel2 provider; in retrySelected the action giving the 1-based
     * selection; in registerKeyParser the map by type string; in buildPrivateKey exponent dQ.
     */
    public Object channelProvider2;
    /**
     * In get() the third Channel2 provider; in registerParametersParser the map by type string; in
     * buildPrivateKey the CRT coefficient qInv.
     */
    public Object channelProvider3;


    /**
     * Calls each provider on every invocation and returns a new Registry; the two
     * AdsPrefetchHelper objects are made here, not taken from providers, and differ only in their
     * byte argument.
     */
    @Override
    public final Object get() {
        Context context = (Context)((ObjectHolder)contextProvider).value;
        Store store = (Store)((Holder) entries).get();
        Channel2 channel2 = (Channel2)((Holder)channelProvider).get();
        StateHolder stateHolder = (StateHolder)((StateHolder)ahnProvider).get();
        Executor executor = (Executor)((Holder)executorProvider).get();
        Channel2 channel3 = (Channel2)((Holder)channelProvider2).get();
        AdsPrefetchHelper adsPrefetchHelper = new AdsPrefetchHelper((byte) 21);
        AdsPrefetchHelper adsPrefetchHelper2 = new AdsPrefetchHelper((byte) 20);
        Channel2 channel4 = (Channel2)((Holder)channelProvider3).get();

        return new Registry(context, store, channel2, stateHolder, executor, channel3, adsPrefetchHelper, adsPrefetchHelper2, channel4);
    }


    /**
     * Treats the selection as 1-based: with 3 entries, 3 picks entries.get(2), while 4 runs the
     * fallback action in executorProvider instead.
     */
    public final void retrySelected() {
        int selected = ((Number)((ModalAction)channelProvider2).invoke()).intValue();
        List entries = (List)this.entries;
        boolean larger = selected > entries.size();

        if (larger) {
            // Both paths cancel all entries before doing anything else.
            cancelAll();

            ((ModalAction)executorProvider).invoke();
        } else {
            cancelAll();

            MenuEntry selectedEntry = (MenuEntry) entries.get(selected - 1);
            ((Invoker)ahnProvider).invoke(selectedEntry.key, (String)channelProvider);

            MainActivityBase context = (MainActivityBase)contextProvider;
            String switchTag = MainActivityBase.SWITCH_TAG;

            MainViewModel viewModel = context.getViewModel();
            String string = context.getString(2131886210);
            BackgroundJob job = viewModel.job;

            // The earlier job is cancelled before both flags are reset and a new job is stored, so
            // the previous countdown does not keep running next to the new one.
            if (job != null) {
                job.cancel(null);
            }

            ((MutableValue) viewModel.channel).setValue(Boolean.FALSE);
            ((MutableValue) viewModel.state).setValue(Boolean.FALSE);

            viewModel.job = AppUtils2.launchCoroutineDefault(ScopeProvider.scopeFor(viewModel), null, 0,
                    new CountdownCoroutine(viewModel, string, null), 3);

            // The chosen entry is applied only after the view model has been reset.
            selectedEntry.apply(context);
        }
    }


    /**
     * Cancels in list order; an empty list does nothing.
     */
    public final void cancelAll() {
        for (MenuEntry entry : (List<MenuEntry>) entries) {
            entry.cancel();
        }
    }


    /**
     * The first creator registered for a class is kept; a duplicate only logs an error and leaves
     * the map unchanged. The other register methods keep the same rule on their own maps.
     */
    public final void registerKeyCreator(KeyCreator keyCreator, Class<?> parameter) {
        HashMap<Class<?>, KeyCreator> keyCreatorMapper = (HashMap<Class<?>, KeyCreator>)contextProvider;

        boolean containsValue = keyCreatorMapper.containsKey(parameter);

        if(!containsValue) {
            keyCreatorMapper.put(parameter, keyCreator);
        } else {
            Logger3.logError(MessageFormatter.concat("KeyCreator for ", String.valueOf(parameter), " already added."));
        }
    }

    public final void registerKeyParser(String key_type, KeyParser keyParser) {
        HashMap<String, KeyParser> keyParsersMapper = (HashMap<String, KeyParser>)channelProvider2;

        boolean containsValue = keyParsersMapper.containsKey(key_type);

        if(!containsValue) {
            keyParsersMapper.put(key_type, keyParser);
        } else {
            Logger3.logError(MessageFormatter.concat("KeyParser for ", key_type, " already added."));
        }

    }

    public final void registerKeySerializer(Class<?> key, KeySerializer keySerializer) {
        HashMap<Class<?>, KeySerializer> keySerializersMapper = (HashMap<Class<?>, KeySerializer>)ahnProvider;
        boolean containsValue = keySerializersMapper.containsKey(key);

        if(!containsValue) {
            keySerializersMapper.put(key, keySerializer);
        } else {
            Logger3.logError(MessageFormatter.concat("KeySerializer for ", String.valueOf(key), " already added."));
        }
    }


    public final void registerParametersParser(String key_type, ParametersParser parametersParser) {
        HashMap<String, ParametersParser> parametersParsersMapper = (HashMap<String, ParametersParser>)channelProvider3;

        boolean containsValue = parametersParsersMapper.containsKey(key_type);

        if(!containsValue) {
            parametersParsersMapper.put(key_type, parametersParser);
        } else {
            Logger3.logError(MessageFormatter.concat("ParametersParser for ", key_type, " already added."));
        }
    }

    public final void registerParametersSerializer(Class<?> clazz, ParametersSerializer parametersSerializer) {
        HashMap<Class<?>, ParametersSerializer> parametersSerializersMapper = (HashMap<Class<?>, ParametersSerializer>)executorProvider;
        boolean containsValue = parametersSerializersMapper.containsKey(clazz);

        if(!containsValue) {
            parametersSerializersMapper.put(clazz, parametersSerializer);
        } else {
            Logger3.logError(MessageFormatter.concat("ParametersSerializer for ", String.valueOf(clazz), " already added."));
        }
    }


    /**
     * The map key wraps the class in a ClassKey, and each constructor stored here pairs the given
     * class with Primitive.class.
     */
    public final void registerPrimitiveConstructor(PrimitiveFactory primitiveFactory, Class<?> primitive) {
        ClassKey quotedPrimitive = new ClassKey(primitive);
        HashMap<ClassKey, PrimitiveConstructor> primitive_constructor_map = (HashMap<ClassKey, PrimitiveConstructor>)entries;
        boolean containsKey = primitive_constructor_map.containsKey(quotedPrimitive);

        if(!containsKey) {
            var primitiveClass = Primitive.class;
            var primitiveConstructor = new PrimitiveConstructor(primitive, primitiveClass, primitiveFactory);
            primitive_constructor_map.put(quotedPrimitive, primitiveConstructor);
        } else {
            Logger3.logError(MessageFormatter.formatAll("PrimitiveConstructor for ", String.valueOf(primitive), " and primitive ", String.valueOf(Primitive.class), " already added."));
        }
    }


    /**
     * First checks that all seven parts are present, then checks the math in order: p and q prime,
     * p·q equal to the modulus, then each exponent and the coefficient against its partner. Each
     * failing check passes a message to throwGeneralSecurity and returns null.
     */
    public final RsaPrivateKeyData buildPrivateKey() {
        RsaPublicKey creator = (RsaPublicKey)contextProvider;

        if (creator == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without a RSA SSA PKCS1 public key");
            return null;
        }

        if (((MultiTypeHolder)channelProvider) == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime factors");
            return null;
        }

        if (((MultiTypeHolder)ahnProvider) == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime factors");
            return null;
        }

        if (((MultiTypeHolder)entries) == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without private exponent");
            return null;
        }

        if (((MultiTypeHolder)executorProvider) == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime exponents");
            return null;
        }

        if (((MultiTypeHolder)channelProvider2) == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without prime exponents");
            return null;
        }

        if (((MultiTypeHolder)channelProvider3) == null) {
            JavaCompat.throwGeneralSecurity("Cannot build without CRT coefficient");
            return null;
        }

        var publicKey = creator.key;
        var p = (BigInteger) ((MultiTypeHolder) channelProvider).value;
        var q = (BigInteger) ((MultiTypeHolder) ahnProvider).value;
        var d = (BigInteger) ((MultiTypeHolder) entries).value;
        var dP = (BigInteger) ((MultiTypeHolder) executorProvider).value;
        var dq = (BigInteger) ((MultiTypeHolder) channelProvider2).value;
        var qInv = (BigInteger) ((MultiTypeHolder) channelProvider3).value;

        BigInteger publicExponent = publicKey.publicExponent;
        BigInteger modulus = creator.modulus;

        // Certainty 10 means a number reported prime is composite with probability at most 2^-10.
        boolean isPrime = p.isProbablePrime(10);

        if(isPrime) {
            boolean isQPrime = q.isProbablePrime(10);

            if(isQPrime) {
                boolean equalsModulus = p.multiply(q).equals(modulus);

                if(equalsModulus) {
                    // lcm(p - 1, q - 1)
                    var pMinusOne = p.subtract(BigInteger.ONE);
                    var qMinusOne = q.subtract(BigInteger.ONE);
                    // Example: p = 5, q = 11 gives 4 / gcd(4, 10) * 10 = 20.
                    var phiN = pMinusOne
                            .divide(pMinusOne.gcd(qMinusOne))
                            .multiply(qMinusOne);

                    // Checks e·d ≡ 1 modulo that lcm; with e = 3 and modulus 55, d = 7 passes
                    // since 21 mod 20 = 1.
                    boolean equalsPublicExponent = publicExponent.multiply(d).mod(phiN).equals(BigInteger.ONE);

                    if(equalsPublicExponent) {
                        // With the same numbers, dP = 3 passes because 9 mod 4 = 1, and dQ = 7
                        // passes the next check because 21 mod 10 = 1.
                        boolean equalsPMinusOne = publicExponent.multiply(dP).mod(pMinusOne).equals(BigInteger.ONE);

                        if(equalsPMinusOne) {
                            boolean equalsQMinusOne = publicExponent.multiply(dq).mod(qMinusOne).equals(BigInteger.ONE);

                            if(equalsQMinusOne) {
                                // qInv must invert q modulo p; for q = 11 and p = 5 that is 1,
                                // since 11 mod 5 = 1.
                                boolean isQInvValid = q.multiply(qInv).mod(p).equals(BigInteger.ONE);

                                if(isQInvValid) {
                                    // The result gets the original holders, not the extracted
                                    // BigIntegers.
                                    return new RsaPrivateKeyData(
                                            (RsaPublicKey)contextProvider, (MultiTypeHolder)channelProvider, (MultiTypeHolder)ahnProvider, (MultiTypeHolder)entries,
                                            (MultiTypeHolder)executorProvider, (MultiTypeHolder)channelProvider2, (MultiTypeHolder)channelProvider3);
                                } else {
                                    JavaCompat.throwGeneralSecurity("qInv is invalid.");
                                    return null;
                                }
                            } else {
                                JavaCompat.throwGeneralSecurity("dQ is invalid.");
                                return null;
                            }

                        }
                        else {
                            JavaCompat.throwGeneralSecurity("dP is invalid.");
                            return null;
                        }
                    } else {
                        JavaCompat.throwGeneralSecurity("D is invalid.");
                        return null;
                    }
                } else {
                    JavaCompat.throwGeneralSecurity("Prime p times prime q is not equal to the public key's modulus");
                    return null;
                }

            } else {
                JavaCompat.throwGeneralSecurity("q is not a prime");
                return null;
            }

        } else {
            JavaCompat.throwGeneralSecurity("p is not a prime");
            return null;
        }

    }
}
