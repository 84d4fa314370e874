package unnamed;

public interface LayoutInfo {
    AppStorage getLayoutDirection();

    long getPackedSize();

    DensityScope getParagraphStyle();
}
