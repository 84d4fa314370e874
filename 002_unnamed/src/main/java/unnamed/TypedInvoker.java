/*
 * Action with a seven-argument invoke taking a layout measure, a value, a string, a function, a
 * flag, a bvq and an integer.
 */
package unnamed;

public interface TypedInvoker extends Action {
    Object invoke(LayoutMeasure layoutMeasure, Object obj, String str, ObjectFunction objectFunction, Boolean bool, bvq composer, Integer num);
}
