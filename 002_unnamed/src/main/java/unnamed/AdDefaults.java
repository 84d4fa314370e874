/*
 * Exposes one shared default constant for implementers to reference.
 */
package unnamed;

public interface AdDefaults {

    public static final dramerex.az0 DEFAULT = dramerex.az0.a;
}
