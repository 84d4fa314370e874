/*
 * Appends an epq element, built from the container and spec, to a modifier and returns the
 * modifier unchanged when the spec is null; also holds one shared factory constant.
 */
package unnamed;

public abstract class ModifierUtils {

    public static final MutableStateFactory EMPTY_CHAIN;

    static {
        MutableStateFactory factory0 = new MutableStateFactory(new DefaultProvider((byte) 17), (byte) 0);
        EMPTY_CHAIN = factory0;
    }

    public static final Bounds2 applyOptional(Bounds2 modifier, Listener2 container, fmx tweenSpec) {
        if (tweenSpec == null) {
            return modifier;
        }
        return modifier.鸐(new epq(container, tweenSpec));
    }
}
