/*
 * Action that reports, through getArity, how many arguments it takes.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface Arity extends FunctionBase {
    int getArity();
}
