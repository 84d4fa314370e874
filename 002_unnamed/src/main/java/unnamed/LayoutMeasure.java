package unnamed;

public interface LayoutMeasure {
    float getMinWidth();

    float getMinHeightFor(AppStorage layoutDirection);

    float getMaxWidth();

    float getMaxHeightFor(AppStorage layoutDirection);
}
