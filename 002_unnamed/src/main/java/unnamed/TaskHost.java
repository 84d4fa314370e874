/*
 * Adds no members to ChildCollection; it only gives that contract another type name.
 */
package unnamed;

public interface TaskHost extends ChildCollection {}
