/*
 * Insets builder that starts either empty or from existing insets.
 */
package unnamed;

public final class InsetsHolder2 extends InsetsBuilderBase {

    public InsetsHolder2() {
    }

    public InsetsHolder2(WindowInsets3 windowInsets2) {
        super(windowInsets2);
    }
}
