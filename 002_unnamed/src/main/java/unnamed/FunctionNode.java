/*
 * Wraps a Function1 as a node element. Equality depends on whether the wrapped function is the
 * same reference, and the hash is the function's hash. createState makes a FunctionState that
 * holds the function. updateState swaps a new function into an existing state and recomputes its
 * output from the stored input.
 */
package unnamed;

final class FunctionNode extends BaseSerializer {
    public final Function1 function;

    public FunctionNode(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FunctionNode) {
                Function1 function1 = ((FunctionNode) obj).function;
                // Uses reference comparison: two distinct lambda instances count as different even
                // when their code is the same.
                if (this.function == function1) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because the same reference always has the same hash; a null
        // function throws here.
        return this.function.hashCode();
    }

    @Override
    public final Node createState() {
        // The new state gets the function, but this method sets no input and computes no output.
        FunctionState localFunctionState = new FunctionState(SideSheetHelper.EMPTY_PROVIDER);
        localFunctionState.function = this.function;

        return localFunctionState;
    }

    // Recomputes the output with the new function and invalidates only when it changed.
    @Override
    public final void updateState(Node node) {
        FunctionState functionState = (FunctionState) node;
        Function1 function1_old = functionState.function;
        Function1 function1 = this.function;

        // When the function is the same reference, nothing changes and nothing is recomputed.
        if (function1_old != function1) {
            functionState.function = function1;
            InputValue inputValue = functionState.input;

            // With no input there is nothing to recompute, but the new function is still stored
            // for later.
            if (inputValue != null) {
                OutputValue outputValue = (OutputValue) function1.invoke(inputValue);

                if (!AppUtils4.equalsNullable(outputValue, functionState.output)) {
                    functionState.output = outputValue;
                    functionState.invalidate();
                }
            }
        }
    }
}
