/*
 * Wraps an ActionHandler as a two-argument function taking a Composer and a changed-flags int, and
 * returns the unit instance every time.
 */
package unnamed;

public final class ActionInvoker5 implements BinaryFunction {
    public final ActionHandler action;
    public final byte mode;

    public ActionInvoker5(ActionHandler action, byte mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        KotlinUnit unit = KotlinUnit.INSTANCE;
        ActionHandler handler = action;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Skips only when the low two bits of changed are 2 and the composer is skipping. For
        // example, changed = 6 gives 6 & 3 = 2. Otherwise the handler runs with a fresh
        // ActionFrame and 0.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            handler.invoke(new ActionFrame(), composer, 0);
        }

        return unit;
    }
}
