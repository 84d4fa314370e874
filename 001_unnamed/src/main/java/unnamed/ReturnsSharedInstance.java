/*
 * Supplier whose invoke returns the sharedInstance field of CleanerAdPolicy.INSTANCE, read on each
 * call.
 */
package unnamed;

public final class ReturnsSharedInstance implements Supplier {

    @Override
    public final Object invoke() {
        return CleanerAdPolicy.INSTANCE.sharedInstance;
    }
}
