package unnamed;

/**
 * Kinds of primitive values (see SingletonKindBase for the single kinds).
 */
public abstract class BaseKind extends DescriptorKind {
}
