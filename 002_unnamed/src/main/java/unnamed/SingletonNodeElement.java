/*
 * Shared single instance whose equality is identity and whose hash is a fixed constant. Each
 * createNode call returns a new FocusTarget, and updateNode changes nothing.
 */
package unnamed;

public final class SingletonNodeElement extends BaseSerializer
{
    public static final SingletonNodeElement INSTANCE;
    
    @Override
    public boolean equals(final Object other) {
        return other == this;
    }
    
    @Override
    public int hashCode() {
        return 1739042953;
    }
    
    @Override
    public Node createNode() {
        return new FocusTarget(0, null, 15);
    }
    
    @Override
    public void updateNode(final Node node) {
    }
    
    static {
        INSTANCE = new SingletonNodeElement();
    }
}
