/*
 * Single-method interface whose obtainScope returns a SqliteDatabase to callers.
 */
package unnamed;

public interface ScopeProvider {
    SqliteDatabase obtainScope();
}
