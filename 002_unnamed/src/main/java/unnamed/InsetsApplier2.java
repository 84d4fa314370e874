/*
 * Inset builder that writes each type mask's insets into the platform builder held in builder. The
 * mask is converted with TypeMaskConverter and the values with toPlatformInsets.
 */
package unnamed;

public class InsetsApplier2 extends InsetsBuilderCompat {

    /**
     * Creates an InsetsApplier
     */
    public InsetsApplier2() {
    }

    /**
     * Creates a InsetsApplier from existing insets.
     *
     * @param insets the insets from which to initialize.
     */
    public InsetsApplier2(WindowInsets3 insets) {
        // Starts from the given insets through InsetsBuilderCompat.
        super(insets);
    }

    /**
     * Sets an {@link WindowInsets2} for the given type mask on the platform builder.
     *
     * @param typeMask a combination of inset type values.
     * @param insets   an {@link WindowInsets2} to assign to the types specified in {@code typeMask}.
     */
    @Override
    public void applyInsets(int typeMask, WindowInsets2 insets) {
        builder.setInsets(TypeMaskConverter.toPlatform(typeMask), insets.toPlatformInsets());
    }

}
