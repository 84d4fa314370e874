/*
 * Marker interface that adds no members to LifecycleCallbacks2, only a narrower type.
 */
package unnamed;

public interface Subscriber extends LifecycleCallbacks2 {}
