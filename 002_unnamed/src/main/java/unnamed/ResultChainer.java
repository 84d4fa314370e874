/*
 * A singleton operation that looks up argument 0 in the scope's cache. When an entry is found, it
 * pushes the scope's current value onto the items list and replaces the value with the entry's
 * pending value. Without a cache or an entry, the scope is left unchanged.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultChainer extends Operation {
    public static final ResultChainer INSTANCE = new ResultChainer(0, 1, 1);

    @Override
    public final void chainResult(Arguments arguments, OpContext opContext, Interpreter interpreter, Scope2 scope_interpreted, Environment2 environment) {
        ScopeUpdate localValue = (ScopeUpdate) arguments.get(0);

        EntryCache cacheBuilder = scope_interpreted.cacheBuilder;
        CachedEntry ss = null;
        if (cacheBuilder != null) {
            ss = (CachedEntry) cacheBuilder.get(localValue);
        }

        if (ss != null) {


            ArrayList scopeItems = scope_interpreted.items;
            // The items list is created the first time a value is pushed, so a scope that never
            // matches keeps a null list.
            if (scopeItems == null) {
                scopeItems = new ArrayList();
                scope_interpreted.items = scopeItems;
            }
            scopeItems.add(scope_interpreted.value);

            scope_interpreted.value = ss.pending;

        }

    }

    public ResultChainer(int index, int y, int size) {
        super(index, y, size);
    }
}
