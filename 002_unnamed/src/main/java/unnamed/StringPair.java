/*
 * Holds two strings in final fields, plus a shared static CacheWidgetHelper created with selector
 * 8.
 */
package unnamed;

public final class StringPair {
    public static final CacheWidgetHelper FACTORY = new CacheWidgetHelper((byte) 8);
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
