/*
 * Creates a ValueAdapter for a target type within a given factory context.
 */
package unnamed;

public interface ProviderFactory {
    ValueAdapter create(FactoryContext context, TargetType type);
}
