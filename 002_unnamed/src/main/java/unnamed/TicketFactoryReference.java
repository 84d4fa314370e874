/*
 * Reference to Ticket's no-argument constructor. The shared INSTANCE describes "<init>()V", and
 * each invoke builds a new Ticket.
 */
package unnamed;

public final class TicketFactoryReference extends ConstructorReferenceBase implements NoArgFunction {
    public static final TicketFactoryReference INSTANCE = new TicketFactoryReference(0, Ticket.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new Ticket();
    }

    public TicketFactoryReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
