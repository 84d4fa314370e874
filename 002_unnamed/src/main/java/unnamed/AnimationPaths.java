/*
 * A subtype of Flow2 that declares no members of its own.
 */
package unnamed;

public interface AnimationPaths extends Flow2 {
}
