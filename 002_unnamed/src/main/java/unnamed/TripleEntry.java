/*
 * Holds a key with two values that collided on it, and turns them into an error message for
 * duplicate keys.
 */
package unnamed;

public final class TripleEntry {
    public final Object first;
    public final Object second;
    public final Object third;

    public TripleEntry(Object key, Object value1, Object value2) {
        this.first = key;
        this.second = value1;
        this.third = value2;
    }

    /**
     * Returns the exception without throwing it, so the caller must throw. Key a with values 1 and
     * 2 gives Multiple entries with same key: a=1 and a=2, and null parts print as null.
     */
    public final IllegalArgumentException duplicateKeyError() {
        // build key=value1 and key=value2 via String.valueOf
        Object key = this.first;
        String s1 = String.valueOf(key);
        Object value1 = this.second;
        String s2 = String.valueOf(value1);

        Object sameKey = this.first;
        String s3 = String.valueOf(sameKey);
        Object value2 = this.third;
        String s4 = String.valueOf(value2);

        StringBuilder sb = new StringBuilder("Multiple entries with same key: ");
        sb.append(s1);
        sb.append("=");
        sb.append(s2);
        sb.append(" and ");
        sb.append(s3);
        sb.append("=");
        sb.append(s4);
        String message = sb.toString();
        return new IllegalArgumentException(message);
    }
}
