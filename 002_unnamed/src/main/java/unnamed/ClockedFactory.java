package unnamed;

public interface ClockedFactory extends DispatchingHandler {
    MeasureResult newStream(MeasureScope scope, IntrinsicMeasurable measurable, long constraints);
}
