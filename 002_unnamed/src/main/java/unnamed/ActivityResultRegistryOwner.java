/*
 * Contract for any object that can hand out its ActivityResultRegistry.
 */
package unnamed;

public interface ActivityResultRegistryOwner {
    ActivityResultRegistry getActivityResultRegistry();
}
