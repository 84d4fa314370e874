/*
 * Shared BaseSpec instance exposed as INSTANCE, adding no members of its own.
 */
package unnamed;

public final class IdleState extends BaseSpec {
    public static final IdleState INSTANCE = new IdleState();
}
