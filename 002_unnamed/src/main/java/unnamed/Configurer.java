/*
 * Callback interface that is handed a TypeResolver to configure.
 */
package unnamed;

public interface Configurer {
    void configure(TypeResolver typeResolver);
}
