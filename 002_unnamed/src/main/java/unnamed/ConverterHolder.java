/*
 * Creates shared converter instances once, when the class loads, and exposes them as constants: a
 * min converter, a max converter, and a `MutableStateFactory` built from a provider.
 */
package unnamed;

public abstract class ConverterHolder {
    public static final MinConverter primaryConverter = new MinConverter(MinIntOperator.MIN);
    public static final MaxConverter secondaryConverter = new MaxConverter(MaxIntOperator.MAX);
    public static final MutableStateFactory converter;

    static {
        DefaultProvider provider = new DefaultProvider((byte) 13);
        AppUtils3.createByType(1, provider);

        DefaultProvider provider2 = new DefaultProvider((byte) 19);
        converter = new MutableStateFactory(provider2, (byte) 1);
    }
}
