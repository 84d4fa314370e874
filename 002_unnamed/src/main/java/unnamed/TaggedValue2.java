/*
 * A base state holding an object together with a tag byte.
 */
package unnamed;

public final class TaggedValue2 extends BaseState {
    public TaggedValue2(Object obj, byte b2) {
        super(obj, b2);
    }
}
