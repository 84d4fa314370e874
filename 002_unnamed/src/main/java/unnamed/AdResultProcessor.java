/*
 * Single-method contract that processes a k84 value with a continuation and returns an Object.
 */
package unnamed;

import dramerex.k84;

public interface AdResultProcessor {
    Object process(k84 k84, dramerex.kt continuation);
}
