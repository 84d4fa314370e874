package unnamed;

public final class WrappedDelegate extends FieldHolder {
    public WrappedDelegate(fp0 messageLite) {
        super(messageLite);
    }

}
