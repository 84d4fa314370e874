package unnamed;

import java.util.Objects;

public final class FlagSet {
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public FlagSet(boolean first, boolean second, boolean third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Combines all three flags in order, so equal flag sets hash equally.
     */
    public final int hashCode() {
        return Objects.hash(first, second, third);
    }
}
