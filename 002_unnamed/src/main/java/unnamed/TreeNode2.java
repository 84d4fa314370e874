/*
 * TreeItem that can also list its direct children as an array.
 */
package unnamed;

public interface TreeNode2 extends TreeItem {
    TreeItem[] children();
}
