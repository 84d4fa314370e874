/*
 * Passes each calculator to callback, then returns that same calculator object.
 */
package unnamed;

public final class CallbackTransformer extends ValueTransformer {
    public ObjectFunction callback;

    @Override
    public final SizeCalculator transform(SizeCalculator calculator) {
        callback.invoke(calculator);
        return calculator;
    }
}
