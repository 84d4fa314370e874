/*
 * Holds two providers, one for a scroll position and one for its maximum. toString invokes both on
 * every call, so it prints their current values, and it always reports reverseScrolling=false.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
    public final Function0 maxValueProvider;
    public final Function0 valueProvider;

    public ScrollAxisRange(Function0 valueProvider, Function0 maxValueProvider) {
        this.valueProvider = valueProvider;
        this.maxValueProvider = maxValueProvider;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ScrollAxisRange(");
        builder.append("value=");
        // If the providers return 3 and 10, the text is ScrollAxisRange(value=3, maxValue=10,
        // reverseScrolling=false).
        builder.append(this.valueProvider.invoke());
        builder.append(", ");
        builder.append("maxValue=");
        builder.append(this.maxValueProvider.invoke());
        builder.append(", ");
        builder.append("reverseScrolling=");
        builder.append(false);
        builder.append(')');
        return builder.toString();
    }
}
