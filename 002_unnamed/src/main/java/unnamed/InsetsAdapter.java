/*
 * Forwards each inset type's insets to insetsTarget, first converting the integer type through
 * InsetsTypeMapper.
 */
package unnamed;

public class InsetsAdapter extends InsetsLayout {
    public InsetsAdapter() {
    }

    public InsetsAdapter(WindowInsets3 windowInsets3) {
        super(windowInsets3);
    }

    @Override
    public void applyInsets(int n, WindowInsets2 windowInsets2) {
        this.insetsTarget.setInsets(InsetsTypeMapper.toInsetsType(n), windowInsets2.getInsets());
    }
}
