package unnamed;

/**
 * Marks whether StartupWnd's layout was set: its onDestroy clean-up and its activity results run
 * only once ready is true.
 */
public final class StepController {
    public boolean ready;
}
