package unnamed;

/**
 * Has a single abstract method, so implementations can be supplied as lambdas.
 */
public interface SessionFactory {
    AesEaxUtils create(long j, Density3 density3, Density2 density2);
}
