/*
 * One-method contract mapping a class and a Marker4 to a TypeResolver, whose result can itself be
 * asked to resolve again.
 */
package unnamed;

public interface TypeResolver {
    TypeResolver resolve(Class<?> cls, Marker4 marker);
}
