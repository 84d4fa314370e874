/*
 * One class serves many interfaces, and the byte switch_field chooses the behavior of newContainer
 * and applyTransferCurve. The key, parameter and template methods delegate to Preconditions5 for
 * the ChaCha20Poly1305 key type. parseKey picks a native AEAD or a fallback cipher. The static
 * helpers build a message and always throw.
 */
package unnamed;

import android.view.autofill.AutofillId;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class SwitchDispatcher implements Cancelable, KeySerializationParser, KeySerializationWriter, PrimitiveFactory, Factory, ParametersCodec, ChaFilter, DoubleTransfer, LazyValue {
    /**
     * Fixed at construction; it is read only by newContainer and applyTransferCurve.
     */
    public final byte switch_field;

    public SwitchDispatcher(byte b) {
        this.switch_field = b;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final boolean accepts(DocumentNode documentNode) {
        return documentNode.documentRef.exists() && documentNode.documentRef.isDirectory()
                && documentNode.findFile("clear_cache_ignored.csv") != null;
    }

    @Override
    public final BaseSelector serializeKey(AdapterContext serialization) {
        return Preconditions5.keyFromSerialization(serialization);
    }

    @Override
    public final Object parseKey(BaseSelector selector) throws InvalidKeyException {
        CipherKey key = (CipherKey) selector;
        try {
            if (false) {
                throw (GeneralSecurityException) null;
            }
            NativeAeadProvider.checkAvailable();
        } catch (GeneralSecurityException e) {
            // native implementation unavailable, fall back to the bundled cipher
            byte[] keyBytes = ((ByteArrayHolder) key.secretBytes.value).toByteArray();
            key.outputPrefix.toBytes();
            FallbackCipher cipher = new FallbackCipher();
            new KeyedCipher(keyBytes, (byte) 0);
            return cipher;
        }
        return NativeAeadProvider.create(key);
    }

    @Override
    public final Object newContainer() {
        // 26 gives Table(true), 27 an insertion-ordered LinkedHashMap and 28 a key-sorted TreeMap;
        // any other value, including 0, gives a ConcurrentHashMap.
        switch (this.switch_field) {
            case 26:
                return new Table(true);
            case 27:
                return new LinkedHashMap();
            case 28:
                return new TreeMap();
            default:
                return new ConcurrentHashMap();
        }
    }

    @Override
    public final AdRequestTask toKeyTemplate(KeyPrimitive keyPrimitive) {
        // The template combines the type URL, an output prefix taken from the parameters' variant,
        // and an empty key format message.
        return AdRequestTask.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
                Preconditions5.toOutputPrefix(((CipherParameters) keyPrimitive).variant),
                KeyFormatMessage.newBuilder().build());
    }

    @Override
    public final KeyPrimitive createPrimitive(AdRequestTask adRequestTask) throws GeneralSecurityException {
        return Preconditions5.parametersFromSerialization(adRequestTask);
    }

    @Override
    public final AdapterContext create(BaseSelector selector) {
        return Preconditions5.keyToSerialization((CipherKey) selector);
    }

    @Override
    public final double applyTransferCurve(double n) {
        // For 19 and 20 the curve works on the absolute value and copySign restores the sign, so
        // negative input mirrors positive input. With 19, 0.5 gives (0.5^0.41667 - 0.05213) /
        // 0.94787 ≈ 0.7354, and -0.5 gives -0.7354.
        switch (this.switch_field) {
            case 19: {
                double abs;
                if (n < 0.0) {
                    abs = -n;
                } else {
                    abs = n;
                }
                // sRGB encoding
                return Math.copySign(abs >= 0.0031308049535603718
                        ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
                        : abs / 0.07739938080495357, n);
            }
            case 20: {
                double abs;
                if (n < 0.0) {
                    abs = -n;
                } else {
                    abs = n;
                }
                // sRGB decoding
                return Math.copySign(abs >= 0.04045 ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                        : abs * 0.07739938080495357, n);
            }
            // Values 21 to 23 and every other value delegate to methods of itu.
            case 21: {
                float[] primaries = itu.グ;
                return itu.闥(itu.驂, n);
            }
            case 22: {
                float[] primaries = itu.グ;
                return itu.グ(itu.驂, n);
            }
            case 23: {
                float[] primaries = itu.グ;
                return itu.顴(itu.顴, n);
            }
            default: {
                float[] primaries = itu.グ;
                return itu.驂(itu.顴, n);
            }
        }
    }

    public static void throwInvalidHeader(Object obj) {
        // Always throws, wrapping the given object as the AssertionError detail.
        throw new AssertionError(obj);
    }

    public static AutofillId asAutofillId(Object obj) {
        return (AutofillId) obj;
    }

    public static void throwIndexOutOfBounds2(int value, String str, int pos) {
        // Message is str, then value, then pos cast to a char: (5, "index ", 46) gives "index 5.".
        // Always throws IllegalArgumentException.
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        sb.append((char) pos);
        throw new IllegalArgumentException(sb.toString().toString());
    }

    public static void throwIndexOutOfBounds(Object message, StringBuilder builder) {
        builder.append(message);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwIllegalArgument(Object obj) {
        // A null obj fails in toString with a NullPointerException before the intended exception
        // is thrown.
        throw new IllegalArgumentException(obj.toString());
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(long receivedValue, String requiredValue) {
        // Message is requiredValue followed by the number: (7, "expected ") gives "expected 7".
        StringBuilder message = new StringBuilder(requiredValue);
        message.append(receivedValue);
        throw new IllegalArgumentException(message.toString().toString());
    }

    public static void throwIllegalArgument(Object value, String param) {
        // Unlike the other helpers, this one throws ValidationException; the message is param
        // followed by value's text.
        StringBuilder sb = new StringBuilder(param);
        sb.append(value.toString());
        throw new ValidationException(sb.toString());
    }
}
