/*
 * Holds exactly one of two sources. Each constructor sets one field and leaves the other null, so
 * a caller checks which one is non-null.
 */
package unnamed;

public final class DualSource {
    public final ResultSource primary;
    public final HttpResponse secondary;

    public DualSource(ResultSource request) {
        this.primary = request;
        this.secondary = null;
    }

    public DualSource(HttpResponse response) {
        this.primary = null;
        this.secondary = response;
    }
}
