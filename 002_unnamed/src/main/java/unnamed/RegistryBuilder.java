/*
 * Acts as several different builders over the same seven untyped fields, with each method casting
 * them to the role it needs. Those roles are value providers assembled into a ConsentExecutor,
 * hash maps of duplicate-checked registrations, RSA key parts validated into an RsaPrivateCrtKey,
 * or a list of load states plus callbacks that drive a retry. Callers must fill the fields with
 * objects of the right types for the method they call, since a mismatch fails with
 * ClassCastException at the first cast. The register methods share one rule: the first entry for a
 * key wins, and any repeat goes to SwitchDispatcher.throwIllegal with a message naming the key.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.content.Context;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RegistryBuilder implements ValueProvider
{
	/**
	 * Roles differ per method. In buildRsaPrivateCrtKey, keyCreators is the public key,
	 * sessionName holds p, keySerializers q, items d, parametersSerializers dP, keyParsers dQ and
	 * parametersParsers qInv.
	 */
	public Object items;
	public Object keyCreators;
	public Object keySerializers;
	public Object parametersSerializers;
	public Object keyParsers;
	public Object parametersParsers;
	public Object sessionName;
	
	/**
	 * Resolves every provider on each call, so each ConsentExecutor gets freshly fetched
	 * dependencies. The Context comes straight from the wrapper's payload rather than from a
	 * provider, and the two PrefetchUtils are new instances that differ only in their byte
	 * argument.
	 */
	public final Object get() {
        Context context = (Context)((MultiTypeWrapper)this.keyCreators).payload;
        ConsentSettings presenter = (ConsentSettings)((ValueProvider)this.items).get();
        FeedbackData feedbackData = (FeedbackData)((ValueProvider)this.sessionName).get();
        // keySerializers must itself be a TimingData, which is asked for the value here.
        TimingData timingData = (TimingData)((TimingData)this.keySerializers).get();
        Executor executor = (Executor)((ValueProvider)this.parametersSerializers).get();
        FeedbackData prefetchPrecacheData = (FeedbackData)((ValueProvider)this.keyParsers).get();
        PrefetchUtils primaryUtils = new PrefetchUtils((byte) 21);
        PrefetchUtils secondaryUtils = new PrefetchUtils((byte) 20);
        FeedbackData extraData = (FeedbackData)((ValueProvider)this.parametersParsers).get();
        return new ConsentExecutor(context, presenter, feedbackData, timingData, executor, prefetchPrecacheData, primaryUtils, secondaryUtils, extraData);
    }
	
    /**
     * Stores into the map held in keyCreators, keyed by protoClass. containsKey is checked first,
     * so an existing entry is never overwritten, even one whose value is null.
     */
    public final void registerKeySerializer(final emy keySerializer, final Class protoClass) {
        final HashMap keyCreators = (HashMap)this.keyCreators;
        if(!keyCreators.containsKey(protoClass)) {
            keyCreators.put(protoClass, keySerializer);
        } else {
            SwitchDispatcher.throwIllegal(StringFormatter.format("KeyCreator for ", String.valueOf(protoClass), " already added."));
        }
    }
	
	 /**
	  * Calls reset on every element of items in list order; an empty list does nothing.
	  */
	 public final void dispatchCallbacks() {
        for (EmptyLoadStateBase next : (List<EmptyLoadStateBase>) this.items) {
            next.reset();
        }
    }
	
	// Checks the CRT parameters against the public key before building the private key.
	public final RsaPrivateCrtKey buildRsaPrivateCrtKey() {
        // Presence is checked in a fixed order: public key, both primes, private exponent, both
        // prime exponents, then CRT coefficient. The first missing piece picks the message, with p
        // and q sharing one message and dP and dQ sharing another.
        final RequestConfig keyCreators = (RequestConfig) this.keyCreators;
        if(keyCreators != null) {
            final TypedHolder2 typedHolder2 = (TypedHolder2) this.sessionName;
            if(typedHolder2 != null) {
                final TypedHolder2 typedHolder3 = (TypedHolder2) this.keySerializers;
                if(typedHolder3 != null) {
                    final TypedHolder2 typedHolder4 = (TypedHolder2) this.items;
                    if(typedHolder4 != null) {
                        final TypedHolder2 primeExponentP = (TypedHolder2) this.parametersSerializers;
                        if(primeExponentP != null) {
                            final TypedHolder2 primeExponentQ = (TypedHolder2) this.keyParsers;
                            if(primeExponentQ != null) {
                                final TypedHolder2 crtCoefficient = (TypedHolder2) this.parametersParsers;
                                if(crtCoefficient != null) {
                                    final BigInteger publicExponent = keyCreators.source.publicExponent;
                                    final BigInteger modulus = keyCreators.sequence;
                                    final BigInteger primeP = (BigInteger) typedHolder2.payload;
                                    final BigInteger primeQ = (BigInteger) typedHolder3.payload;
                                    final BigInteger privateExponent = (BigInteger) typedHolder4.payload;
                                    final BigInteger primeExponentDP = (BigInteger) primeExponentP.payload;
                                    final BigInteger primeExponentDQ = (BigInteger) primeExponentQ.payload;
                                    final BigInteger crtCoefficientQInv = (BigInteger) crtCoefficient.payload;
                                    // isProbablePrime(10) lets a composite pass with probability
                                    // at most 2^-10, so primality here is probabilistic, not
                                    // proven.
                                    if(primeP.isProbablePrime(10)) {
                                        if(primeQ.isProbablePrime(10)) {
                                            if(primeP.multiply(primeQ).equals(modulus)) {
                                                final BigInteger decOne = BigInteger.ONE;
                                                final BigInteger phiP = primeP.subtract(decOne);
                                                final BigInteger phiQ = primeQ.subtract(decOne);
                                                // totient is lcm(p-1, q-1), computed as (p-1)/gcd
                                                // times (q-1) so the division happens first; for
                                                // example p=5, q=11 gives 4/2*10 = 20.
                                                final BigInteger totient = phiP.divide(phiP.gcd(phiQ)).multiply(phiQ);
                                                // With that example (n=55, e=3), d=7 passes since 21
                                                // mod 20 = 1, dP=3 passes as 9 mod 4 = 1, dQ=7 as 21
                                                // mod 10 = 1, and qInv=1 as 11 mod 5 = 1. Only
                                                // congruences are checked, so a dP larger than p-1
                                                // still passes if it is congruent.
                                                if(publicExponent.multiply(privateExponent).mod(totient).equals(decOne)) {
                                                    if(publicExponent.multiply(primeExponentDP).mod(phiP).equals(decOne)) {
                                                        if(publicExponent.multiply(primeExponentDQ).mod(phiQ).equals(decOne)) {
                                                            if(primeQ.multiply(crtCoefficientQInv).mod(primeP).equals(decOne)) {
                                                                // The key is built from the original holder fields,
                                                                // not from the unwrapped BigIntegers checked above.
                                                                return new RsaPrivateCrtKey((RequestConfig) this.keyCreators, (TypedHolder2)this.sessionName, (TypedHolder2)this.keySerializers, (TypedHolder2)this.items, (TypedHolder2)this.parametersSerializers, (TypedHolder2)this.keyParsers, (TypedHolder2)this.parametersParsers);
                                                            }
                                                            // Each failure hands a message naming the failed
                                                            // check to PlatformApiHelper.throwSecurityException;
                                                            // the return null after it is reached only if that
                                                            // call returns normally.
                                                            PlatformApiHelper.throwSecurityException( "qInv is invalid.");
                                                            return null;
                                                        }
                                                        PlatformApiHelper.throwSecurityException( "dQ is invalid.");
                                                        return null;
                                                    }
                                                    PlatformApiHelper.throwSecurityException("dP is invalid.");
                                                    return null;
                                                }
                                                PlatformApiHelper.throwSecurityException("D is invalid.");
                                                return null;
                                            }
                                            PlatformApiHelper.throwSecurityException("Prime p times prime q is not equal to the public key's modulus");
                                            return null;
                                        }
                                        PlatformApiHelper.throwSecurityException("q is not a prime");
                                        return null;
                                    }
                                    PlatformApiHelper.throwSecurityException("p is not a prime");
                                    return null;
                                }
                                PlatformApiHelper.throwSecurityException("Cannot build without CRT coefficient");
                                return null;
                            }
                        }
                        PlatformApiHelper.throwSecurityException("Cannot build without prime exponents");
                        return null;
                    }
                    PlatformApiHelper.throwSecurityException("Cannot build without private exponent");
                    return null;
                }
            }
            PlatformApiHelper.throwSecurityException("Cannot build without prime factors");
            return null;
        }
        PlatformApiHelper.throwSecurityException("Cannot build without a RSA SSA PKCS1 public key");
        return null;
    }
	
	/**
	 * Keyed by the string in the map held in keyParsers, with the same first-wins rule as the
	 * other registrations.
	 */
	public final void registerKeyParser(final String key, final ByteWrapper byteWrapper) {
        final HashMap keyParsers = (HashMap)this.keyParsers;
        if(!keyParsers.containsKey(key)) {
            keyParsers.put(key, byteWrapper);
        } else {
            SwitchDispatcher.throwIllegal(StringFormatter.format( "KeyParser for ", key, " already added."));
        }
    }
	 
    /**
     * Each entry pairs protoClass with PrimitiveType.class and the constructor, so the duplicate
     * message names both. Whether a second PrimitiveKey for the same class counts as a duplicate
     * depends on PrimitiveKey's equality.
     */
    public final void registerPrimitiveConstructor(final cmp primitiveConstructor, final Class protoClass) {
        final PrimitiveKey primitiveKey = new PrimitiveKey(protoClass);
        final HashMap items = (HashMap)this.items;
        if(!items.containsKey(primitiveKey)) {
            items.put(primitiveKey, new PrimitiveEntry(protoClass, PrimitiveType.class, primitiveConstructor));
        } else {
            SwitchDispatcher.throwIllegal(StringFormatter.formatAll( "PrimitiveConstructor for ", String.valueOf(protoClass), " and primitive ", String.valueOf(PrimitiveType.class), " already added."));
        }
    }
	 
	 /**
	  * Keyed by protoClass in the map held in keySerializers; a repeat class is rejected rather
	  * than replaced.
	  */
	 public final void registerKeySerializerEntry(final Class protoClass, final KeySerializerEntry keySerializerEntry) {
        final HashMap keySerializers = (HashMap)this.keySerializers;
        if(!keySerializers.containsKey(protoClass)) {
            keySerializers.put(protoClass, keySerializerEntry);
        } else {
            SwitchDispatcher.throwIllegal(StringFormatter.format("KeySerializer for ", String.valueOf(protoClass), " already added."));
        }
    }
	
	  /**
	   * Keyed by the string in the map held in parametersParsers; a repeat key is rejected rather
	   * than replaced.
	   */
	  public final void registerParametersParser(final String key, final KindHolder parameterParser) {
        final HashMap parametersParsers = (HashMap)this.parametersParsers;
        if(!parametersParsers.containsKey(key)) {
            parametersParsers.put(key, parameterParser);
        } else {
            SwitchDispatcher.throwIllegal(StringFormatter.format( "ParametersParser for ", key, " already added."));
        }
    }
	  
	   /**
	    * Replays one load state chosen by a 1-based index from the keyParsers callback. With three
	    * items, index 2 selects items.get(1) and index 4 takes the fallback path. An index of 0 or
	    * below makes items.get throw IndexOutOfBoundsException for a standard list.
	    */
	   public final void retryLastRequest() {
        int index = ((Number)((ButtonActionLambda)this.keyParsers).invoke()).intValue();
        final List items = (List)this.items;
        // An index past the end resets every state and runs the parametersSerializers callback
        // instead of retrying. An index equal to the size still selects the last item.
        if(index > items.size()) {
            this.dispatchCallbacks();
            ((ButtonActionLambda)this.parametersSerializers).invoke();
            return;
        }
        // All states are reset before the chosen one is reported to keySerializers together with
        // sessionName; that same state is reloaded at the end.
        this.dispatchCallbacks();
        final EmptyLoadStateBase emptyLoadStateBase = (EmptyLoadStateBase) items.get(index - 1);
        ((ContentLambda8)this.keySerializers).invoke(emptyLoadStateBase.state, (String) this.sessionName);
        final DialogTags dialogTags = (DialogTags) this.keyCreators;
        final String tag = DialogTags.TAG;
        final AdOnboardingState onboardingState = dialogTags.getOnboardingState();
        final String string = dialogTags.getString(2131886210);
        final Job cancellable = onboardingState.cancellable;
        // Any running countdown is cancelled first, so cancellable holds at most one live job.
        // loading and visible are cleared before a new CountdownCoroutine starts with the fetched
        // resource string.
        if(cancellable != null) {
            cancellable.cancel(null);
        }
        ((MutableStateValue)onboardingState.loading).setValue(Boolean.FALSE);
        ((MutableStateValue)onboardingState.visible).setValue(Boolean.FALSE);
        onboardingState.cancellable = BuildersKt.launch(Preconditions6.scopeOf(onboardingState), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountdownCoroutine(onboardingState, string, null));
        // Loading runs last, after the onboarding state is reset, using the same DialogTags that
        // supplied that state.
        emptyLoadStateBase.load(dialogTags);
    }
	
	 /**
	  * Keyed by protoClass in the map held in parametersSerializers, with the same duplicate
	  * rejection as the other registrations.
	  */
	 public final void registerParametersSerializer(final Class protoClass, final ParametersSerializer parametersSerializer) {
        final HashMap parametersSerializers = (HashMap)this.parametersSerializers;
        if(!parametersSerializers.containsKey(protoClass)) {
            parametersSerializers.put(protoClass, parametersSerializer);
        } else {
            SwitchDispatcher.throwIllegal(StringFormatter.format("ParametersSerializer for ", String.valueOf(protoClass), " already added."));
        }
    }
}
