/*
 * Holds a map of string keys to values, with equality, hashing and text that look inside array
 * values, plus typed getters that fall back to a default when a key is missing or holds another
 * type. Both constructors copy the given map into a new HashMap, so later edits to the source map
 * are not seen here. EMPTY is built once from an empty map and passed to DataChecks.verify before
 * it is assigned.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DataBundle {
    public static final DataBundle EMPTY;
    public final HashMap values;

    /**
     * The map is copied, so the two bundles share value objects but not the map itself.
     */
    public DataBundle(DataBundle other) {
        this.values = new HashMap(other.values);
    }

    static {
        LinkedHashMap map = new LinkedHashMap();
        DataBundle empty = new DataBundle(map);
        DataChecks.verify(empty);
        EMPTY = empty;
    }

    public DataBundle(LinkedHashMap linkedHashMap) {
        this.values = new HashMap(linkedHashMap);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class match, so null and any other type return false.
        if (obj == null || DataBundle.class != obj.getClass()) {
            return false;
        }
        HashMap hashMap = ((DataBundle) obj).values;
        HashMap hashMap2 = this.values;
        Set<String> keySet = hashMap2.keySet();
        // Key sets must match first. After that, a null from get means the key is stored with a
        // null value, and null matches only null.
        if (Intrinsics.areEqual(keySet, hashMap.keySet())) {
            for (String str : keySet) {
                Object obj2 = hashMap2.get(str);
                Object obj3 = hashMap.get(str);
                boolean z = false;
                if ((obj2 == null) || (obj3 == null)) {
                    if (obj2 == obj3) {
                        z = true;
                    }
                    if (!z) {
                        return false;
                    }
                } else {
                    // Two Object arrays are compared element by element through
                    // ArraysKt.contentDeepEquals rather than by reference; every other pair
                    // uses equals.
                    if ((obj2 instanceof Object[]) && (obj3 instanceof Object[])) {
                        z = ArraysKt.contentDeepEquals((Object[]) obj2, (Object[]) obj3);
                    } else {
                        z = obj2.equals(obj3);
                    }
                    if (!z) {
                        return false;
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Sums the per-entry hashes, so the result does not depend on iteration order. Array
        // values use the key hash XOR deepHashCode, so bundles equal by content also hash alike.
        // An empty bundle gives 0 * 31 = 0.
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            i += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value) : entry.hashCode();
        }
        return i * 31;
    }

    @Override
    public final String toString() {
        return Builtins.closeString(new StringBuilder("Data {"),
                CollectionsKt.joinToString$default((Iterable) this.values.entrySet(), null, null, null, 0, null, new EntryLambda((byte) 26), 31, null), "}");
    }

    /**
     * A missing key and a non-Boolean value both give false.
     */
    public final boolean getBoolean(String str) {
        Object obj = this.values.get(str);
        return (Boolean) (obj instanceof Boolean ? obj : Boolean.FALSE);
    }

    public final String getString(String str) {
        Object obj = this.values.get(str);
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    /**
     * Gives false for a missing key or a null value. Since String is final, it is true only when
     * the value is a String.
     */
    public final boolean isStringValue(String str) {
        Object obj = this.values.get(str);
        if (obj == null) {
            return false;
        }
        return String.class.isAssignableFrom(obj.getClass());
    }
}
