package unnamed;

/**
 * Interface for containers that have children
 */
public interface TreeNode extends Codec {
    Codec[] getChildren();
}
