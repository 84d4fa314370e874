/*
 * Declares a callback that takes five untyped arguments and returns an untyped result.
 */
package unnamed;

public interface FunctionFive extends MarkerInterface {
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
