/*
 * Holds six spring specs created once at class load and shared by all callers; each passes 0.9 or
 * 1.0 first, a second value from 300 to 3800, and null third.
 */
package unnamed;

public final class SpringSpecs {
    public static final SpringSpecs INSTANCE = new SpringSpecs();
    public static final SpringAnimSpec fastSpring = ComposeEffects.createSpring(0.9F, 700.0F, null, 4);
    public static final SpringAnimSpec defaultSpring = ComposeEffects.createSpring(0.9F, 1400.0F, null, 4);
    public static final SpringAnimSpec gentleSpring = ComposeEffects.createSpring(0.9F, 300.0F, null, 4);
    public static final SpringAnimSpec bouncySpring = ComposeEffects.createSpring(1.0F, 1600.0F, null, 4);
    public static final SpringAnimSpec stiffSpring = ComposeEffects.createSpring(1.0F, 3800.0F, null, 4);
    public static final SpringAnimSpec softSpring = ComposeEffects.createSpring(1.0F, 800.0F, null, 4);
}
