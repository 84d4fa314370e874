/*
 * Adds nothing: passes its String and boolean straight to NamedFlag.
 */
package unnamed;

public final class TaggedFlag extends NamedFlag {
    public TaggedFlag(String s, boolean b) {
        super(s, b);
    }
}
