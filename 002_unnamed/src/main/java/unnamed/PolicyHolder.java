/*
 * Interface constant exposing ValuePolicy.STRUCTURAL_POLICIES to any implementing type.
 */
package unnamed;

public interface PolicyHolder {
    ValuePolicy policy = ValuePolicy.STRUCTURAL_POLICIES;
}
