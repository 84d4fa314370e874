/*
 * Declares one check that reports whether a given string key is present.
 */
package unnamed;

public interface KeyChecker {
    boolean containsKey(String key);
}
