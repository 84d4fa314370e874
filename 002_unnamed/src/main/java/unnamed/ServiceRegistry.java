/*
 * Checks whether a class is registered and looks up its service handle.
 */
package unnamed;

public interface ServiceRegistry {
    boolean isRegistered(Class<?> type);

    ServiceHandle lookup(Class<?> type);
}
