/*
 * Value built in one of three shapes, recorded in kind. Kind 2 holds an entry type with a code and
 * a number, kind 1 a long plus a TimedEntry, and kind 0 a URL with code, id and string. Only kind
 * 2 has a custom string form.
 */
package unnamed;

import java.net.URL;

public final class TaggedValue3 {
    public final long id;
    public final byte kind;
    public int code;
    public final Object payload;
    public Object detail;

    public TaggedValue3(dramerex.EntryType type, int kind, long code, Integer number) {
        super();
        this.kind = 2;
        this.payload = type;
        // The int parameter named kind is stored in code, and the long named code is stored in id.
        this.code = kind;
        this.id = code;
        this.detail = number;
    }

    public TaggedValue3(long from, TimedEntry to) {
        super();
        this.kind = 1;
        this.id = from;
        this.payload = to;
    }

    public TaggedValue3(int code, URL url, long id, String detail) {
        super();
        this.kind = 0;
        this.code = code;
        this.payload = url;
        this.id = id;
        this.detail = detail;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                dramerex.EntryType expected = (dramerex.EntryType) this.payload;
                int i = this.code;
                long j = this.id;
                Integer num = (Integer) this.detail;
                return Callbacks2.formatDetail(expected, i, j, num);
            default:
                // Kinds 0 and 1 fall back to Object's default string.
                return super.toString();
        }
    }

}
