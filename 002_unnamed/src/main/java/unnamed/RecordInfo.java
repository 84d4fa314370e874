/*
 * Mutable record of a source, name, type, flags and length.
 */
package unnamed;

public final class RecordInfo {
    public RecordSource source;
    public String name;
    public int type;
    public int flags;
    public long length;
}
