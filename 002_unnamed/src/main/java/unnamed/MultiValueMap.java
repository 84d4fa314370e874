/*
 * Case-insensitive multimap from String keys to lists of String values, stored under the US-locale
 * lowercase key. add2 appends to a list created on first use, getValuesFor returns that list or a
 * shared empty one, joinValues comma-joins it, and toString prints the entries sorted by a
 * SwitchComparator. Every method lowercases keys the same way, so "Content-Type" and
 * "content-type" share one list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MultiValueMap {
    /**
     * Lowercased key to a mutable ArrayList of values. Duplicate values are kept in insertion
     * order.
     */
    public final HashMap values = new HashMap();

    public final void add2(String key, String value) {
        // An empty key is rejected before any change to the map. A null value throws, so add2
        // never stores nulls.
        if (key.isEmpty()) {
            KeyDispatcher.throwIllegalArgument();
            return;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        // Locale.US keeps lowercasing independent of the default locale, which could otherwise map
        // characters such as 'I' differently.
        String lowerCase = key.toLowerCase(Locale.US);
        HashMap hashMap = this.values;
        if (!hashMap.containsKey(lowerCase)) {
            hashMap.put(lowerCase, new ArrayList());
        }
        ((List) this.values.get(lowerCase)).add(value);
    }

    @Override
    public final String toString() {
        ArrayList arrayList = new ArrayList(this.values.entrySet());
        Collections.sort(arrayList, new SwitchComparator((byte) 6));
        StringBuilder sb = new StringBuilder("{");
        String valueOf = String.valueOf('=');
        valueOf.getClass();
        Iterator it = arrayList.iterator();
        try {
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                ((Appendable) sb).append(SecurityUtils.toCharSequence(entry.getKey()));
                ((Appendable) sb).append(valueOf);
                ((Appendable) sb).append(SecurityUtils.toCharSequence(entry.getValue()));
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) ", ");
                    Map.Entry entry2 = (Map.Entry) it.next();
                    ((Appendable) sb).append(SecurityUtils.toCharSequence(entry2.getKey()));
                    ((Appendable) sb).append(valueOf);
                    ((Appendable) sb).append(SecurityUtils.toCharSequence(entry2.getValue()));
                }
            }
            sb.append('}');
            return sb.toString();
        } catch (IOException e) {
            SwitchDispatcher.throwAssertion(e);
            return null;
        }
    }

    /**
     * An existing key returns the stored list itself, so changes made through it reach the map. An
     * unknown key returns ArrayReadOnlyList.EMPTY, never null.
     */
    public final List getValuesFor(String key) {
        List list = (List) this.values.get(key.toLowerCase(Locale.US));
        if (list == null) {
            ReadOnlyListIterator emptyIterator = ReadOnlyList.EMPTY_ITERATOR;
            list = ArrayReadOnlyList.EMPTY;
        }
        return list;
    }

    /**
     * Returns null for an absent key. Otherwise non-null values are joined with "," and no spaces,
     * e.g. "a" then "b" gives "a,b".
     */
    public final String joinValues(String key) {
        String lowerCase = key.toLowerCase(Locale.US);
        if (!this.values.containsKey(lowerCase)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String value: (List<String>) this.values.get(key.toLowerCase(Locale.US))) {
            if (value != null) {
                if (!first) {
                    sb.append(",");
                }
                sb.append(value);
                first = false;
            }
        }
        return sb.toString();
    }
}
