/*
 * Final BaseActivity that only forwards its int argument to the superclass constructor.
 */
package unnamed;

public final class ThemedActivity extends BaseActivity {
    public ThemedActivity(int i) {
        super(i);
    }
}
