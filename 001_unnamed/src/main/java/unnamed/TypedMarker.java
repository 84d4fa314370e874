/*
 * Interface for objects that report a Class value through getTypeClass.
 */
package unnamed;

public interface TypedMarker {
    Class<?> getTypeClass();
}
