/*
 * Reports the minimum and maximum size for a density scope. The height queries also receive an
 * AppStorage measurable, while the width queries receive only the density.
 */
package unnamed;

public interface SizeCalculator {

    int getMaxHeight(final DensityScope density, final AppStorage measurable);

    int getMinHeight(final DensityScope density, final AppStorage measurable);

    int getMaxWidth(final DensityScope density);

    int getMinWidth(final DensityScope density);
}
