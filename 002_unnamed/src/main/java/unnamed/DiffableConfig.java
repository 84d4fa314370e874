/*
 * Holds a fixed set of diff settings and acts as a factory: each drawable and layer it receives is
 * wrapped in a new DrawableDiffable that refers back to this config.
 */
package unnamed;

public final class DiffableConfig implements DiffableFactory {
    public final DiffConfig config;
    public final boolean enabled;
    public final String name;
    public final DiffPolicy policy;
    public final boolean visible;

    public DiffableConfig(String str, DiffConfig diffConfig, DiffPolicy diffPolicy, boolean z, boolean z2) {
        this.name = str;
        this.config = diffConfig;
        this.policy = diffPolicy;
        this.enabled = z;
        this.visible = z2;
    }

    @Override
    public final NamedDiffable create(Drawable2 drawable2, Layer layer) {
        return new DrawableDiffable(drawable2, layer, this);
    }
}
