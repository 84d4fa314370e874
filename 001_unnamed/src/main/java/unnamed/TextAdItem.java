package unnamed;

/**
 * An ad-slot queue entry for a banner of the given ad unit that needs no collapsible placement;
 * enabled selects the adaptive size.
 */
public final class TextAdItem extends NamedOption {
    public TextAdItem(String adUnitId, boolean enabled) {
        super(adUnitId, enabled);
    }
}
