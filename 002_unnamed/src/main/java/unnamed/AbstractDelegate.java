/*
 * Abstract type that combines SqliteDatabase and ScopeProvider and declares no members of its own.
 */
package unnamed;

public abstract class AbstractDelegate implements SqliteDatabase, ScopeProvider {
}
