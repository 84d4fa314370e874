/*
 * Adds no members to ResultListener and only gives it a distinct type name.
 */
package unnamed;

public interface ListenerContract extends ResultListener {
}
