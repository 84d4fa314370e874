/*
 * Property reference whose computed reflected form is itself. get and 曭 end with throw null, which
 * raises NullPointerException instead of returning a value. reset casts the reflected object to
 * Convertible and calls its reset.
 */
package unnamed;

public final class PropertyReferenceImpl extends PropertyReferenceBase implements Convertible {
    public PropertyReferenceImpl(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final Object get(Object obj) {
        throw null;
    }

    @Override
    public final void reset() {
        ((Convertible) getReflected()).reset();
    }

    @Override
    public final Object 曭(Object obj) {
        // reset runs before the throw, so its effect still happens even though no value is
        // returned.
        reset();
        throw null;
    }

    @Override
    public final ReflectableFunction computeReflected() {
        return this;
    }
}
