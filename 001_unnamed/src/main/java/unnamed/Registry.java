/*
 * Static token slot plus a record type carrying a timestamp and an item list.
 */
package unnamed;

import java.util.ArrayList;

public final class Registry {

    public static final class Token {
    }

    public static Token token;

    public static final class Record {
        public long timestamp;
        public ArrayList items;

        public Record() {
            throw null;
        }

        public Record(int i) {
        }
    }
}
