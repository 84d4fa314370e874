/*
 * Shared singleton whose getPriority always returns 1, with ENABLED fixed to true.
 */
package unnamed;

public final class FixedPriorityTask extends AppOpenAdManager {
    public static final FixedPriorityTask INSTANCE = new FixedPriorityTask();
    public static final boolean ENABLED = true;

    @Override
    public final int getPriority() {
        int unusedMask = 0xffff7fff ^ 0xffffdbb6;
        return 1;
    }
}
