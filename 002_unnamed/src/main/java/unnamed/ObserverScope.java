/*
 * Marker interface that adds no members to BaseScope, only a distinct type.
 */
package unnamed;

public interface ObserverScope extends BaseScope {}
