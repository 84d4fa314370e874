/*
 * Holds shared defaults: a VelocityVector created with both float components at zero, and a
 * default SpringSpecBase.
 */
package unnamed;

public final class Defaults2 {

    public static final Defaults2 instance = new Defaults2();

    public static final VelocityVector defaultValue = ComposeEffects.create(
            0.0F,
            0.0F,
            null,
            7);

    public static final SpringSpecBase defaultSpec = new SpringSpecBase();
}
