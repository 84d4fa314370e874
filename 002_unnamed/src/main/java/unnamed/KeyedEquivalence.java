/*
 * Holds a key and a value next to an equivalence. matches delegates entirely to that equivalence
 * and ignores the stored key and value.
 */
package unnamed;

public final class KeyedEquivalence implements MarkerInterface {
    public final MarkerInterface equivalence;
    public final Object key;
    public final Object value;

    public KeyedEquivalence(MarkerInterface equivalence, Object key, Object value) {
       this.equivalence = equivalence;
       this.key = key;
       this.value = value;
    }

    public Object getFirst() {
       return this.key;
    }

    @Override
    public boolean matches(Object first, Object second) {
       return this.equivalence.matches(first, second);
    }

    public Object getSecond() {
       return this.value;
    }
 }
