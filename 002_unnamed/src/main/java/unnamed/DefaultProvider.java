/*
 * Supplies a default value picked by the byte given at construction. invoke switches on that code
 * to return null, a fresh object, a shared static value, a Crashlytics worker, a timestamp or
 * Unit, or it throws to show that no default exists. Two codes look up SQLiteDatabase methods
 * through reflection and return null on any failure.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Bundle;
import android.os.CancellationSignal;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.lang.reflect.Method;
import java.util.Random;
import kotlin.Unit;

public final class DefaultProvider implements Producer {

    // Selects which default value this provider produces.
    public final byte bridge;

    public DefaultProvider(byte b) { this.bridge = b; }

    public DefaultProvider(ProviderOwner owner, byte b)  {
        this.bridge = b;
    }

    /**
     * Nothing is cached here, so codes 2, 19, 24, 25 and 26 build a new instance on every call,
     * and code 20 reads the clock each time.
     */
    @Override
    public final Object invoke() {
        final byte b = bridge;
        final Unit result = Unit.INSTANCE;
        final Method tryMethod;
        switch (b) {
            case 0: return null;
            // Codes 1, 3, 4, 6, 16 and 28 throw IllegalStateException, so a caller that reaches
            // one of them fails at once rather than receiving a placeholder; code 8 throws the
            // error built by ErrorFactory.
            case 1: throw new IllegalStateException("No default size");
            case 2: return new Bundle();
            case 3: throw new IllegalStateException("CompositionLocal LocalOwner not present".toString());
            case 4: throw new IllegalStateException("No default context");
            case 5: return null;
            case 6: throw new IllegalStateException("No default glance id");
            case 7: {
                final ProvidedLocal local = LocalDefinitions.local;
                return FallbackValue.value;
            }
            case 8: throw ErrorFactory.newError("Unexpected call to default provider");
            // Codes 9, 10 and 11 each return what a different accessor on the CrashlyticsWorkers
            // companion yields.
            case 9: return CrashlyticsWorkers.Companion.鷒();
            case 10: return CrashlyticsWorkers.Companion.鰤();
            case 11: return CrashlyticsWorkers.Companion.齴();
            case 12: return null;
            case 13: return Boolean.TRUE;
            case 14: tryMethod = null;
                try {
                    // Looks up getThreadSession and makes it accessible; any Throwable, such as a
                    // missing method or denied access, is caught, and null is returned.
                    final Method m = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                    m.setAccessible(true);
                    return m;
                } catch (final Throwable ignored) {
                    return tryMethod;
                }
            case 15: tryMethod = null;
                try {
                    // Takes the method held by MethodCache and searches its return type for the
                    // four-argument beginTransaction. A null at either step gives null, and any
                    // Throwable during the lookup also gives null.
                    final Method m = (Method) MethodCache.lazyMethod.getValue();
                    if (m != null) {
                        final Class<?> beginTransactionKindClass = m.getReturnType();
                        if (beginTransactionKindClass != null) {
                            return beginTransactionKindClass.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                        return null;
                    }
                    return null;
                } catch (final Throwable ignored) {
                    return tryMethod;
                }
            case 16: throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 17: {
                final ProvidedLocal local = HostLocals.local;
                return HostDefault.value;
            }
            case 18: return null;
            case 19: return new DpValue(48.0F);
            // Boxed as a Long, so each call returns a new reading of the monotonic nanosecond
            // clock.
            case 20: return System.nanoTime();
            case 21: return result;
            case 22: return result;
            case 23: {
                final Random random = RandomSource.random;
                return RandomValues.next();
            }
            case 24: return new IntValue(3);
            case 25: return new IntPair(0, 0);
            // A new Compose state that starts at false; its structural equality policy treats
            // writing an equal value as no change.
            case 26: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 27: return null;
            case 28: throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            // Codes 0, 5, 12, 18 and 27 also return null, so an unknown code cannot be told apart
            // from them by the result.
            default: return null;
        }
    }
}
