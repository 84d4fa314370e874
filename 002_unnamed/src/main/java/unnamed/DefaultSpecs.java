/*
 * Holds one shared SelectionColors built from a packed color and that same color at 0.4 alpha.
 */
package unnamed;

public abstract class DefaultSpecs {
    public static final SelectionColors defaultSpec = new SelectionColors(-53331863044882432L, ColorTools.withAlpha(0.4f, -53331863044882432L));
}
