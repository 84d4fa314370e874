/*
 * Computes a string's UTF-8 byte length by calling String.encodedLength(Charset) through
 * reflection, resolved once when the class loads.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Utf8LengthCalculator extends StringUtils3 {
    // Null when the runtime has no String.encodedLength(Charset).
    public static final Method encodedLengthMethod;

    static {
        Method method = null;
        try {
            Class<?>[] clsArr = {Charset.class};
            method = String.class.getMethod("encodedLength", clsArr);
        } catch (ReflectiveOperationException unused) {
        }
        // A missing method leaves the field null instead of failing class initialization.
        encodedLengthMethod = method;
    }

    public Utf8LengthCalculator(byte b) {
        super(b);
    }

    @Override // unnamed.StringUtils3
    public final int encodedLength(String str) {
        try {
            // Assumes encodedLengthMethod is non-null; the boxed Integer result is unboxed, and
            // access or invocation failures are wrapped in IllegalStateException.
            return (int) encodedLengthMethod.invoke(str, StandardCharsets.UTF_8);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
