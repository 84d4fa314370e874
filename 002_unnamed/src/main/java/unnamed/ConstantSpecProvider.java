/*
 * Returns one shared SpringAnimSpec(1.0F, 1500.0F) for every key; the key itself is ignored.
 */
package unnamed;

public final class ConstantSpecProvider implements IndexedSpecProvider {
    public static final ConstantSpecProvider INSTANCE = new ConstantSpecProvider();
    public static final SpringAnimSpec DEFAULT_SPEC = new SpringAnimSpec(1.0F, 1500.0F);

    @Override
    public final AnimSpec get(int key) {
        return DEFAULT_SPEC;
    }
}
