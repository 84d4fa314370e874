/*
 * Passes an object and a byte straight to PayloadHolder's constructor.
 */
package unnamed;

public final class TaggedWrapper extends PayloadHolder {
    
    public TaggedWrapper(Object obj, byte by) {
        super(obj, by);
    }
}
