/*
 * Combines SqliteDatabase and ScopeProvider into one abstract type without adding members.
 */
package unnamed;

public abstract class AbstractHandler implements SqliteDatabase, ScopeProvider {}
