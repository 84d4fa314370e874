/*
 * Keeps a multimap from keys, lower-cased with Locale.US, to lists of string values, so lookups
 * ignore case. add2 appends values in call order, getValues returns the stored list, and
 * getJoinedValues joins it with commas.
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
import java.util.Objects;

public final class StringListMap {
    public final HashMap map = new HashMap();

    @Override
    public final String toString() {
        // Entries are copied and sorted with EntryComparator before writing, each as key=value,
        // separated by ", " and wrapped in braces.
        ArrayList entries = new ArrayList(this.map.entrySet());
        Collections.sort(((List) entries), new EntryComparator((byte) 6));
        StringBuilder builder = new StringBuilder("{");
        String separator = String.valueOf('=');
        Objects.requireNonNull(separator);
        Iterator iterator = entries.iterator();
        try {
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ((Appendable) builder).append(Utils.toCharSequence(entry.getKey()));
                ((Appendable) builder).append(separator);
                ((Appendable) builder).append(Utils.toCharSequence(entry.getValue()));
                while (iterator.hasNext()) {
                    ((Appendable) builder).append(", ");
                    Map.Entry nextEntry = (Map.Entry) iterator.next();
                    ((Appendable) builder).append(Utils.toCharSequence(nextEntry.getKey()));
                    ((Appendable) builder).append(separator);
                    ((Appendable) builder).append(Utils.toCharSequence(nextEntry.getValue()));
                }
            }
        }
        catch (IOException e) {
            // Appendable.append declares IOException, so the catch is required; on failure the
            // error is logged and null returned.
            Logger3.log(e);
            return null;
        }

        return builder.append('}').toString();
    }

    public final List getValues(String key) {
        List values = (List) this.map.get(key.toLowerCase(Locale.US));
        // A missing key returns the shared DefaultValues2.EMPTY_ITERATOR instead of null.
        if (values == null) {
            Object emptyCursor = ImmutableListSupport.EMPTY_CURSOR;
            values = DefaultValues2.EMPTY_ITERATOR;
        }

        return values;
    }

    public final void add2(String key, String value) {
        // An empty key is reported through CoroutineErrors.reportEmpty and nothing is stored; a
        // null value fails requireNonNull before the map changes.
        if (key.isEmpty()) {
            CoroutineErrors.reportEmpty();
            return;
        }
        Objects.requireNonNull(value);
        String lowerKey = key.toLowerCase(Locale.US);
        // Duplicates are kept: add2("Accept", "a") then add2("ACCEPT", "b") leaves key "accept"
        // mapped to [a, b].
        if (!this.map.containsKey(lowerKey))
            this.map.put(lowerKey, new ArrayList());
        ((List) this.map.get(lowerKey)).add(value);
    }

    public final String getJoinedValues(String key) {
        Locale locale = Locale.US;
        // Returns null for an absent key, but an empty string when the key exists and every value
        // is null.
        if (!this.map.containsKey(key.toLowerCase(locale))) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        int first = 1;
        // Null values are skipped and a comma precedes each value after the first written one, so
        // [a, null, b] yields "a,b".
        for (String value : (List<String>) this.map.get(key.toLowerCase(locale))) {
            if (value != null) {
                if (first == 0) {
                    builder.append(",");
                }
                builder.append(value);
                first = 0;
            }
        }

        return builder.toString();
    }
}
