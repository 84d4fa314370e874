/*
 * Exposes whether work has finished and the ProviderResult it produced.
 */
package unnamed;

public interface ResultProvider4 {
    boolean isDone();

    ProviderResult getResult();
}
