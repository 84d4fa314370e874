/*
 * Holds settings for delimited text. Tab delimiter, double-quote quoting, backslash escape and
 * trimming are fixed at construction, and strict mode starts off.
 */
package unnamed;

public final class CsvFormat {
    public String nullString;
    public final char delimiter;
    public final char quote;
    public final char escape;
    public final boolean trimValues;
    public boolean strictMode = false;

    public CsvFormat() {
        delimiter = '\t';
        quote = '"';
        escape = '\\';
        trimValues = true;
    }
}
