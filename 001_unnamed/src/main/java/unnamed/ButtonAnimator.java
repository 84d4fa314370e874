package unnamed;

import android.widget.Button;

public final class ButtonAnimator {
    public LoggingErrorHandler animation;
    public final Button button;
    public final CharSequence originalText;
    public final int hiddenVisibility;

    /**
     * Saves the text, then hides the button with INVISIBLE (4), which keeps its layout space.
     */
    public ButtonAnimator(Button btn) {
        this.button = btn;
        this.originalText = btn.getText();
        this.hiddenVisibility = 4;
        CancellableTask running = this.animation;
        if (running != null) {
            running.cancel(null);
        }
        this.animation = null;
        btn.setVisibility(4);
    }
}
