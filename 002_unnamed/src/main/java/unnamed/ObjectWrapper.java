/*
 * ValueHolder3 around any object, whose disableFaviconDownload override does nothing.
 */
package unnamed;

public final class ObjectWrapper extends ValueHolder3 {
    @Override
    public final void disableFaviconDownload() {
    }

    public ObjectWrapper(Object obj) {
        super(obj);
    }
}
