/*
 * Builds a new object on each invoke, chosen by kind. Kind 0 makes a DebugPagesRepository and
 * registers it with the context's navigation event dispatcher before returning it; any other kind
 * returns a BackInvokedRegistry over a RetainedValueProvider made from the context with code 13.
 */
package unnamed;

public final class ServiceFactory implements Function0 {
    public final byte kind;
    public final ServiceContext2 context;

    public ServiceFactory(
        final ServiceContext2 context,
        final byte kind
    ) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final DebugPagesRepository repository =
                    new DebugPagesRepository();
                this.context.getNavigationEventDispatcher()
                    .register(repository);
                return repository;
            }
            case 1:
            default: {
                return new BackInvokedRegistry(
                    new RetainedValueProvider(
                        context,
                        (byte)13
                    )
                );
            }
        }
    }
}
