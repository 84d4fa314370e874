package unnamed;

/**
 * Runs a window's one-time tips. refresh asks the window for the tip of each state in turn, from
 * 0: a shown tip (3) ends the pass, as does a state without a tip (1); a tip that could not be
 * shown (2) passes on to the next state.
 */
public final class TutorialController {

    public interface Listener {
        int showSideMenuTutorial(TutorialController controller, int state, boolean doShowAd);
    }

    public final Listener listener;

    public TutorialController(Listener listener) {
        this.listener = listener;
    }

    public static TutorialController attach(Listener window) {
        return new TutorialController(window);
    }

    public final void refresh(boolean doShowAd) {
        for (int state = 0; ; state++) {
            int result = listener.showSideMenuTutorial(this, state, doShowAd);
            if (result != 2) {
                return;
            }
        }
    }
}
