/*
 * Declares a hook that takes an InterceptRequest plus a j value and returns an Object.
 */
package unnamed;

import dramerex.j;

public interface Interceptor {
    Object intercept(InterceptRequest request, j continuation);
}
