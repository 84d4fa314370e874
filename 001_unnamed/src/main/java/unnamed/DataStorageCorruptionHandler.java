/*
 * Function given a CorruptionException that returns a new MutablePreferences in place of the data
 * that could not be read, instead of failing.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.preferences.core.MutablePreferences;

import com.google.firebase.datastorage.JavaDataStorage;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public final class DataStorageCorruptionHandler implements Function1 {
    @Override
    public final Object invoke(Object x) {
        // Anything other than a CorruptionException fails this cast with ClassCastException.
        CorruptionException exception = (CorruptionException) x;
        KProperty<Object>[] properties = JavaDataStorage.鼛;
        Class<?> objectClass = JavaDataStorage.class;
        Reflection.getOrCreateKotlinClass(objectClass).getSimpleName();
        android.os.Process.myPid();
        return new MutablePreferences(1, true);
    }
}
