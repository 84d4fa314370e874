package unnamed;

/**
 * Adds nothing; it only passes the owner to the superclass.
 */
public final class ServiceStubImpl extends dramerex.z11.a {
    public ServiceStubImpl(dramerex.z11 owner) {
        super(owner);
    }
}
