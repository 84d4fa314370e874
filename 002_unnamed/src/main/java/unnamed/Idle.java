/*
 * Stateless singleton marker whose string form is Idle(); use instance.
 */
package unnamed;

public final class Idle extends TypeConverters {

    public static final Idle instance = new Idle();

    @Override
    public final String toString() {
        return "Idle()";
    }
}
