/*
 * Supplies an Action through getScope to whoever needs a scope.
 */
package unnamed;

public interface ScopeProvider2 {

    Action getScope();
}
