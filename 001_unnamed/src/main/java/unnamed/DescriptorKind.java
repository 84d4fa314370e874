package unnamed;

/**
 * The kind of value a ClassMetadata describes (a primitive, a class, ...). Each kind is a single
 * object, so kinds are compared by identity.
 */
public abstract class DescriptorKind {
}
