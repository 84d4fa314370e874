package unnamed;

public final class ScrollAxisRange {
    public final Producer maxValueProvider;
    public final Producer valueProvider;

    public ScrollAxisRange(Producer valueProvider, Producer maxValueProvider) {
        this.valueProvider = valueProvider;
        this.maxValueProvider = maxValueProvider;
    }

    /**
     * Both providers are invoked on every call, so the text shows their current values.
     * reverseScrolling always prints false.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ScrollAxisRange(");
        builder.append("value=");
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
