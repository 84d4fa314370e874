/*
 * Density scope that also reports its layout direction and right-to-left state.
 */
package unnamed;

public interface DirectionalLayout extends DensityScope {
    AppStorage getLayoutDirection();

    boolean isRightToLeft();
}
