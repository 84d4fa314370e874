/*
 * Supplies an Action through getScope to whoever needs a scope.
 */
package unnamed;

import kotlin.Function;

public interface ScopeProvider2 {

    Function getScope();
}
