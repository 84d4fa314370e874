/*
 * Defines a LinkedHashMap that can be frozen, rejects null keys and values, and compares
 * byte-array values by content. Every mutator first calls checkMutable, which calls Errors.fail
 * once the mutable flag is false. equals and hashCode apply the same byte-array rule, so maps
 * holding equal arrays compare and hash alike. copy is how callers get an editable map from a
 * frozen one such as EMPTY.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GuardedMap extends LinkedHashMap {
    /**
     * Shared empty instance that the static block below freezes, so any put, putAll, remove or
     * clear on it reaches Errors.fail.
     */
    public static final GuardedMap EMPTY = new GuardedMap();
    /**
     * Gates every mutator; the no-argument constructor sets it true, but the copying constructor
     * leaves it at its default false.
     */
    public boolean mutable;

    static {
        EMPTY.mutable = false;
    }

    public GuardedMap() {
        this.mutable = true;
    }

    /**
     * Maps built this way start frozen unless the caller sets mutable afterwards, as copy does.
     */
    public GuardedMap(Map map) {
        super(map);
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map always hands out the shared empty set instead of its own entry view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            return true;
        }
        if (size() != map.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                return false;
            }
            Object value = entry.getValue();
            Object obj2 = map.get(entry.getKey());
            // Arrays are compared by content because byte[] equals is identity only, which would
            // make maps holding equal bytes unequal.
            if ((value instanceof byte[]) && (obj2 instanceof byte[])) {
                equals = Arrays.equals((byte[]) value, (byte[]) obj2);
            } else {
                equals = value.equals(obj2);
            }
            if (!equals) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Summing the per-entry values keeps the result independent of insertion order;
            // byte-array keys and values go through keyHash so content, not identity, decides the
            // hash.
            i += keyHash(entry.getKey()) ^ keyHash(entry.getValue());
        }
        return i;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        checkMutable();
        Charset charset = TextEncoding.CHARSET;
        // Calling getClass on a null key or value throws NullPointerException before anything is
        // stored.
        obj.getClass();
        obj2.getClass();
        return super.put(obj, obj2);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // All incoming keys and values are null-checked before any entry is added, so a null
        // anywhere leaves this map unchanged.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            Object next = it.next();
            Charset charset = TextEncoding.CHARSET;
            next.getClass();
            map.get(next).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    public final void checkMutable() {
        if (!this.mutable) {
            Errors.fail();
        }
    }

    /**
     * Always returns a mutable map, whether or not this one is frozen; an empty source gives a
     * fresh map rather than a copy.
     */
    public final GuardedMap copy() {
        if (isEmpty()) {
            return new GuardedMap();
        }
        GuardedMap guardedMap = new GuardedMap(this);
        guardedMap.mutable = true;
        return guardedMap;
    }

    /**
     * Hashes byte arrays by content and anything else by its own hashCode; ProtoEnum values are
     * refused through Errors.fail.
     */
    public static int keyHash(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            int length = bArr.length;
            Charset charset = TextEncoding.CHARSET;
            int i = length;
            // Starts from the length and folds each byte in by 31; for {1, 2} this gives 2, then
            // 63, then 1955.
            for (int i2 = 0; i2 < length; i2++) {
                i = (i * 31) + bArr[i2];
            }
            // A zero result is replaced by 1, so an array's content hash is never 0.
            if (i == 0) {
                return 1;
            }
            return i;
        } else if (!(obj instanceof ProtoEnum)) {
            return obj.hashCode();
        } else {
            Errors.fail();
            return 0;
        }
    }
}
