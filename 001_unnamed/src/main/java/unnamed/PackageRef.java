package unnamed;

/**
 * Kinds of structured values: those that describe classes with named elements.
 */
public abstract class PackageRef extends DescriptorKind {
}
