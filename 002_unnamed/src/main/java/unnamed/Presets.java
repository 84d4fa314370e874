package unnamed;

public abstract class Presets {
    /**
     * Two shared StaticValue instances, built from the PrimarySource and SecondarySource
     * singletons.
     */
    public static final StaticValue primary = new StaticValue(PrimarySource.INSTANCE);
    public static final StaticValue secondary = new StaticValue(SecondarySource.INSTANCE);
}
